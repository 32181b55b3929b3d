/*
 * Supplies the Cast framework's settings. The receiver application id comes from the app_id string
 * resource, and the expanded controller is ExpandedControlsActivity.
 */
package app.eagle.com.cast;

import android.content.Context;

import com.Eagle.appname.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

/** Cast options named in the manifest: the receiver application and the expanded controller activity. */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // The expanded controller is named by its class name, which the framework uses to open it
        // from Cast notifications and mini controls.
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.app_id))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null means no session types beyond Cast's own.
        return null;
    }
}
