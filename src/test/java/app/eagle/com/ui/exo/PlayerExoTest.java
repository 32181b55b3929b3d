/*
 * Robolectric tests that start PlayerExo through its static launch helpers from a plain Activity,
 * then drive the player by advancing the main looper's clock. open() takes the intent the helper
 * started and builds PlayerExo from it. If create() made a player, open() records every playback
 * state change into the shared states list before start and resume run. play() then advances time
 * until a condition holds. The tests check titles, view visibility, the stub's recorded requests
 * and the positions written to the app database when the activity is paused and stopped.
 */
package app.eagle.com.ui.exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDao;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;
import com.Eagle.appname.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.PortalStub;

/** The player as the other screens open it: launchUrl, launchMovie, launchSeriesEpisode, launchLive. */
@RunWith(RobolectricTestRunner.class)
public class PlayerExoTest {
  /**
   * A .ts live URL on the stub's port; tests that use it check that its path appears among the
   * stub's recorded requests.
   */
  private static final String STREAM = "http://portal.example:2082/live/demo/demo/1.ts";
  /**
   * Controller of the PlayerExo built by the latest open(); play() and the tests' lifecycle steps
   * go through it, and after newIntent c.get() can return a different activity than the one open()
   * returned.
   */
  private ActivityController<PlayerExo> c;
  /**
   * Every playback state the player reported after open() attached its listener, in order, so
   * contains(STATE_READY) still passes after later states. It stays empty when create() made no
   * player.
   */
  private final List<Integer> states = new ArrayList<>();
  private ZalDao dao;

  @Before
  public void setUp() throws Exception {
    // Each test gets a stub serving stubs/catalog.json and stored activated settings before any
    // screen is built, so launches and database reads find them.
    TestUtil.enableClicks();
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    TestUtil.storeActivatedSettings();
    dao = ZalApp.getDatabase().dao();
  }

  /** Opens the player with the intent the launch call starts from a screen (the clock runs only in play()). */
  private PlayerExo open(Consumer<Activity> launch) {
    // A bare Activity acts as the caller, so the helper's startActivity is only recorded by its
    // shadow and can be read back as the next started intent.
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    launch.accept(from);
    Intent intent = shadowOf(from).getNextStartedActivity();
    c = Robolectric.buildActivity(PlayerExo.class, intent).create();
    // The listener is attached between create and start so no state reported during start or
    // resume is missed; the null check covers launches that make no player, such as a season with
    // no stored episodes.
    if (c.get().player != null) {
      c.get().player.addListener(new Player.EventListener() {
        @Override public void onPlaybackStateChanged(int state) { states.add(state); }
      });
    }
    c.start().resume();
    return c.get();
  }

  /** Lets the clock run in 1 ms steps until cond holds. */
  private void play(BooleanSupplier cond) throws Exception {
    // A 20 s wall-clock limit bounds the wait, since each pass moves looper time by only 1 ms; on
    // timeout the player's error goes into the message.
    long end = System.currentTimeMillis() + 20000;
    while (!cond.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("not reached; player error: " + c.get().player.getPlayerError());
      // Advancing the paused main looper by 1 ms runs the work due by then, and the 1 ms real
      // sleep lets the player's loading threads progress between steps.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
      Thread.sleep(1);
    }
  }

  private static String title(PlayerExo a) {
    return ((TextView) a.findViewById(R.id.title_text)).getText().toString();
  }

  private static void click(PlayerExo a, int id) {
    a.findViewById(id).performClick();
    // Idling after the click runs whatever the click handler posted before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void launchUrlPlaysTheStream() throws Exception {
    PlayerExo a = open(f -> PlayerExo.launchUrl(f, STREAM, "News One"));
    // After STATE_READY the loading view must be hidden and the stub must have served the .ts
    // path.
    play(() -> states.contains(Player.STATE_READY));
    assertEquals("News One", title(a));
    assertEquals(View.GONE, a.findViewById(R.id.loadingView).getVisibility());
    assertTrue(PortalStub.start().requests().contains("/live/demo/demo/1.ts"));
  }

  @Test
  public void m3u8UrlPlaysAsHls() throws Exception {
    PlayerExo a = open(f -> PlayerExo.launchUrl(f, "http://portal.example:2082/live/demo/demo/2.m3u8", "News Two"));
    play(() -> states.contains(Player.STATE_READY));
    // An .m3u8 URL must be played as HLS: the current manifest is an HlsManifest and the stub was
    // asked for 2.aac.
    assertTrue(a.player.getCurrentManifest() instanceof HlsManifest);
    assertTrue(PortalStub.start().requests().contains("/live/demo/demo/2.aac"));
  }

  @Test
  public void failingUrlShowsTheErrorMessage() throws Exception {
    PlayerExo a = open(f -> PlayerExo.launchUrl(f, "http://portal.example:2082/live/demo/demo/99.ts", "Gone"));
    // Waits for the player error from the 99.ts request, then idles once more so the activity's
    // error handling reaches the views before they are read.
    play(() -> a.player.getPlayerError() != null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(a.getString(R.string.error_generic), ((TextView) a.findViewById(R.id.exo_error_message)).getText().toString());
    assertEquals(View.GONE, a.findViewById(R.id.loadingView).getVisibility());
  }

  @Test
  public void aNewIntentBuildsTheScreenAgain() throws Exception {
    PlayerExo a = open(f -> PlayerExo.launchUrl(f, STREAM, "News One"));
    // (Robolectric builds it again from the controller's first intent; a device takes the one set by setIntent.)
    c.pause().newIntent(new Intent(a, PlayerExo.class).putExtra("url", STREAM).putExtra("title", "News Two")).resume();
    shadowOf(Looper.getMainLooper()).idle();
    // newIntent must lead to a fresh PlayerExo instance whose own player reaches STATE_READY.
    assertTrue(c.get() != a);
    play(() -> c.get().player.getPlaybackState() == Player.STATE_READY);
  }

  /**
   * Stores movie 101 with a saved position in ms; launchMovie with id 101 reads it back.
   */
  private void movie(int playerTime) {
    MoviesModel m = new MoviesModel();
    m.setId(101);
    m.setName("Fast Road");
    m.setPlayerTime(playerTime);
    dao.insertMovies(m);
  }

  @Test
  public void movieResumesAtTheSavedPositionAndSavesItOnLeaving() throws Exception {
    movie(500);
    PlayerExo a = open(f -> PlayerExo.launchMovie(f, "movies", 101, "http://portal.example:2082/movie/demo/demo/101.mp4"));
    assertEquals("Fast Road", title(a));
    // The saved 500 ms is applied before any clock time passes, so the position reads exactly 500;
    // the wait then requires playback to move past it.
    assertEquals(500, a.player.getCurrentPosition());
    play(() -> states.contains(Player.STATE_READY) && a.player.getCurrentPosition() > 500);
    // Pausing first holds the position, so the value read next must equal what pause and stop
    // write for movie 101.
    click(a, R.id.exo_pause);
    long left = a.player.getCurrentPosition();
    c.pause().stop();
    assertEquals(left, dao.getMovie(101).getPlayerTime());
  }

  @Test
  public void aMovieWatchedToTheEndStartsAgainFromTheBeginning() throws Exception {
    movie(0);
    PlayerExo a = open(f -> PlayerExo.launchMovie(f, "movies", 101, "http://portal.example:2082/movie/demo/demo/101.mp4"));
    // Starting from 0, the activity must finish by itself once the movie ends, and after destroy
    // the saved position must be 0 so the next launch starts at the beginning.
    play(a::isFinishing);
    c.pause().stop().destroy();
    assertEquals(0, dao.getMovie(101).getPlayerTime());
  }

  @Test
  public void seriesEpisodesPlayAsTheSeasonsPlaylist() throws Exception {
    SeriesModel s = new SeriesModel();
    s.setId(201);
    s.setName("The Harbour");
    dao.insertSeries(s);
    String base = "http://portal.example:2082/series/demo/demo/";
    // Arrival and The Storm carry season "1", which getEpisodes("201", "1") later returns with
    // Arrival first; New Season carries "2" and must stay out of this playlist.
    EpisodeModel[] eps = {new EpisodeModel("2011", "Arrival", base + "2011.mp4", "1", "1"),
        new EpisodeModel("2012", "The Storm", base + "2012.mp4", "2", "1"), new EpisodeModel("2021", "New Season", base + "2021.mp4", "1", "2")};
    for (EpisodeModel e : eps) e.setSeriesId("201");
    dao.insertEpisodes(eps);

    // The 1, 1 arguments with The Storm's URL open The Storm, and the title joins the series name
    // and the episode name.
    PlayerExo a = open(f -> PlayerExo.launchSeriesEpisode(f, "series", 201, 1, 1, base + "2012.mp4"));
    assertEquals("The Harbour - The Storm", title(a));
    click(a, R.id.exo_pause);
    // Each step waits until the current episode is ready and not loading, clicks prev or next, and
    // expects the title of eps[step[1]]: The Storm to Arrival, back to The Storm, back to Arrival.
    for (int[] step : new int[][] {{R.id.exo_prev, 0}, {R.id.exo_next, 1}, {R.id.exo_prev, 0}}) {
      play(() -> a.player.getPlaybackState() == Player.STATE_READY && !a.player.isLoading());
      click(a, step[0]);
      assertEquals("The Harbour - " + eps[step[1]].getName(), title(a));
    }
    click(a, R.id.exo_play);
    play(() -> a.player.getCurrentPosition() > 0);
    click(a, R.id.exo_pause);
    long left = a.player.getCurrentPosition();
    c.pause().stop(); // leaving saves the chosen episode and its position
    // Selected episode 0 is Arrival's index in the season list, and Arrival's saved position is
    // the one read after the pause.
    assertEquals(0, dao.getSeriesById(201).getSelectedEpisod());
    assertEquals(left, dao.getEpisodes("201", "1").get(0).getPlayerTime());
    c.restart().resume(); // back again: Arrival plays on to its end, then The Storm to the end of the season
    // From Arrival's saved position, playback runs through The Storm and the activity finishes
    // without moving on to New Season, so the title stays on The Storm and index 1 is saved.
    play(a::isFinishing);
    assertEquals("The Harbour - The Storm", title(a));
    c.pause().stop();
    assertEquals(1, dao.getSeriesById(201).getSelectedEpisod());
  }

  @Test
  public void aSeasonWithoutStoredEpisodesOpensWithoutPlaying() throws Exception {
    SeriesModel s = new SeriesModel();
    s.setId(201);
    dao.insertSeries(s);
    PlayerExo a = open(f -> PlayerExo.launchSeriesEpisode(f, "series", 201, 3, 0, "http://portal.example:2082/series/demo/demo/2011.mp4"));
    // Series 201 has no stored episodes in season 3, so no player is made, and the lifecycle must
    // still run through to destroy without one.
    assertEquals(null, a.player);
    c.pause().stop().destroy();
  }

  @Test
  public void launchLivePlaysWithoutTheController() throws Exception {
    PlayerExo a = open(f -> PlayerExo.launchLive(f, STREAM, true));
    play(() -> states.contains(Player.STATE_READY));
    // With launchLive and true, the stream must still play while the PlayerView has its controller
    // turned off.
    assertFalse(((PlayerView) a.findViewById(R.id.player_view)).getUseController());
    assertTrue(PortalStub.start().requests().contains("/live/demo/demo/1.ts"));
  }

  @Test
  public void tracksButtonOpensTheTrackDialog() throws Exception {
    PlayerExo a = open(f -> PlayerExo.launchUrl(f, STREAM, "News One"));
    // The tracks button stays hidden until the player is ready; after ready and pause it shows and
    // opens a dialog with an Audio entry.
    assertEquals(View.GONE, a.findViewById(R.id.select_tracks_button).getVisibility());
    play(() -> states.contains(Player.STATE_READY));
    click(a, R.id.exo_pause);
    assertEquals(View.VISIBLE, a.findViewById(R.id.select_tracks_button).getVisibility());
    click(a, R.id.select_tracks_button);
    assertTrue(TestUtil.latestDialogTexts().toString(), TestUtil.latestDialogTexts().contains("Audio"));
  }

  @Test
  public void stretchFromSettingsFillsTheScreen() throws Exception {
    // "stretch" under resize_mode must map to the view's FILL resize mode and to the player's
    // scale-to-fit-with-cropping mode; commit() writes it before the activity reads it.
    RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("resize_mode", "stretch").commit();
    PlayerExo a = open(f -> PlayerExo.launchUrl(f, STREAM, "News One"));
    assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, ((PlayerView) a.findViewById(R.id.player_view)).getResizeMode());
    assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, a.player.getVideoScalingMode());
  }
}
