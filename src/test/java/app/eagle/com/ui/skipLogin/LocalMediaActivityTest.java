/*
 * Robolectric tests of the local media screen, each started with clicks enabled. A URL typed into
 * the field and confirmed must start PlayerExo; the test builds that player from the captured
 * intent and waits until its loading view hides, then checks the stub saw the stream request and
 * no error message shows. The same check runs on the phone and the television configuration. An
 * empty field must set the validation error and start nothing.
 */
package app.eagle.com.ui.skipLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.eagle.com.TestUtil;
import app.eagle.com.ui.exo.PlayerExo;
import app.eagle.com.ui.skipLogin.localMedia.LocalMediaActivity;
import com.Eagle.appname.R;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.PortalStub;

/** The local media screen, reached by intent: a typed URL plays, an empty field is refused. */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaActivityTest {
  private static final String STREAM = "http://portal.example:2082/live/demo/demo/3.ts";

  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
  }

  private void playsTheTypedUrl() throws Exception {
    // The stub and stored settings are set only here, because the empty-field test makes no
    // request.
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    TestUtil.storeActivatedSettings();
    LocalMediaActivity a = Robolectric.buildActivity(LocalMediaActivity.class).setup().get();
    ((EditText) a.findViewById(R.id.channel_url_txt)).setText(STREAM);
    a.findViewById(R.id.add_channel_txt).performClick();
    Intent started = shadowOf(a).getNextStartedActivity();
    assertEquals(PlayerExo.class.getName(), started.getComponent().getClassName());
    PlayerExo player = Robolectric.buildActivity(PlayerExo.class, started).setup().get();
    // A hidden loading view means the player got past loading within 10 s.
    TestUtil.idleMainLooperUntil(() -> player.findViewById(R.id.loadingView).getVisibility() == View.GONE, 10000);
    assertTrue(PortalStub.start().requests().contains("/live/demo/demo/3.ts"));
    assertEquals(View.GONE, player.findViewById(R.id.exo_error_message).getVisibility());
  }

  @Test
  public void phonePlaysTheTypedUrl() throws Exception {
    playsTheTypedUrl();
  }

  @Test
  @Config(qualifiers = "television")
  public void tvPlaysTheTypedUrl() throws Exception {
    playsTheTypedUrl();
  }

  @Test
  public void emptyFieldShowsTheValidationMessage() {
    // No stub is started, so this also shows validation happens before any request.
    LocalMediaActivity a = Robolectric.buildActivity(LocalMediaActivity.class).setup().get();
    a.findViewById(R.id.add_channel_txt).performClick();
    assertEquals(a.getString(R.string.channel_url_validation), ((EditText) a.findViewById(R.id.channel_url_txt)).getError().toString());
    assertNull(shadowOf(a).getNextStartedActivity());
  }
}
