package logging;

import android.util.Log;

/** Debug log that takes null messages. */
public class AppLog {

    public static void log(String tag, String message) {
        // String.valueOf logs a null message as "null" instead of handing null to Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void print(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
