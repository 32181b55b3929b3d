package app.eagle.com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that refuses certain keys, so D-pad focus moves are not consumed by its
 * own scrolling.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for the keys listed below; any other key goes through the normal
     * HorizontalScrollView handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        // Left/right D-pad keys and the Alt keys
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||keyCode == KeyEvent.KEYCODE_ALT_LEFT || keyCode == KeyEvent.KEYCODE_ALT_RIGHT) {
            // Report them unhandled without letting the scroll view act on them
            return false;
        }

        // Otherwise, call the super class implementation for other events
        return super.dispatchKeyEvent(event);
    }
}
