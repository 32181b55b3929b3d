package app.eagle.com.cast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/** Full-screen remote controls of a Cast session, opened by PlayerExo after a remote load. */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
