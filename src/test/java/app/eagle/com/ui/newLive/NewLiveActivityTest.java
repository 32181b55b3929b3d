/*
 * Robolectric tests of the live channel screen at a phone-sized configuration, backed by the
 * portal stub serving live-catalog.json and by the app database's dao. open() launches the screen
 * for one category and keeps its controller in a static field so a test can tear it down. The
 * helpers click, send key pairs or long presses, read row names and the ExoPlayer's current URI,
 * and each of them idles the main looper afterwards so posted work has run before the asserts.
 * Tests cover listing and storing channels, playing and fullscreen, the VLC and PlayerExo
 * settings, filtering and search, zapping and typed channel numbers, now/next EPG, favourites, the
 * track dialog, opening the guide, and recording with its save, space, refusal and failure paths.
 */
package app.eagle.com.ui.newLive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.ui.exo.PlayerExo;
import app.eagle.com.ui.newGuide.NewGuideActivity;
import com.Eagle.appname.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowDialog;
import stubs.PortalStub;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewLiveActivityTest {

  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
    PortalStub.start().useCatalog(new File("src/test/resources/live-catalog.json"));
    TestUtil.storeActivatedSettings();
  }

  /**
   * Each open() overwrites this, so after two opens in one test it holds the second screen's
   * controller.
   */
  private static ActivityController<NewLiveActivity> controller; // of the last open

  private static NewLiveActivity open(String id, String name) throws Exception {
    // The tests pass "1" with "News" for the channel category and "-1" with "Favorite" for the
    // favourites list.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLiveActivity.class)
        .putExtra("category", new LiveCategoryModel(id, name, "0"));
    controller = Robolectric.buildActivity(NewLiveActivity.class, intent).setup();
    NewLiveActivity a = controller.get();
    RecyclerView rv = a.findViewById(R.id.liveChannelsRV);
    // Waits up to 10 s for the first row, so the category must have at least one channel, fetched
    // or stored.
    TestUtil.idleMainLooperUntil(() -> rv.getChildCount() > 0, 10000);
    return a;
  }

  private static ChannelModel channel(int id, int fav) {
    // Builds a stored channel whose order equals its id. Channel 5 goes into category "2" and
    // every other id into "1", so channel(5, 1) is a favourite outside News.
    ChannelModel c = new ChannelModel();
    c.setId(id);
    c.setOrder(id);
    c.setName("Stored " + id);
    c.setCategoryId(id == 5 ? "2" : "1");
    c.setChannelStreamUrl("http://portal.example:2082/live/demo/demo/" + id + ".ts");
    c.setFavorite(fav);
    return c;
  }

  private static List<String> rows(NewLiveActivity a) {
    RecyclerView rv = a.findViewById(R.id.liveChannelsRV);
    List<String> out = new ArrayList<>();
    // Reads the name view of each attached row in child order; rows not laid out are not included.
    for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_channel_name_item)).getText().toString());
    return out;
  }

  private static View row(NewLiveActivity a, int pos) {
    // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
    // asking for a row off screen or before layout throws here.
    return ((RecyclerView) a.findViewById(R.id.liveChannelsRV)).findViewHolderForAdapterPosition(pos).itemView;
  }

  private static void click(View v) throws Exception {
    v.performClick();
    // The 300 ms idle lets click handlers' posted work and player changes run before the caller
    // asserts.
    TestUtil.idleFor(300);
  }

  private static void key(NewLiveActivity a, int code) throws Exception {
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    // A down and an up are both sent because the screen may act on either one.
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    TestUtil.idleFor(300);
  }

  private static void longPress(NewLiveActivity a, int code) throws Exception {
    // Down time and event time are both 0, so the repeat below is 700 ms later than this press.
    KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0);
    a.dispatchKeyEvent(down);
    // Advances the main looper by the hold time while the key is still down, so timers started on
    // the down event run first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    // A repeat of the same press with count 1 and FLAG_LONG_PRESS is what marks it as a long
    // press; the up comes only after it, so the screen sees the long press before the release.
    a.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 700, 1, KeyEvent.FLAG_LONG_PRESS));
    a.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
    TestUtil.idleFor(300);
  }

  /** Opens search and types text into it. */
  private static void search(NewLiveActivity a, String text) throws Exception {
    click(a.findViewById(R.id.search_btn));
    // The search adapter is created after the search view opens, so text set earlier would reach
    // no adapter.
    TestUtil.idleMainLooperUntil(() -> a.searchAdapter != null, 5000);
    ((TextView) a.findViewById(R.id.ed_search)).setText(text);
    // The 500 ms idle lets the typed text's filtering finish before rows are read.
    TestUtil.idleFor(500);
  }

  private static String playing(NewLiveActivity a) {
    // Reads the URI of the media item loaded in the ExoPlayer, which tells which channel is
    // playing.
    return ((SimpleExoPlayer) a.playerView.getPlayer()).getCurrentMediaItem().playbackProperties.uri.toString();
  }

  private static String text(NewLiveActivity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static int visibility(NewLiveActivity a, int id) {
    return a.findViewById(id).getVisibility();
  }

  private static Intent nextStarted() {
    // Reads from the application's shadow, so a start from any context is seen. Each call consumes
    // one intent, which lets a test read two starts in order.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void categoryFetchesStoresAndListsItsChannelsAndPlaysTheFirst() throws Exception {
    // Channel 2 of News and channel 5 of category 2 are stored as favourites before the fetch.
    ZalApp.getDatabase().dao().insertChannels(channel(2, 1), channel(5, 1));
    NewLiveActivity a = open("1", "News");
    assertEquals(List.of("News One", "News Two", "News Three"), rows(a));
    // Row 1 is News Two, id 2, so its star shows the stored favourite flag carried onto the
    // fetched channel.
    assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.img_channel_star_item).getVisibility());
    assertEquals("http://portal.example:2082/live/demo/demo/1.ts", playing(a));
    // The first request the stub saw is the channel listing, sent with the code from the stored
    // settings.
    assertTrue(PortalStub.start().requests().get(0).startsWith("/?action=channel&code=1234&"));
    // Three News channels are then stored, and channel 5 stays a favourite beside channel 2,
    // giving two.
    TestUtil.idleMainLooperUntil(() -> ZalApp.getDatabase().dao().getChannelsByCategoryList("1").size() == 3
        && ZalApp.getDatabase().dao().getFavoriteChannelsList().size() == 2, 5000);
  }

  @Test
  public void clickPlaysTheRowThenFullscreenWithInfoCardAndBackLeaves() throws Exception {
    NewLiveActivity a = open("1", "News");
    // The first click plays a row that is not playing; the second click on the same, now playing,
    // row goes fullscreen with the info card.
    click(row(a, 1));
    assertEquals("http://portal.example:2082/live/demo/demo/2.ts", playing(a));
    click(row(a, 1));
    assertEquals(View.VISIBLE, visibility(a, R.id.full_screen));
    assertEquals(View.VISIBLE, visibility(a, R.id.channel_info));
    assertEquals("News Two", text(a, R.id.tv_channel_name));
    assertEquals("News", text(a, R.id.tv_group_name));
    key(a, KeyEvent.KEYCODE_BACK);
    assertEquals(View.GONE, visibility(a, R.id.full_screen));
    assertEquals(View.VISIBLE, visibility(a, R.id.contentLayout));
    // Clicking the video surface in the list layout also enters fullscreen.
    click(a.playerView.getVideoSurfaceView());
    assertEquals(View.VISIBLE, visibility(a, R.id.full_screen));
  }

  /** Robolectric's SurfaceView holder has no Surface; VLC's attachViews needs one (an invalid one is fine). */
  @Implements(SurfaceView.class)
  public static class SurfaceViewWithSurface extends ShadowSurfaceView {
    /**
     * Each SurfaceView shadow gets its own holder, and getSurface builds a new Surface with the
     * no-argument constructor on every call.
     */
    private final SurfaceHolder holder = new FakeSurfaceHolder() {
      @Override
      public Surface getSurface() {
        return new Surface();
      }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
      // The same holder is returned on every call.
      return holder;
    }
  }

  @Test
  @Config(shadows = SurfaceViewWithSurface.class)
  public void otherPlayerTypePlaysInVlc() throws Exception {
    // With player type 2 the screen plays through libVLC: the ExoPlayer view has no player and
    // mediaPlayer holds the row's stream.
    ZalApp.getSettings().setPlayerType(2);
    NewLiveActivity a = open("1", "News");
    click(row(a, 1));
    assertEquals(View.VISIBLE, visibility(a, R.id.view_vlc_layout));
    assertNull(a.playerView.getPlayer());
    assertEquals("http://portal.example:2082/live/demo/demo/2.ts", a.mediaPlayer.getMedia().getUri().toString());
    click(row(a, 1));
    assertEquals(View.VISIBLE, visibility(a, R.id.full_screen));
    // The reference is taken before teardown so the check reads the player that was playing.
    org.videolan.libvlc.MediaPlayer player = a.mediaPlayer;
    // Destroying the screen must release the VLC player.
    controller.pause().stop().destroy();
    assertTrue(player.isReleased());
  }

  @Test
  public void newPlayerSettingOpensThePlayingChannelInPlayerExo() throws Exception {
    ZalApp.getSettings().setNewPlayer(true);
    NewLiveActivity a = open("1", "News");
    // Row 0 is the channel already playing, so with the new-player setting the click hands its URL
    // to PlayerExo rather than going fullscreen.
    click(row(a, 0));
    Intent started = nextStarted();
    assertEquals(PlayerExo.class.getName(), started.getComponent().getClassName());
    assertEquals("http://portal.example:2082/live/demo/demo/1.ts", started.getStringExtra("url"));
  }

  @Test
  public void theChannelListFiltersByNameAndAnEmptyQueryListsAllAgain() throws Exception {
    NewLiveActivity a = open("1", "News");
    AdapterChannels adapter = (AdapterChannels) a.liveChannelsRV.getAdapter();
    // Filtering runs off the main thread and publishes on it, hence the waits. The match ignores
    // case, since "two" finds "News Two".
    adapter.getFilter().filter("two");
    TestUtil.idleMainLooperUntil(() -> rows(a).equals(List.of("News Two")), 5000);
    // An empty query restores all three rows.
    adapter.getFilter().filter("");
    TestUtil.idleMainLooperUntil(() -> rows(a).size() == 3, 5000);
  }

  @Test
  public void aRowClickedBeforeTheListIsLaidOutAgainIsIgnored() throws Exception {
    NewLiveActivity a = open("1", "News");
    View second = row(a, 1);
    a.liveChannelsRV.getAdapter().notifyDataSetChanged(); // as a channel result does: no row has a position till layout
    // The click lands on a row with no adapter position, so playback must stay on channel 1, the
    // one started on open.
    click(second);
    assertTrue(playing(a).endsWith("/1.ts"));
  }

  @Test
  public void zapAndNumberEntryInFullscreen() throws Exception {
    NewLiveActivity a = open("1", "News");
    // Row 0 is playing, so this click enters fullscreen, where UP plays the next channel, 2, and
    // DOWN the previous one, 1.
    click(row(a, 0));
    key(a, KeyEvent.KEYCODE_DPAD_UP);
    assertEquals("http://portal.example:2082/live/demo/demo/2.ts", playing(a));
    assertEquals("News Two", text(a, R.id.tv_channel_name));
    key(a, KeyEvent.KEYCODE_DPAD_DOWN);
    assertEquals("http://portal.example:2082/live/demo/demo/1.ts", playing(a));
    // A digit only shows in the number box; playback stays on 1 until the typed number is applied.
    key(a, KeyEvent.KEYCODE_2);
    assertEquals("2", text(a, R.id.tv_channel_number));
    assertTrue(playing(a).endsWith("/1.ts"));
    // After 3100 ms of looper time the typed 2 is applied: channel 2 plays and the number box
    // hides.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    TestUtil.idleMainLooperUntil(() -> playing(a).endsWith("/2.ts"), 5000);
    assertEquals(View.GONE, visibility(a, R.id.tv_channel_number));
    assertEquals("News Two", text(a, R.id.tv_channel_name));
    key(a, KeyEvent.KEYCODE_DPAD_UP); // zaps on from the typed channel
    assertEquals("http://portal.example:2082/live/demo/demo/3.ts", playing(a));
  }

  @Test
  public void strayDigitInTheListDoesNotPrefixTheNumberTypedInFullscreen() throws Exception {
    NewLiveActivity a = open("1", "News");
    // A 7 pressed in the list view must be dropped, so the 2 typed later in fullscreen reads "2",
    // not "72".
    key(a, KeyEvent.KEYCODE_7);
    click(row(a, 0));
    key(a, KeyEvent.KEYCODE_2);
    assertEquals("2", text(a, R.id.tv_channel_number));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    TestUtil.idleMainLooperUntil(() -> playing(a).endsWith("/2.ts"), 5000);
  }

  @Test
  public void nowAndNextComeFromTheChannelsEpg() throws Exception {
    NewLiveActivity a = open("1", "News");
    // The now/next titles arrive from a separate EPG request, so the test waits for the now title
    // before comparing.
    TestUtil.idleMainLooperUntil(() -> text(a, R.id.now_egp).length() > 0, 5000);
    assertEquals("World Report", text(a, R.id.now_egp));
    assertEquals("Business Hour", text(a, R.id.next_egp));
    // The request asks for stream 1 with a limit of 2, one entry for now and one for next.
    assertTrue(PortalStub.start().requests().contains("/epg?username=demo&password=demo&stream_id=1&limit=2"));
  }

  @Test
  public void zappingShowsNoTitlesOfThePreviousChannel() throws Exception {
    NewLiveActivity a = open("1", "News");
    click(row(a, 0));
    // Zapping to channel 2 gives "Talk Day" as now with an empty next title, so nothing of channel
    // 1's titles remains.
    key(a, KeyEvent.KEYCODE_DPAD_UP);
    TestUtil.idleMainLooperUntil(() -> text(a, R.id.info_now_title).equals("Talk Day"), 5000);
    assertEquals("", text(a, R.id.info_next_title));
    key(a, KeyEvent.KEYCODE_DPAD_UP);
    // Zapping on to channel 3 empties the now title.
    TestUtil.idleMainLooperUntil(() -> text(a, R.id.info_now_title).isEmpty(), 5000);
    key(a, KeyEvent.KEYCODE_BACK);
    // Back in the list, clicking News One brings back its own now title with its label shown.
    click(row(a, 0));
    TestUtil.idleMainLooperUntil(() -> text(a, R.id.now_egp).equals("World Report"), 5000);
    assertEquals(View.VISIBLE, visibility(a, R.id.now_text));
  }

  @Test
  public void searchFiltersByNamePlaysAndFavouritesAResult() throws Exception {
    NewLiveActivity a = open("1", "News");
    // Search narrows the list to one row, and clicking it plays that result.
    search(a, "two");
    assertEquals(List.of("News Two"), rows(a));
    click(row(a, 0));
    assertEquals("http://portal.example:2082/live/demo/demo/2.ts", playing(a));
    // The favourite button favourites the playing channel, here News Two, which the database then
    // holds alone.
    click(a.findViewById(R.id.favorite_btn));
    assertEquals("Channel added to favorite", TestUtil.latestToast());
    TestUtil.idleMainLooperUntil(() -> ZalApp.getDatabase().dao().getFavoriteChannelsList().size() == 1, 5000);
    assertEquals("News Two", ZalApp.getDatabase().dao().getFavoriteChannelsList().get(0).getName());
  }

  @Test
  public void favouriteAddRemoveStarAndFavoriteCategory() throws Exception {
    NewLiveActivity a = open("1", "News");
    // On open News One plays, so the button favourites it and its row shows the star.
    click(a.findViewById(R.id.favorite_btn));
    assertEquals("Channel added to favorite", TestUtil.latestToast());
    assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.img_channel_star_item).getVisibility());
    TestUtil.idleMainLooperUntil(() -> ZalApp.getDatabase().dao().getFavoriteChannelsList().size() == 1, 5000);
    // The favourites category lists only News One.
    NewLiveActivity f = open("-1", "Favorite");
    assertEquals(List.of("News One"), rows(f));
    // The button there removes News One.
    click(f.findViewById(R.id.favorite_btn));
    assertEquals("Channel remove from favorite", TestUtil.latestToast());
    TestUtil.idleMainLooperUntil(() -> ZalApp.getDatabase().dao().getFavoriteChannelsList().isEmpty(), 5000);
    // The extra idle lets the list refresh, which must leave the favourites list empty in place.
    TestUtil.idleFor(300);
    assertEquals(List.of(), rows(f));
  }

  @Test
  public void tracksButtonOpensTheTrackDialog() throws Exception {
    NewLiveActivity a = open("1", "News");
    // Waits up to 20 s of wall time, advancing the looper in 50 ms steps with real sleeps, because
    // ExoPlayer learns the tracks on its own threads.
    long end = System.currentTimeMillis() + 20000;
    while (a.playerView.getPlayer().getCurrentTrackGroups().length == 0 && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
    click(a.findViewById(R.id.track_selector_btn));
    // The message carries playback state, player error and dialog texts, to tell a stream that
    // never loaded from a dialog without the audio entry.
    assertTrue(a.playerView.getPlayer().getPlaybackState() + " " + a.playerView.getPlayer().getPlayerError() + " " + TestUtil.latestDialogTexts(),
        TestUtil.latestDialogTexts().contains("Audio"));
  }

  @Test
  public void guideButtonAndLongPressOkOpenTheGuideOfTheChannel() throws Exception {
    NewLiveActivity a = open("1", "News");
    // The guide button opens the guide of the playing channel, id 1.
    click(a.findViewById(R.id.tv_guid_btn));
    Intent started = nextStarted();
    assertEquals(NewGuideActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(Integer.valueOf(1), ((ChannelModel) started.getParcelableExtra("channel")).getId());
    row(a, 1).requestFocus();
    // A long press on OK opens the guide of the focused row, id 2, not of the one playing.
    longPress(a, KeyEvent.KEYCODE_DPAD_CENTER);
    started = nextStarted();
    assertEquals(NewGuideActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(Integer.valueOf(2), ((ChannelModel) started.getParcelableExtra("channel")).getId());
  }

  @Test
  public void guideButtonInSearchOpensTheGuideOfTheChosenResult() throws Exception {
    NewLiveActivity a = open("1", "News");
    click(row(a, 2)); // the list's selection lies past the one result below
    // The search leaves one result, News One, at position 0.
    search(a, "one");
    click(row(a, 0));
    click(a.findViewById(R.id.tv_guid_btn));
    Intent started = nextStarted();
    assertEquals(NewGuideActivity.class.getName(), started.getComponent().getClassName());
    // The guide must show the clicked result, id 1, rather than the list's earlier pick.
    assertEquals(Integer.valueOf(1), ((ChannelModel) started.getParcelableExtra("channel")).getId());
  }

  private static NewLiveActivity recordingStarted() throws Exception {
    NewLiveActivity a = open("1", "News");
    // A short press of 0 only shows the hint; the long press starts recording stream 1.
    key(a, KeyEvent.KEYCODE_0);
    // Each test sharing this start keeps going with the returned screen while it records.
    assertEquals("long press to record", TestUtil.latestToast());
    longPress(a, KeyEvent.KEYCODE_0);
    TestUtil.idleMainLooperUntil(() -> "Recording started".equals(TestUtil.latestToast()), 5000);
    assertEquals(View.VISIBLE, visibility(a, R.id.record_rate_root));
    assertTrue(PortalStub.start().requests().contains("/record.php?stream_id=1"));
    return a;
  }

  @Test
  public void longPressZeroRecordsAndTheSavePromptWritesTheFile() throws Exception {
    NewLiveActivity a = recordingStarted();
    File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("records");
    // Registering stats for the records folder makes the free-space check pass, so the second long
    // press reaches the save prompt.
    ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
    // The second long press of 0 ends the recording and asks to save it.
    longPress(a, KeyEvent.KEYCODE_0);
    TestUtil.idleMainLooperUntil(() -> TestUtil.latestDialogTexts().contains("Save Record"), 5000);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The file is named after the channel, News One, with a .ts extension.
    File file = new File(dir, "News One.ts");
    TestUtil.idleMainLooperUntil(() -> file.length() == 16044, 5000);
    assertEquals("video saved successfully", TestUtil.latestToast());
    assertFalse(a.progressDialog.isShowing());
  }

  @Test
  public void tooLittleSpaceShowsTheMessage() throws Exception {
    // No stats are registered here, unlike the save test, and the second long press ends in the
    // space message.
    NewLiveActivity a = recordingStarted();
    longPress(a, KeyEvent.KEYCODE_0);
    TestUtil.idleMainLooperUntil(() -> "No available space to save record.".equals(TestUtil.latestToast()), 5000);
  }

  @Test
  public void refusedRecordingClosesTheLoadingDialog() throws Exception {
    // The favourites list then holds only stored channel 9, so that is the channel recorded.
    ZalApp.getDatabase().dao().insertChannels(channel(9, 1));
    NewLiveActivity a = open("-1", "Favorite");
    longPress(a, KeyEvent.KEYCODE_0);
    PortalStub stub = PortalStub.start();
    // After the stub has seen the request for stream 9 and answered with a refusal, the loading
    // dialog must close and the recording bar stay hidden.
    TestUtil.idleMainLooperUntil(() -> stub.requests().contains("/record.php?stream_id=9"), 5000);
    TestUtil.idleFor(300);
    assertFalse(a.progressDialog.isShowing());
    assertEquals(View.GONE, visibility(a, R.id.record_rate_root));
  }

  @Test
  public void failedDownloadSavesNothingAndSaysSo() throws Exception {
    NewLiveActivity a = recordingStarted();
    File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("records");
    ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
    longPress(a, KeyEvent.KEYCODE_0);
    TestUtil.idleMainLooperUntil(() -> TestUtil.latestDialogTexts().contains("Save Record"), 5000);
    // Switching the stub's catalog after the prompt and before the save makes the download fail.
    PortalStub.start().useCatalog(null);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestUtil.idleMainLooperUntil(() -> "Something went wrong.".equals(TestUtil.latestToast()), 5000);
    assertFalse(a.progressDialog.isShowing());
    // A failed download must leave no file behind.
    assertFalse(new File(dir, "News One.ts").exists());
  }
}
