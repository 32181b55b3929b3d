/*
 * Robolectric tests of the programme guide screen, run against the local portal stub serving
 * stubs/catalog.json. Before each test, setUp stores activated settings and starts the stub.
 * open() then fetches the first live channel through the app's API service and launches the guide
 * with it as the "channel" extra. Tests click day rows and programme rows and compare the visible
 * texts with times built from HOUR in the same patterns. They also check the description line,
 * D-pad focus moves between the two lists, that a repeated EPG result adds no rows, and the
 * timeshift intent handed to PlayerExo.
 */
package app.eagle.com.ui.newGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import app.eagle.com.ShadowTvResources;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.ui.exo.PlayerExo;
import app.viewmodel.ChannelViewModel;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class NewGuideActivityTest {
  /**
   * Integer division drops everything below a whole hour counted from the epoch, so 7,205,000 ms
   * becomes 7,200,000. The value is computed once at class load and shared by every test.
   */
  private static final long HOUR = System.currentTimeMillis() / 3600000 * 3600000; // the stub's listings count from it

  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
    TestUtil.storeActivatedSettings();
    // The stub must serve the catalog before open() queries it at the server URL held in the
    // stored settings.
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
  }

  /** Opens the guide of the server's channel 1 (News One) as the live screen does, and waits for its programmes. */
  private NewGuideActivity open() throws Exception {
    // Takes the first channel of the response; a null body or an empty list throws here and fails
    // the test before the guide opens.
    ChannelModel channel = ZalApp.getApiService().getLiveChannels(ZalApp.getSettings().getServerUrl() + "/", "channel",
        "1234", "00:1A:79:00:00:01", "mobile", 1).execute().body().get(0);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGuideActivity.class).putExtra("channel", channel);
    // setup() drives the activity through create, start and resume, so its EPG request is already
    // under way when this returns.
    NewGuideActivity activity = Robolectric.buildActivity(NewGuideActivity.class, intent).setup().get();
    // Waits up to 5000 ms until at least one programme row is attached, meaning the EPG answer has
    // arrived and been laid out.
    TestUtil.idleMainLooperUntil(() -> activity.epg_rv.getChildCount() > 0, 5000);
    return activity;
  }

  private static String time(long ms, String pattern) {
    // An English locale keeps weekday, month and AM/PM names the same whatever the machine's
    // default locale; the default time zone still applies.
    return new SimpleDateFormat(pattern, new Locale("en")).format(new Date(ms));
  }

  /** The row of rv whose texts contain text. */
  private static View row(RecyclerView rv, String text) {
    // Only attached children are scanned, not every adapter item, and the first row whose texts
    // contain the text wins.
    for (int i = 0; i < rv.getChildCount(); i++) {
      if (TestUtil.visibleTexts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
    }
    // The failure message lists what the list did show, to tell a missing row from a list that
    // never loaded.
    throw new AssertionError(text + " not in " + TestUtil.visibleTexts(rv));
  }


  @Test
  @Config(qualifiers = "television", shadows = ShadowTvResources.class)
  public void listsTheDaysAndTheChosenDaysProgrammesWithTimesAndDescriptions() throws Exception {
    NewGuideActivity activity = open();
    // Both strings use the weekday-abbreviation, two-digit day and month-abbreviation pattern that
    // the day rows are matched against.
    String today = time(HOUR, "E dd MMM"), tomorrow = time(HOUR + 86400000L, "E dd MMM");
    assertTrue(TestUtil.visibleTexts(activity.days_epg_rv).containsAll(List.of(today, tomorrow)));

    // Choosing tomorrow must show tomorrow's programme at HOUR plus one day and Late News, and
    // hide today's World Report, so the list holds one day only.
    row(activity.days_epg_rv, tomorrow).performClick();
    TestUtil.idleFor(100);
    List<String> programmes = TestUtil.visibleTexts(activity.epg_rv);
    assertTrue(programmes.toString(), programmes.containsAll(List.of(time(HOUR + 86400000L, "hh:mm a"), "Late News"))
        && !programmes.contains("World Report"));
    row(activity.days_epg_rv, today).performClick();
    TestUtil.idleFor(100);
    programmes = TestUtil.visibleTexts(activity.epg_rv);
    assertTrue(programmes.toString(), programmes.containsAll(List.of(time(HOUR, "hh:mm a"), "World Report"))
        && !programmes.contains("Late News"));

    // The day of HOUR plus one hour is today unless HOUR is 23:00, when it is tomorrow, so
    // Business Hour's day is picked whenever the test runs.
    row(activity.days_epg_rv, time(HOUR + 3600000L, "E dd MMM")).performClick();
    TestUtil.idleFor(100);
    row(activity.epg_rv, "Business Hour").performClick();
    // The expected text is start, dash, end, then the description; with HOUR at 10:00 it reads
    // "11:00 AM - 12:00 PM Markets and companies."
    assertEquals(time(HOUR + 3600000L, "hh:mm a") + " - " + time(HOUR + 7200000L, "hh:mm a") + " Markets and companies.",
        activity.descriptionTv.getText().toString());
    assertEquals(null, shadowOf(activity).getNextStartedActivity()); // no archive: nothing plays

    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
    TestUtil.idleFor(100);
    assertNotNull(activity.days_epg_rv.getFocusedChild()); // a day row
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    TestUtil.idleFor(100);
    assertNotNull(activity.epg_rv.getFocusedChild()); // a programme row
  }

  @Test
  public void aSecondGuideResultListsTheDaysProgrammesOnce() throws Exception {
    NewGuideActivity activity = open();
    int shown = activity.epgAdapter.getItemCount();
    // ViewModelProviders.of(activity) returns the activity-scoped ChannelViewModel the screen
    // already observes, so this re-sends the same channel's EPG to the live screen.
    ViewModelProviders.of(activity).get(ChannelViewModel.class).requestEpg(activity.channel.getEpg());
    TestUtil.idleMainLooperUntil(() -> activity.epgLoading.getVisibility() == View.GONE, 5000);
    // The count must not change, so a second result replaces the listed programmes instead of
    // adding to them.
    assertEquals(shown, activity.epgAdapter.getItemCount());
  }

  @Test
  public void choosingAPastProgrammePlaysItsTimeshiftInPlayerExo() throws Exception {
    NewGuideActivity activity = open();
    // The hour before HOUR lies in the past, so its programme, Morning News, counts as a past,
    // timeshift-capable entry.
    row(activity.days_epg_rv, time(HOUR - 3600000L, "E dd MMM")).performClick();
    TestUtil.idleFor(100);
    row(activity.epg_rv, "Morning News").performClick();

    Intent play = shadowOf(activity).getNextStartedActivity();
    // The URL carries the programme's start in the yyyy-MM-dd:HH:mm pattern and ends with the
    // channel id, 1, as an m3u8 playlist.
    String url = "http://tv.example:2082/timeshift/demo/demo/60/" + time(HOUR - 3600000L, "yyyy-MM-dd:HH:mm") + "/1.m3u8";
    assertEquals(PlayerExo.class.getName(), play.getComponent().getClassName());
    assertEquals(url, play.getStringExtra("url"));
    ActivityController<PlayerExo> player = Robolectric.buildActivity(PlayerExo.class, play).setup();
    PortalStub stub = PortalStub.start();
    // Only the path from "/timeshift" on is compared, since the stub records request paths without
    // the host.
    TestUtil.idleMainLooperUntil(() -> stub.requests().contains(url.substring(url.indexOf("/timeshift"))), 5000);
    player.pause().stop().destroy(); // its playback thread ends here, not in the next test
  }
}
