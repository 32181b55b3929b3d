package app.eagle.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared by the tests and the start: wait for the main looper, read the screen, draw it. */
public final class TestUtil {
  private TestUtil() {}

  /** Runs the main looper until cond holds: work posted from other threads (OkHttp, Room) lands there. */
  public static void idleMainLooperUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
    // The timeout runs on the wall clock. The condition is checked before the deadline, so a
    // condition that holds after the first idle passes at once.
    long end = System.currentTimeMillis() + timeoutMs;
    shadowOf(Looper.getMainLooper()).idle(); // also lets a click just made re-enable the next one
    while (!cond.getAsBoolean()) {
      // Throwing AssertionError makes the calling test fail rather than error.
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + timeoutMs + " ms");
      shadowOf(Looper.getMainLooper()).idle();
      // The pause gives background threads time to post their results.
      Thread.sleep(10);
    }
  }

  /**
   * Lets ButterKnife's click listeners fire again: after a click they stay off until a task on the main looper turns
   * them back on, and a test that ends before that task runs would leave them off for the next test.
   */
  public static void enableClicks() throws ReflectiveOperationException {
    // This depends on ButterKnife's private static field keeping the name "enabled". A rename
    // makes getDeclaredField throw NoSuchFieldException.
    java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    // The receiver is null because the field is static.
    enabled.setBoolean(null, true);
  }

  /** Runs the main looper for ms milliseconds. */
  public static void idleFor(long ms) throws InterruptedException {
    long end = System.currentTimeMillis() + ms;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /** Text of every visible TextView under v, in layout order; a TextView's error text follows it as "error: …". */
  public static List<String> visibleTexts(View v) {
    List<String> out = new ArrayList<>();
    collect(v, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    // A view that is INVISIBLE or GONE hides its whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      TextView tv = (TextView) v;
      CharSequence t = tv.getText();
      // Empty texts are skipped.
      if (t != null && t.length() > 0) out.add(t.toString());
      // Error text is added even when the field itself is empty.
      if (tv.getError() != null) out.add("error: " + tv.getError());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** Texts of the dialog shown last, or an empty list. */
  public static List<String> latestDialogTexts() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A dialog that has been dismissed counts as none.
    if (dialog == null || !dialog.isShowing()) return new ArrayList<>();
    return visibleTexts(dialog.getWindow().getDecorView());
  }

  /**
   * Stores what an activated install holds (activation itself is refused by the licence server's stand-in):
   * PIN, MAC and the catalog's user "demo"/"demo". Call before building the activity.
   */
  public static void storeActivatedSettings() {
    android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the values are there before an activity reads them. The key
    // names match those in AppSettings.
    ctx.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).edit()
        .putString("pin", "1234").putString("mac", "00:1A:79:00:00:01")
        .putString("username", "demo").putString("password", "demo").commit();
  }

  /** Text of the latest toast, or null. */
  public static String latestToast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** Draws the view (normally the window's decor view) into a bitmap and writes it as PNG. Needs @GraphicsMode(NATIVE). */
  public static File screenshot(View view, File png) throws IOException {
    // A view that has not been laid out has width or height 0, and createBitmap throws for that.
    Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    // A white background is drawn first, so transparent areas do not come out transparent in the
    // PNG.
    canvas.drawColor(Color.WHITE);
    view.draw(canvas);
    // getAbsoluteFile goes first because a bare file name has a null parent.
    png.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value 100 has no effect.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }
}
