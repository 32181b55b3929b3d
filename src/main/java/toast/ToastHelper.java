/*
 * Builds plain Android toasts: the four-argument form passes the given duration on, and the
 * two-argument form uses a short duration.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/** The app's toasts; style 3 marks an error message. */
public class ToastHelper {

    public static Toast makeText(Context context, String message, int duration, int style) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast makeText(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
