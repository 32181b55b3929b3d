/*
 * Exercises MoviesActivity under Robolectric in a landscape TV configuration. Before each test,
 * PortalStub serves stubs/catalog.json and the app database is seeded with three categories. Each
 * test opens the screen through MoviesActivity.start from a plain Activity, drives it with focus
 * changes, clicks and remote key events, and then checks the rows, the info pane, toasts, the
 * requests PortalStub logged, the stored movies and the intents the screen starts. Results come
 * from background threads and delayed main-looper tasks, so every wait goes through until, which
 * steps the looper clock for up to 10 s of real time.
 */
package app.eagle.com.ui.vod.movies;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import app.eagle.com.ShadowTvResources;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDao;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.ui.exo.PlayerExo;
import app.viewmodel.MovieViewModel;
import com.Eagle.appname.R;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.PortalStub;

/** The movie screen on a TV, opened as Choose opens it, driven by focus, clicks and remote keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = ShadowTvResources.class)
public class MoviesActivityTest {

  /**
   * Kept so tests can read the request log; useCatalog empties that log in setUp, so it holds only
   * this test's traffic.
   */
  private PortalStub stub;

  @Before
  public void setUp() throws Exception {
    // Reset first, because the click-blocking state is static and a previous test may have left it
    // set.
    TestUtil.enableClicks();
    stub = PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    TestUtil.storeActivatedSettings();
    // the category list as Choose stores it
    dao().insertMoviesCategories(new MoviesCategoriesModel("-1", "Favorite", "0", "0"),
        new MoviesCategoriesModel("10", "Action", "0", "2"), new MoviesCategoriesModel("11", "Comedy", "0", "1"));
  }

  @After
  public void tearDown() {
    shadowOf(Looper.getMainLooper()).idle(); // ButterKnife enables clicks again in a posted task, static across tests
  }

  private static ZalDao dao() {
    return ZalApp.getDatabase().dao();
  }

  /** Opens the category as Choose does (MoviesActivity.start) and waits until the list shows rows rows. */
  private MoviesActivity open(String id, String name, int rows) throws Exception {
    // A plain Activity gives start a real context; the intent it fires is taken from that
    // activity's shadow and used to build MoviesActivity, so the extras start puts in are what the
    // screen reads.
    Activity from = Robolectric.setupActivity(Activity.class);
    MoviesActivity.start(from, new MoviesCategoriesModel(id, name, "0", "0"));
    MoviesActivity a = Robolectric.buildActivity(MoviesActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    // Counts laid-out children, not adapter items, so row() can find view holders afterwards; with
    // rows 0 this returns as soon as the list exists, possibly before the server has answered.
    until(() -> list(a).getChildCount() == rows);
    return a;
  }

  private static RecyclerView list(MoviesActivity a) {
    return a.findViewById(R.id.liveMoviesRV);
  }

  private static View row(MoviesActivity a, int pos) {
    // Throws NullPointerException while the position is not laid out; until treats that as false,
    // so this helper can sit inside wait conditions.
    return list(a).findViewHolderForAdapterPosition(pos).itemView;
  }

  private static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  /** Moves the focus to a row as the D-pad does and waits until its info is shown. */
  private static void focus(MoviesActivity a, int pos) throws Exception {
    // The name is read before focus moves and compared with the info pane's name view, so the
    // helper returns only once the focused movie's details have replaced any earlier ones.
    View r = row(a, pos);
    String name = text(r, R.id.tv_channel_name_item);
    r.requestFocus();
    until(() -> name.equals(text(a.getWindow().getDecorView(), R.id.name)));
  }

  /** Runs the main looper, its clock advancing (focus debounce, layout frames), until cond holds (a view not there yet: false). */
  private static void until(BooleanSupplier cond) throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idle(); // also lets a click just made re-enable the next one
    // The deadline is wall-clock time because answers come over real HTTP on other threads; the 5
    // ms sleep gives them time, and each 20 ms idleFor moves the paused looper clock, so a task
    // posted with a 100 ms delay runs on the fifth turn.
    for (long end = System.currentTimeMillis() + 10000; !holds(cond); Thread.sleep(5)) {
      if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }

  /**
   * Only NullPointerException counts as not yet met; any other exception, assertion errors
   * included, propagates and fails the test.
   */
  private static boolean holds(BooleanSupplier cond) {
    try {
      return cond.getAsBoolean();
    } catch (NullPointerException e) {
      return false;
    }
  }

  private static void key(MoviesActivity a, int code) {
    shadowOf(a).setCurrentFocus(a.getWindow().getCurrentFocus()); // Robolectric's getCurrentFocus() reports only this
    // A full press, down then up, goes through the activity's dispatchKeyEvent, so a handler on
    // either event sees it.
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
  }

  private static Intent started() {
    // getNextStartedActivity consumes the intent, so each call gives the next started activity, or
    // null when none was started; the search test's assertNull relies on this.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /**
   * Builds a database row with only the four fields these tests use.
   */
  private static MoviesModel movie(int id, String name, String category, int favorite) {
    MoviesModel m = new MoviesModel();
    m.setId(id);
    m.setName(name);
    m.setCategoryId(category);
    m.setFavorite(favorite);
    return m;
  }

  @Test
  public void browseShowsAndStoresTheCategoryKeepingFavourites() throws Exception {
    // One favourite is in this category and one is in Comedy, to check that loading Action keeps
    // existing favourite flags.
    dao().insertMovies(movie(102, "Night Chase", "10", 1), movie(103, "Funny Days", "11", 1));
    MoviesActivity a = open("10", "Action", 2);
    assertEquals("Action", ((TextView) a.findViewById(R.id.categoryName)).getText().toString());
    assertEquals("Fast Road", text(row(a, 0), R.id.tv_channel_name_item));
    assertEquals("Night Chase", text(row(a, 1), R.id.tv_channel_name_item));
    // The log shows the list was fetched through the portal's movie action for category 10.
    assertTrue(stub.requests().stream().anyMatch(r -> r.matches("/\\?action=movie&.*category_id=10")));
    // Three stored rows are 101 and 102 from the fetched list plus 103 from Comedy; two favourites
    // are 102 and 103, so storing the fetched list kept both flags.
    until(() -> dao().getAllMovies().size() == 3 && dao().getFavoriteMoviesList().size() == 2);
    assertEquals("10", dao().getMovie(101).getCategoryId());
    assertEquals(1, dao().getMovie(102).getFavorite());
    assertEquals(1, dao().getMovie(103).getFavorite());

    // Asks for the same category again through the activity's view model; two logged requests for
    // category 10 prove a second fetch reached the server.
    ViewModelProviders.of(a).get(MovieViewModel.class).requestCategory(new MoviesCategoriesModel("10", "Action", "0", "2"));
    until(() -> stub.requests().stream().filter(r -> r.contains("category_id=10")).count() == 2);
    TestUtil.idleFor(1000); // the second answer replaces the list
    // Still two items, so the second answer replaced the list instead of adding to it.
    assertEquals(2, list(a).getAdapter().getItemCount());
  }

  @Test
  public void focusingAMovieShowsItsInfoFromTheServer() throws Exception {
    MoviesActivity a = open("10", "Action", 2);
    focus(a, 1);
    // The content pane must show the focused movie's name, release date, genres, plot and cast.
    List<String> texts = TestUtil.visibleTexts(a.findViewById(R.id.contentLayout));
    assertTrue(texts.toString(), texts.containsAll(List.of("Night Chase", "2019-10-12", "Action, Thriller",
        "A chase through the city at night.", "C. Runner")));
    // A request with vod_id=102 shows that the details came from the server and not from the
    // stored row.
    assertTrue(stub.requests().toString(), stub.requests().stream().anyMatch(r -> r.contains("vod_id=102")));
  }

  @Test
  public void choosingAMoviePlaysIt() throws Exception {
    MoviesActivity a = open("10", "Action", 2);
    focus(a, 1);
    // Clicking after focus, with the info already loaded, starts PlayerExo with the type, the
    // movie id and the stream URL.
    row(a, 1).performClick();
    Intent i = started();
    assertEquals(PlayerExo.class.getName(), i.getComponent().getClassName());
    assertEquals("movies", i.getStringExtra("type"));
    assertEquals(102, i.getIntExtra("movieId", 0));
    assertEquals("http://portal.example:2082/movie/demo/demo/102.mp4", i.getStringExtra("url"));
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp") // a phone: rows take no focus in touch mode
  public void onAPhoneATapLoadsTheMoviesInfoAndASecondTapPlaysIt() throws Exception {
    MoviesActivity a = open("10", "Action", 2);
    // On a phone, the first tap only loads the info pane; the second tap on the same row plays.
    row(a, 1).performClick();
    until(() -> "Night Chase".equals(text(a.getWindow().getDecorView(), R.id.name)));
    row(a, 1).performClick();
    assertEquals("http://portal.example:2082/movie/demo/demo/102.mp4", started().getStringExtra("url"));
    // Re-enabled before each further click, so the next performClick is not dropped by the block
    // the previous click left.
    TestUtil.enableClicks();
    row(a, 0).performClick(); // selects Fast Road after the focus delay and asks for its info
    while (!"Fast Road".equals(a.currentMovie.getName())) shadowOf(Looper.getMainLooper()).runOneTask();
    TestUtil.enableClicks();
    row(a, 1).performClick(); // Night Chase's info is still the one shown: its stream and its movie
    Intent i = started();
    // The played stream and id follow the info still shown (102), although currentMovie already
    // names Fast Road.
    assertEquals("http://portal.example:2082/movie/demo/demo/102.mp4", i.getStringExtra("url"));
    assertEquals(102, i.getIntExtra("movieId", 0));
  }

  @Test
  public void yellowAddsAndRemovesFavouritesListedInTheFavoriteCategory() throws Exception {
    MoviesActivity a = open("10", "Action", 2);
    focus(a, 0);
    // Yellow on a focused row adds it to favourites, shown by a toast and by the star on the row.
    key(a, KeyEvent.KEYCODE_PROG_YELLOW);
    assertEquals("Movie added to favorite", TestUtil.latestToast());
    // Waits for both the star and the database, because the view and the stored flag are updated
    // separately.
    until(() -> row(a, 0).findViewById(R.id.img_channel_star_item).getVisibility() == View.VISIBLE
        && dao().getFavoriteMoviesList().size() == 1);

    // Category -1 lists favourites from the database: exactly one row, the movie just starred.
    MoviesActivity fav = open("-1", "Favorite", 1);
    assertEquals("Favorite", ((TextView) fav.findViewById(R.id.categoryName)).getText().toString());
    assertEquals("Fast Road", text(row(fav, 0), R.id.tv_channel_name_item));
    focus(fav, 0);
    // Key 3 on a row in the Favorite category removes the favourite, and the row leaves the list.
    key(fav, KeyEvent.KEYCODE_3);
    assertEquals("Movie remove from favorite", TestUtil.latestToast());
    until(() -> list(fav).getChildCount() == 0 && dao().getFavoriteMoviesList().isEmpty());
  }

  @Test
  public void greenSearchesByNameAndAResultCanBeFavouritedAndPlayed() throws Exception {
    MoviesActivity a = open("10", "Action", 2);
    focus(a, 0);
    // Green shows the search field and swaps the list's adapter to AdapterSearch; text is typed
    // only after that swap.
    key(a, KeyEvent.KEYCODE_PROG_GREEN);
    EditText search = a.findViewById(R.id.ed_search);
    assertEquals(View.VISIBLE, search.getVisibility());
    until(() -> list(a).getAdapter() instanceof AdapterSearch);
    // Upper-case CHASE still finds Night Chase, so the match ignores case and leaves one row.
    search.setText("CHASE");
    until(() -> list(a).getChildCount() == 1);
    // The first tap selects Night Chase and asks for its info; the second tap comes before that
    // info arrives, while Fast Road's info is still shown.
    row(a, 0).performClick();
    TestUtil.enableClicks();
    row(a, 0).performClick(); // before its info is in: Fast Road's stream must not play
    assertNull(started());
    assertEquals("Night Chase", text(row(a, 0), R.id.tv_channel_name_item));
    focus(a, 0);
    key(a, KeyEvent.KEYCODE_PROG_YELLOW);
    assertEquals("Movie added to favorite", TestUtil.latestToast());
    until(() -> dao().getFavoriteMoviesList().size() == 1);
    // The stored favourite is the search result (102), not the row focused before the search.
    assertEquals(102, (int) dao().getFavoriteMoviesList().get(0).getId());
    // Blue plays the focused result directly, without a click.
    key(a, KeyEvent.KEYCODE_PROG_BLUE);
    assertEquals("http://portal.example:2082/movie/demo/demo/102.mp4", started().getStringExtra("url"));
  }

  @Test
  public void redOpensTheTrailerOfTheFocusedMovie() throws Exception {
    MoviesActivity a = open("10", "Action", 2);
    focus(a, 0);
    // Red opens the focused movie's trailer as an ACTION_VIEW intent on the catalog's link.
    key(a, KeyEvent.KEYCODE_PROG_RED);
    Intent i = started();
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals("http://www.youtube.com/watch?v=abc123", i.getDataString());
  }

  @Test
  public void upAndDownWrapAroundTheList() throws Exception {
    MoviesActivity a = open("10", "Action", 2);
    focus(a, 0);
    // Up from the first of two rows wraps to the last, and down from the last wraps back to the
    // first.
    key(a, KeyEvent.KEYCODE_DPAD_UP);
    until(() -> "Night Chase".equals(text(a.getWindow().getCurrentFocus(), R.id.tv_channel_name_item)));
    key(a, KeyEvent.KEYCODE_DPAD_DOWN);
    until(() -> "Fast Road".equals(text(a.getWindow().getCurrentFocus(), R.id.tv_channel_name_item)));
  }

  @Test
  public void anEmptyCategoryShowsAnEmptyList() throws Exception {
    MoviesActivity a = open("12", "Empty", 0);
    // open returned as soon as the empty list existed, so this waits for the category 12 request
    // itself.
    until(() -> stub.requests().stream().anyMatch(r -> r.contains("category_id=12")));
    TestUtil.idleFor(1000); // the empty answer arrives
    assertEquals(0, list(a).getAdapter().getItemCount());
    // Key 2 opens search; back then hides the field and leaves the screen open.
    key(a, KeyEvent.KEYCODE_2); // search and back keep the empty list
    key(a, KeyEvent.KEYCODE_BACK);
    assertEquals(View.GONE, a.findViewById(R.id.ed_search).getVisibility());
  }

  @Test
  public void aTappedSearchResultLoadsItsInfoAndCanBeFavouritedAndPlayedEvenFromAnEmptyFavoriteCategory() throws Exception {
    // Both movies are stored but not favourited, so the Favorite list opens empty while search
    // still has them to find.
    dao().insertMovies(movie(101, "Fast Road", "10", 0), movie(102, "Night Chase", "10", 0));
    MoviesActivity a = open("-1", "Favorite", 0);
    key(a, KeyEvent.KEYCODE_2);
    until(() -> list(a).getAdapter() instanceof AdapterSearch);
    ((EditText) a.findViewById(R.id.ed_search)).setText("road");
    until(() -> list(a).getChildCount() == 1);
    row(a, 0).performClick(); // a tap, no focus: selects the movie and loads its info
    until(() -> "Fast Road".equals(text(a.getWindow().getDecorView(), R.id.name)));
    // The info pane's favourite and play buttons act on the movie whose info is shown.
    a.findViewById(R.id.favorite_btn).performClick();
    until(() -> dao().getFavoriteMoviesList().size() == 1);
    a.findViewById(R.id.play_btn).performClick();
    // The stream of 101 confirms that the tapped result was played.
    assertEquals("http://portal.example:2082/movie/demo/demo/101.mp4", started().getStringExtra("url"));
  }
}
