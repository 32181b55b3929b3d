/*
 * Robolectric tests of VodZalPlayer on a TV configuration with ShadowTvResources, against the stub
 * serving stubs/catalog.json. The series tests enter through SeriesActivityTest.open and the
 * intent the series screen starts; the movie and recording tests build their intents directly.
 * Helpers send key pairs, find rows by text, and let the players run in short looper steps with
 * real sleeps so loading on other threads can go on. Tests cover the season and episode lists and
 * D-pad focus between them, keys sent before loading, movie playback and back, the episode handoff
 * to PlayerExo with its extras, and recordings that end in the recordings list.
 */
package app.eagle.com.ui.vod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.eagle.com.ShadowTvResources;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.ui.exo.PlayerExo;
import app.eagle.com.ui.vod.series.SeriesActivity;
import app.eagle.com.ui.vod.series.SeriesActivityTest;
import app.viewmodel.SeriesViewModel;
import com.Eagle.appname.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.PortalStub;

/** The player screen on a TV: a series' seasons and episodes, and a recording. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television", shadows = ShadowTvResources.class)
public class VodZalPlayerTest {
  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    TestUtil.storeActivatedSettings();
  }

  private static void key(VodZalPlayer a, int code) throws InterruptedException {
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    TestUtil.idleFor(100);
  }

  /** Lets the players run at about real speed (their loading is real I/O) until cond holds or 10 s pass. */
  private static void playUntil(BooleanSupplier cond) throws InterruptedException {
    // Steps of 10 ms of looper time plus a 10 ms sleep keep looper time near wall time. The loop
    // just stops after 10 s without failing, so callers assert the condition afterwards.
    for (long end = System.currentTimeMillis() + 10000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      Thread.sleep(10);
    }
  }

  private static View row(RecyclerView rv, String text) {
    // Only attached rows are scanned, and the first whose texts contain the text is returned.
    for (int i = 0; i < rv.getChildCount(); i++) if (TestUtil.visibleTexts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
    throw new AssertionError(text + " not in " + TestUtil.visibleTexts(rv));
  }

  /** Chooses The Harbour on the series screen and opens the player it starts. */
  private static VodZalPlayer openTheHarbour() throws Exception {
    SeriesActivity series = SeriesActivityTest.open("20", "Drama", "The Harbour");
    row(series.findViewById(R.id.liveSeriesRV), "The Harbour").performClick();
    // peek waits for the start without consuming it, so the next line can still take the intent.
    TestUtil.idleMainLooperUntil(() -> shadowOf(series).peekNextStartedActivity() != null, 3000);
    Intent intent = shadowOf(series).getNextStartedActivity();
    assertEquals(VodZalPlayer.class.getName(), intent.getComponent().getClassName());
    VodZalPlayer a = Robolectric.buildActivity(VodZalPlayer.class, intent).setup().get();
    // The player is ready once season 1's first episode is listed.
    TestUtil.idleMainLooperUntil(() -> TestUtil.visibleTexts(a.rv_Episodes).contains("1-Arrival"), 5000);
    return a;
  }

  @Test
  public void choosingASeriesListsItsSeasonsAndTheFocusedSeasonsEpisodesAndLeftRightSwitchLists() throws Exception {
    VodZalPlayer a = openTheHarbour();
    assertEquals(List.of("The Harbour", "Drama"), List.of(a.seriesName.getText().toString(), a.categoryName.getText().toString()));
    assertEquals(List.of("season - 1", "season - 2"), TestUtil.visibleTexts(a.rv_Seasons));
    assertEquals(List.of("1-Arrival", "1-The Storm"), TestUtil.visibleTexts(a.rv_Episodes));
    // Focus starts in the episode list.
    assertNotNull(a.rv_Episodes.getFocusedChild());

    key(a, KeyEvent.KEYCODE_DPAD_LEFT);
    assertNotNull(a.rv_Seasons.getFocusedChild());
    row(a.rv_Seasons, "season - 2").requestFocus(); // DOWN
    // Focus alone, with no click, switches the episodes to season 2's.
    TestUtil.idleMainLooperUntil(() -> TestUtil.visibleTexts(a.rv_Episodes).equals(List.of("2-New Season", "2-Farewell")), 3000);
    key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
    assertNotNull(a.rv_Episodes.getFocusedChild());

    SeriesViewModel vm = new SeriesViewModel(); // the season trigger gives that season's episodes only
    List<String> seasons = new ArrayList<>();
    // observeForever needs no lifecycle owner, and each episode's season, a string, is collected.
    vm.getEpisodes().observeForever(l -> l.forEach(e -> seasons.add(e.getSeason())));
    vm.requestEpisodesForSeason(2);
    TestUtil.idleMainLooperUntil(() -> !seasons.isEmpty(), 3000);
    // Both episodes of season 2 report "2".
    assertEquals(List.of("2", "2"), seasons);
  }

  @Test
  public void leftAndRightBeforeTheSeasonsHaveLoadedDoNothing() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodZalPlayer.class).putExtra("type", "series")
        .putExtra("seriesId", 999).putExtra("categoryId", "20");
    VodZalPlayer a = Robolectric.buildActivity(VodZalPlayer.class, intent).setup().get();
    key(a, KeyEvent.KEYCODE_DPAD_LEFT);
    key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
    // The keys must neither throw nor close the screen.
    assertFalse(a.isFinishing());
  }

  @Test
  public void aMoviePlaysItsStreamAndBackClosesIt() throws Exception {
    MoviesModel m = new MoviesModel();
    m.setId(101);
    // A stored movie with only its id is enough to play it.
    ZalApp.getDatabase().dao().insertMovies(m);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodZalPlayer.class).putExtra("type", "movies").putExtra("movieId", 101);
    VodZalPlayer a = Robolectric.buildActivity(VodZalPlayer.class, intent).setup().get();
    PortalStub stub = PortalStub.start();
    playUntil(() -> stub.requests().contains("/movie/demo/demo/101.mp4"));
    assertTrue(stub.requests().contains("/movie/demo/demo/101.mp4"));
    key(a, KeyEvent.KEYCODE_DPAD_LEFT);
    key(a, KeyEvent.KEYCODE_BACK);
    // After LEFT, BACK closes the screen.
    assertTrue(a.isFinishing());
  }

  @Test
  public void choosingAnEpisodePlaysItThroughPlayerExo() throws Exception {
    VodZalPlayer a = openTheHarbour();
    // Clicking season 2 loads its episodes.
    row(a.rv_Seasons, "season - 2").performClick();
    TestUtil.idleMainLooperUntil(() -> TestUtil.visibleTexts(a.rv_Episodes).contains("2-Farewell"), 3000);
    row(a.rv_Episodes, "2-Farewell").performClick();
    TestUtil.idleFor(100);
    Intent play = shadowOf(a).getNextStartedActivity();
    assertEquals(PlayerExo.class.getName(), play.getComponent().getClassName());
    // Comparing one list shows every extra on a mismatch; selectedEpisode is 1 because Farewell is
    // the second row of season 2, position 1.
    assertEquals(List.of("series", 201, 2, 1, "http://portal.example:2082/series/demo/demo/2022.mp4"),
        List.of(play.getStringExtra("type"), play.getIntExtra("movieId", 0), play.getIntExtra("season", 0),
            play.getIntExtra("selectedEpisode", 0), play.getStringExtra("url")));
    PlayerExo player = Robolectric.buildActivity(PlayerExo.class, play).setup().get();
    PortalStub stub = PortalStub.start();
    playUntil(() -> stub.requests().contains("/series/demo/demo/2022.mp4"));
    // The player title joins the series name and the episode title.
    assertTrue(TestUtil.visibleTexts(player.getWindow().getDecorView()).contains("The Harbour - Farewell"));
    assertTrue(stub.requests().contains("/series/demo/demo/2022.mp4"));
  }

  @Test
  public void aRecordingPlaysToItsEndAndThenListsTheRecordings() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodZalPlayer.class).putExtra("type", "recorded")
        .putExtra("url", "http://portal.example:2082/records/1.ts");
    VodZalPlayer a = Robolectric.buildActivity(VodZalPlayer.class, intent).setup().get();
    // The recordings list appears only when playback reaches the end, so the wait spans the whole
    // stream.
    playUntil(() -> TestUtil.visibleTexts(a.rv_recorded).contains("News One - Morning News")); // shown at the end
    assertTrue(TestUtil.visibleTexts(a.rv_recorded).contains("News One - Morning News"));
    assertTrue(PortalStub.start().requests().contains("/records/1.ts"));
    // At the end the screen stays open to show the list instead of closing.
    assertFalse(a.isFinishing());
  }

  @Test
  public void theRecordedListMayBeEmpty() throws Exception {
    PortalStub.start().useCatalog(new File("src/test/resources/live-catalog.json")); // its user has no recordings
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodZalPlayer.class).putExtra("type", "recorded")
        .putExtra("url", "http://portal.example:2082/records/1.ts");
    VodZalPlayer a = Robolectric.buildActivity(VodZalPlayer.class, intent).setup().get();
    Player player = ((PlayerView) a.findViewById(R.id.video_view)).getPlayer();
    // Waiting for the adapter covers playback reaching its end.
    playUntil(() -> a.rv_recorded.getAdapter() != null);
    assertEquals(Player.STATE_ENDED, player.getPlaybackState());
    assertEquals(0, a.rv_recorded.getAdapter().getItemCount());
    // An empty list still keeps the screen open.
    assertFalse(a.isFinishing());
  }
}
