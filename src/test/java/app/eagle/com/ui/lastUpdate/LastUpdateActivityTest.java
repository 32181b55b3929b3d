/*
 * Robolectric tests of LastUpdateActivity. setUp serves the catalog, stores activated settings,
 * constructs a CategoriesViewModel and opens the screen, then waits for the list to show the
 * series entry. shows() polls the visible texts of last_update_rv against an exact ordered list,
 * and tab() clicks a tab and idles 300 ms.
 */
package app.eagle.com.ui.lastUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.eagle.com.TestUtil;
import app.eagle.com.ui.CategoriesViewModel;
import app.eagle.com.ui.exo.PlayerExo;
import com.Eagle.appname.R;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalStub;

/** The last-update screen over the rows Choose's fetch stores; a click plays the item. */
@RunWith(RobolectricTestRunner.class)
public class LastUpdateActivityTest {
  private LastUpdateActivity a;

  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    TestUtil.storeActivatedSettings();
    // Constructing the view model is enough to start the fetch whose stored rows the list reads;
    // no reference to it is kept.
    new CategoriesViewModel(); // the fetch Choose starts
    a = Robolectric.buildActivity(LastUpdateActivity.class).setup().get();
    // Before any tab is clicked, the list must show exactly this one series entry.
    shows("The Harbour - New Season");
  }

  private List<String> list() {
    return TestUtil.visibleTexts(a.findViewById(R.id.last_update_rv));
  }

  private void shows(String... names) throws InterruptedException {
    // equals checks both order and count, so an extra or reordered row keeps the wait going until
    // the 10000 ms limit.
    TestUtil.idleMainLooperUntil(() -> list().equals(Arrays.asList(names)), 10000);
  }

  private void tab(int id) throws InterruptedException {
    a.findViewById(id).performClick();
    TestUtil.idleFor(300);
  }

  @Test
  public void tabsShowTheLatestAndAClickPlaysIt() throws Exception {
    tab(R.id.linearLive);
    shows("Sport Live");
    tab(R.id.linearMovies);
    shows("Fast Road", "Funny Days");
    RecyclerView rv = a.findViewById(R.id.last_update_rv);
    // Clicking the first movie row must start PlayerExo with Fast Road's URL and title as extras.
    rv.getChildAt(0).findViewById(R.id.linear_series_category_item).performClick();
    Intent started = shadowOf(a).getNextStartedActivity();
    assertEquals(PlayerExo.class.getName(), started.getComponent().getClassName());
    assertEquals("http://portal.example:2082/movie/demo/demo/101.mp4", started.getStringExtra("url"));
    assertEquals("Fast Road", started.getStringExtra("title"));
    PlayerExo player = Robolectric.buildActivity(PlayerExo.class, started).setup().get();
    TestUtil.idleMainLooperUntil(() -> { // the player's work is timed, so the clock runs too
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
      return player.findViewById(R.id.loadingView).getVisibility() == View.GONE;
    }, 10000);
    assertEquals(true, PortalStub.start().requests().contains("/movie/demo/demo/101.mp4"));
  }

  @Test
  public void theContentStartsAtTheTopOfTheWindowWithNoActionBar() {
    assertNull(a.getSupportActionBar());
    int[] at = new int[2];
    ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getLocationInWindow(at);
    // The first child of the content view must sit at window y 0, so nothing takes space above it.
    assertEquals(0, at[1]);
  }

  @Test
  public void aLaterFetchKeepsTheChosenTab() throws Exception {
    tab(R.id.linearSeries);
    tab(R.id.linearLive);
    tab(R.id.linearMovies);
    shows("Fast Road", "Funny Days");
    for (int i = 0; i < 5; i++) { // each fetch rewrites the rows; earlier tabs must not come back
      new CategoriesViewModel();
      TestUtil.idleFor(1500);
      // Checking after each 1500 ms idle catches a rewrite that lands late and switches the list
      // back to an earlier tab.
      assertEquals(Arrays.asList("Fast Road", "Funny Days"), list());
    }
  }
}
