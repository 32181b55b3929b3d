package app.eagle.com;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Configuration;
import android.content.res.Resources;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A TV (the television qualifier) has no touch screen, so its views start out of touch mode and rows can take focus from the D-pad
 * (Robolectric's framework resources hold a phone's default, true).
 */
@Implements(Resources.class)
public class ShadowTvResources extends ShadowResources {
  @RealObject Resources real;

  @Implementation
  protected boolean getBoolean(int id) {
    boolean tv = (real.getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    // Only config_defaultInTouchMode is forced false, and only in TV mode. Every other id goes to
    // the real Resources.
    return !(tv && id == Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android"))
        && reflector(Real.class, real).getBoolean(id);
  }

  @ForType(Resources.class)
  interface Real {
    @Direct
    boolean getBoolean(int id);
  }
}
