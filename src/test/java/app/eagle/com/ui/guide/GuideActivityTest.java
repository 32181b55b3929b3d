/*
 * Robolectric tests of GuideActivity at a 1280x720 dp size. Each test serves a catalog from
 * PortalStub, stores category 1's channels through the app's API service and database, and opens
 * the grid by intent until given programme titles are visible. Rows are read as flat lists of
 * visible texts, and programme() finds a cell in a row's inner list by its title. Expected times
 * are derived from HOUR, from which the stub's listing start minutes are counted.
 */
package app.eagle.com.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.ui.vod.VodZalPlayer;
import com.Eagle.appname.R;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
@Config(qualifiers = "w1280dp-h720dp")
public class GuideActivityTest {
  /**
   * Integer division by 3600000 followed by the multiply drops minutes and seconds: 10:47:12
   * becomes 10:00:00. The value is computed once, when the class loads.
   */
  private static final long HOUR = System.currentTimeMillis() / 3600000 * 3600000; // the stub's listings count from it

  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
    TestUtil.storeActivatedSettings();
  }

  /** Stores the server's channels of category 1 as the live screen does (again: a refresh of the list). */
  private static void storeChannels() throws Exception {
    // execute() makes the call synchronously, and its body is stored as the channel rows the guide
    // reads.
    List<ChannelModel> channels = ZalApp.getApiService().getLiveChannels(ZalApp.getSettings().getServerUrl() + "/",
        "channel", "1234", "00:1A:79:00:00:01", "mobile", 1).execute().body();
    ZalApp.getDatabase().dao().insertChannels(channels.toArray(new ChannelModel[0]));
  }

  /** Serves the catalog, stores its channels and opens the grid guide of category 1 by intent until programme texts show. */
  private GuideActivity open(File catalog, String... shown) throws Exception {
    PortalStub.start().useCatalog(catalog);
    storeChannels();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("category_id", "1");
    GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    // Waits up to 5000 ms until every title in shown is visible, since programmes appear only
    // after the rows are already on screen.
    TestUtil.idleMainLooperUntil(() -> TestUtil.visibleTexts(activity.guide_rv).containsAll(List.of(shown)), 5000);
    return activity;
  }

  private static String time(long ms, String pattern) {
    // The en locale keeps AM/PM and digit forms the same whatever the default locale.
    return new SimpleDateFormat(pattern, new Locale("en")).format(new Date(ms));
  }

  /** The programme cell of channel row `channel` that shows `title`. */
  private static View programme(GuideActivity activity, int channel, String title) {
    // channel is a child index of guide_rv, so it counts only rows currently laid out.
    RecyclerView row = activity.guide_rv.getChildAt(channel).findViewById(R.id.epg_rv);
    for (int i = 0; i < row.getChildCount(); i++) {
      if (TestUtil.visibleTexts(row.getChildAt(i)).contains(title)) return row.getChildAt(i);
    }
    throw new AssertionError(title + " not in " + TestUtil.visibleTexts(row));
  }

  @Test
  public void listsTheChannelsWithTheirProgrammesFromTheServer() throws Exception {
    GuideActivity activity = open(new File("stubs/catalog.json"), "Late News", "Weather");
    assertEquals(2, activity.guide_rv.getChildCount());
    // Row 0 lists the channel name, then each title with its start: Morning News one hour before
    // HOUR, World Report at HOUR, Business Hour an hour later, and Late News one day (86400000 ms)
    // after HOUR.
    assertEquals(List.of("News One", "Morning News", time(HOUR - 3600000L, "hh:mm a"), "World Report", time(HOUR, "hh:mm a"),
        "Business Hour", time(HOUR + 3600000L, "hh:mm a"), "Late News", time(HOUR + 86400000L, "hh:mm a")),
        TestUtil.visibleTexts(activity.guide_rv.getChildAt(0)));
    // Weather starts 30 minutes (1800000 ms) after Headlines.
    assertEquals(List.of("News Two", "Headlines", time(HOUR, "hh:mm a"), "Weather", time(HOUR + 1800000L, "hh:mm a")),
        TestUtil.visibleTexts(activity.guide_rv.getChildAt(1)));
  }

  @Test
  public void choosingAPastProgrammeOpensItsRecordingInVodZalPlayer() throws Exception {
    GuideActivity activity = open(new File("stubs/catalog.json"), "Morning News");
    programme(activity, 0, "Morning News").performClick();

    Intent play = shadowOf(activity).getNextStartedActivity();
    // The recording URL carries the programme's start as yyyy-MM-dd:HH:mm and its length in
    // minutes: Morning News starts at HOUR minus an hour and lasts 60.
    String request = "/streaming/timeshift.php?username=demo&password=demo&stream=1&start="
        + time(HOUR - 3600000L, "yyyy-MM-dd:HH:mm") + "&duration=60";
    assertEquals(VodZalPlayer.class.getName(), play.getComponent().getClassName());
    assertEquals("recorded", play.getStringExtra("type"));
    assertEquals("http://portal.example:2082" + request, play.getStringExtra("url"));
    // Starting the player shows that the timeshift request reaches the stub within 5000 ms.
    ActivityController<VodZalPlayer> player = Robolectric.buildActivity(VodZalPlayer.class, play).setup();
    PortalStub stub = PortalStub.start();
    TestUtil.idleMainLooperUntil(() -> stub.requests().contains(request), 5000);
    player.pause().stop().destroy(); // its playback thread ends here, not in the next test
  }

  @Test
  public void aRefreshedChannelListReplacesTheRows() throws Exception {
    GuideActivity activity = open(new File("stubs/catalog.json"), "Morning News", "Headlines");
    storeChannels();
    // Storing the same channels again must not add rows: once the refresh settles, the grid still
    // has exactly two.
    TestUtil.idleFor(1000);
    TestUtil.idleMainLooperUntil(() -> TestUtil.visibleTexts(activity.guide_rv).containsAll(List.of("Morning News", "Headlines")), 5000);
    assertEquals(2, activity.guide_rv.getChildCount()); // News One and News Two, once each
  }

  @Test
  public void aRowClickedBeforeTheGridIsLaidOutAgainIsIgnored() throws Exception {
    GuideActivity activity = open(new File("stubs/catalog.json"), "Late News");
    View row = activity.guide_rv.getChildAt(0).findViewById(R.id.linear_channel_item);
    activity.guide_rv.getAdapter().notifyDataSetChanged(); // as each EPG result does: no row has a position till layout
    // The test passes when clicking a row with no adapter position throws nothing; no assertion
    // follows.
    row.performClick();
  }

  @Test
  public void aFailedEpgRequestLetsTheNextChannelsLoad() throws Exception {
    File file = File.createTempFile("guide", ".json");
    // Channel 1's title is an object where a string is expected, while channel 2 is well formed,
    // so its Weather must still appear.
    Files.writeString(file.toPath(), "{\"users\": [{\"username\": \"demo\", \"password\": \"demo\"}], \"channels\": ["
        + "{\"id\": 1, \"name\": \"News One\", \"category_id\": \"1\", \"listings\": [{\"title\": {}, \"start\": 0, \"duration\": 60}]},"
        + "{\"id\": 2, \"name\": \"News Two\", \"category_id\": \"1\", \"listings\": [{\"title\": \"Weather\", \"start\": 0, \"duration\": 60}]}]}");
    open(file, "Weather"); // channel 1's answer does not parse: its request fails
    // the rows bound again for Weather queue channel 1 once more: its second failure lands here, not in the next test
    TestUtil.idleMainLooperUntil(() -> org.robolectric.shadows.ShadowToast.shownToastCount() >= 2, 5000);
  }

  /** One channel with a programme at 12:30 today and one on 30 December 2040 (in week 1 of 2041). */
  private static File noonAndYearEndCatalog() throws Exception {
    // noon is today at 12:30:00.000 local time; yearEnd keeps the zeroed seconds and milliseconds
    // from the clone and is set to 2040-12-30 12:00.
    Calendar noon = Calendar.getInstance();
    noon.set(Calendar.HOUR_OF_DAY, 12);
    noon.set(Calendar.MINUTE, 30);
    noon.set(Calendar.SECOND, 0);
    noon.set(Calendar.MILLISECOND, 0);
    Calendar yearEnd = (Calendar) noon.clone();
    yearEnd.set(2040, Calendar.DECEMBER, 30, 12, 0);
    File file = File.createTempFile("guide", ".json");
    // Listing starts are minutes from HOUR, computed as (time − HOUR) / 60000: noon at 12:30 with
    // HOUR at 10:00 gives 150, and a noon earlier than HOUR gives a negative start.
    Files.writeString(file.toPath(), "{\"users\": [{\"username\": \"demo\", \"password\": \"demo\"}], \"channels\": [{\"id\": 1,"
        + " \"name\": \"News One\", \"category_id\": \"1\", \"listings\": ["
        + "{\"title\": \"Noon\", \"start\": " + (noon.getTimeInMillis() - HOUR) / 60000 + ", \"duration\": 30},"
        + "{\"title\": \"Year End\", \"start\": " + (yearEnd.getTimeInMillis() - HOUR) / 60000 + ", \"duration\": 60, \"has_archive\": 1}]}]}");
    return file;
  }

  @Test
  public void aProgrammeAtNoonShowsPmAndItsDay() throws Exception {
    GuideActivity activity = open(noonAndYearEndCatalog(), "Noon");
    programme(activity, 0, "Noon").requestFocus();
    // Focusing the cell fills epg_time and epg_date: 12:30 must show as 12:30 PM, and the date as
    // today's in the FULL English format.
    assertEquals("12:30 PM", activity.epg_time.getText().toString());
    assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, new Locale("en")).format(new Date()),
        activity.epg_date.getText().toString());
  }

  @Test
  public void aRecordingOnThirtiethDecemberStartsInThatYear() throws Exception {
    GuideActivity activity = open(noonAndYearEndCatalog(), "Year End");
    programme(activity, 0, "Year End").performClick();
    String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    // The start in the URL must use the calendar year 2040 rather than the week-based year.
    assertTrue(url, url.contains("&start=2040-12-30:12:00&"));
  }
}
