/*
 * Boots the app's launcher activity under Robolectric against the stubbed portal and lets it run
 * for a while. It then prints the visible texts, any open dialog and the latest toast, and saves a
 * screenshot of the window. Screen size and extra qualifiers come from system properties, so one
 * run can show either the phone or the TV form.
 */
package app.eagle.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import stubs.PortalStub;

/**
 * The start: runs the app the way the launcher does (the package's MAIN/LAUNCHER intent), on Robolectric as the host,
 * with the portal stand-in from stubs/ serving stubs/catalog.json. Not matched by surefire's default includes, so
 * "mvn test" skips it. Run it with:
 *
 *   mvn -q test -Dtest=LaunchApp [-Dapp.qualifiers=television] [-Dapp.screenshot=target/screenshots/launch.png] [-Dapp.waitMs=1500]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    String qualifiers = System.getProperty("app.qualifiers", "");
    // Builds the resource qualifiers: app.qualifiers=television gives
    // "w960dp-h540dp-television-xhdpi", and no property gives "w360dp-h640dp-xhdpi".
    RuntimeEnvironment.setQualifiers((qualifiers.contains("television") ? "w960dp-h540dp-" : "w360dp-h640dp-")
        + (qualifiers.isEmpty() ? "" : qualifiers + "-") + "xhdpi");
    // Started before the activity exists, so the first portal requests already reach the stub.
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    Context ctx = RuntimeEnvironment.getApplication();
    Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    if (launch == null) throw new IllegalStateException("no launcher activity in the manifest");
    // Resolves the class named by the manifest's launcher intent, so the run follows whichever
    // activity the manifest marks as the start.
    Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
    Activity activity = controller.get();
    // Gives network and database callbacks posted to the main looper time to land before the
    // screen is read; app.waitMs overrides the 1500 ms.
    TestUtil.idleFor(Long.getLong("app.waitMs", 1500));

    View decor = activity.getWindow().getDecorView();
    List<String> texts = TestUtil.visibleTexts(decor);
    File png = TestUtil.screenshot(decor, new File(System.getProperty("app.screenshot", "target/screenshots/launch.png")));
    StringBuilder sb = new StringBuilder();
    sb.append("\n=== ").append(ctx.getPackageName()).append(" started: ").append(cls.getSimpleName())
        .append(" (").append(qualifiers.isEmpty() ? "phone" : qualifiers).append(") ===\n");
    sb.append("title: ").append(activity.getTitle()).append('\n');
    for (String t : texts) sb.append("  text: ").append(t).append('\n');
    for (String t : TestUtil.latestDialogTexts()) sb.append("  dialog: ").append(t).append('\n');
    String toast = TestUtil.latestToast();
    if (toast != null) sb.append("  toast: ").append(toast).append('\n');
    sb.append("screenshot: ").append(png.getAbsolutePath()).append(" (").append(decor.getWidth()).append('x')
        .append(decor.getHeight()).append(")\n");
    System.out.println(sb);
    // Takes the activity through the rest of its lifecycle so it does not linger after the run.
    controller.pause().stop().destroy();
  }
}
