/*
 * Exercises SeriesActivity under Robolectric in a TV configuration. Before each test, PortalStub
 * serves stubs/catalog.json and activated settings are stored. The screen is built directly from
 * an intent that carries the category, which open also stores first. Tests read the activity's
 * fields (liveSeriesRV, ed_search, searchAdapter and the info views) directly. Time moves only
 * through advance and key, which step the looper clock in 50 ms slices with short real sleeps, so
 * background database and network work can land between slices.
 */
package app.eagle.com.ui.vod.series;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import app.eagle.com.ShadowTvResources;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;
import com.Eagle.appname.R;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.PortalStub;

/** The series screen on a TV, as Choose opens it for a category, driven by the remote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television", shadows = ShadowTvResources.class)
public class SeriesActivityTest {
  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
    // The returned server is not kept: later calls to PortalStub.start() return the same instance,
    // whose request log this call has emptied.
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    TestUtil.storeActivatedSettings();
  }


  /** Opens the category as Choose does (its categories are stored by then) and waits for the first series row. */
  public static SeriesActivity open(String id, String name, String firstRow) throws Exception {
    SeriesCategoriesModel category = new SeriesCategoriesModel(id, name, "0", "0");
    ZalApp.getDatabase().dao().insertSeriesCategories(category);
    // The category travels as the "category" extra of an explicit intent, so no launcher activity
    // is involved.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class).putExtra("category", category);
    SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
    // Waits up to 5000 ms until the first row's title is visible in the list.
    TestUtil.idleMainLooperUntil(() -> TestUtil.visibleTexts(a.liveSeriesRV).contains(firstRow), 5000);
    return a;
  }

  /** Runs the main looper's clock forward (timers) while background work lands. */
  static void advance(long ms) throws InterruptedException {
    // Rounds up to whole 50 ms slices: advance(100) is two slices and advance(400) is eight, each
    // followed by a 5 ms real sleep.
    for (long t = 0; t < ms; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(5);
    }
  }

  static void key(SeriesActivity a, int code) throws InterruptedException {
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    // Each key is followed by 100 ms of looper time, so its toast or view change has posted before
    // the test checks.
    advance(100);
  }

  private static SeriesModel stored(int id) {
    // Scans all stored series instead of querying by id; gives null until the row is stored, so
    // wait conditions can test for it.
    for (SeriesModel s : ZalApp.getDatabase().dao().getAllSeries()) if (s.getId() == id) return s;
    return null;
  }

  @Test
  public void browseStoresTheCategorysSeriesKeepsFavouritesAndShowsTheFocusedOnesInfo() throws Exception {
    // Series 301 is a favourite in category 21; it must stay stored, with its flag, after category
    // 20 is loaded.
    SeriesModel favourite = new SeriesModel();
    favourite.setId(301);
    favourite.setName("Old Favourite");
    favourite.setCategoryId("21");
    favourite.setFavorite(1);
    ZalApp.getDatabase().dao().insertSeries(favourite);

    SeriesActivity a = open("20", "Drama", "The Harbour");
    // The request must start with the series action and end with category_id=20, so the list was
    // fetched for that category.
    assertTrue(PortalStub.start().requests().toString(), PortalStub.start().requests().stream()
        .anyMatch(r -> r.startsWith("/?action=series&") && r.endsWith("&category_id=20")));
    TestUtil.idleMainLooperUntil(() -> stored(201) != null && stored(301) != null, 3000);
    assertEquals(1, stored(301).getFavorite());
    // It stays off screen because only category 20's series are listed.
    assertFalse(TestUtil.visibleTexts(a.liveSeriesRV).contains("Old Favourite"));

    advance(400); // the first row has the focus; its info follows a short delay
    // All six info fields must match the catalog's first series once the focus delay has passed.
    assertEquals(List.of("The Harbour", "2018-03-01", "Drama", "Life in a small harbour town.", "E. Sailor, F. Fisher",
        "G. Captain"), List.of(a.name.getText().toString(), a.releasedate.getText().toString(), a.genre.getText().toString(),
        a.plot.getText().toString(), a.cast.getText().toString(), a.director.getText().toString()));
  }

  @Test
  public void key3FavouritesTheSeriesAndKey2SearchesWithoutCrashingOnAResult() throws Exception {
    SeriesActivity a = open("20", "Drama", "The Harbour");
    advance(400);
    // Key 3 on the focused first row marks series 201 as a favourite.
    key(a, KeyEvent.KEYCODE_3);
    assertEquals("Series added to favorite", TestUtil.latestToast());
    TestUtil.idleMainLooperUntil(() -> stored(201).getFavorite() == 1, 3000);
    TestUtil.idleMainLooperUntil(() -> a.liveSeriesRV.getChildAt(0).findViewById(R.id.img_channel_star_item).getVisibility() == View.VISIBLE, 3000);

    key(a, KeyEvent.KEYCODE_2);
    assertEquals(View.VISIBLE, a.ed_search.getVisibility());
    TestUtil.idleMainLooperUntil(() -> a.searchAdapter != null, 3000);
    key(a, KeyEvent.KEYCODE_PROG_YELLOW); // no result yet: nothing to favourite
    a.ed_search.setText("harb");
    TestUtil.idleMainLooperUntil(() -> a.searchAdapter.getItemCount() == 1 && TestUtil.visibleTexts(a.liveSeriesRV).contains("The Harbour"), 3000);
    a.liveSeriesRV.getChildAt(0).findViewById(R.id.linear_channel_item).requestFocus(); // DOWN onto the result
    // The same key on the search result removes the favourite, so the toggle also works on search
    // rows.
    key(a, KeyEvent.KEYCODE_3);
    assertEquals("Series remove from favorite", TestUtil.latestToast());
    TestUtil.idleMainLooperUntil(() -> stored(201).getFavorite() == 0, 3000);
  }

  @Test
  public void key1WithoutATrailerSaysSoAndOpensNothing() throws Exception {
    SeriesActivity a = open("20", "Drama", "The Harbour");
    // Key 1 on the first series shows a toast and starts no activity, because that series has no
    // trailer.
    key(a, KeyEvent.KEYCODE_1);
    assertEquals("No Youtube Trailer", TestUtil.latestToast());
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  @Test
  public void searchAndBackKeepAnEmptyCategory() throws Exception {
    // open is not used because it waits for a first row that this category never shows; the
    // category is passed without being stored.
    SeriesCategoriesModel empty = new SeriesCategoriesModel("21", "Empty", "0", "0");
    SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class).putExtra("category", empty)).setup().get();
    key(a, KeyEvent.KEYCODE_2);
    key(a, KeyEvent.KEYCODE_BACK);
    assertEquals(View.GONE, a.ed_search.getVisibility());
  }
}
