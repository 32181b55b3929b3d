/*
 * Drives the main menu activity Choose under Robolectric as a user would, against a portal stub
 * serving a fixed catalog, with settings stored as for an activated install. Tests open the
 * activity, click tiles and list rows, fill the password dialogs and press back. They then check
 * the lists on screen, the activities started, the toasts, the stored settings and the app
 * database rows, read with raw SQL. Waits go through the main looper, since fetched data is posted
 * there.
 */
package app.eagle.com.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.eagle.com.TestUtil;
import app.eagle.com.ZalApp;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.eagle.com.ui.lastUpdate.LastUpdateActivity;
import app.eagle.com.ui.login.Login;
import app.eagle.com.ui.newLive.NewLiveActivity;
import app.eagle.com.ui.vod.movies.MoviesActivity;
import app.eagle.com.ui.vod.series.SeriesActivity;
import com.Eagle.appname.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.PortalStub;

/** The main menu as its user drives it: categories, opening them, the settings panel, the D-pad walk. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTest {
  @Before
  public void setUp() throws Exception {
    // Runs first so a click debounce left over from the previous test cannot swallow this test's
    // first click. The settings are stored before any activity is built, as they must be.
    TestUtil.enableClicks();
    PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    TestUtil.storeActivatedSettings();
  }

  private static Choose open() throws InterruptedException {
    Choose a = Robolectric.buildActivity(Choose.class).setup().get();
    // The menu counts as ready once the fetched live category "Sports" is on screen; up to 5
    // seconds are allowed.
    TestUtil.idleMainLooperUntil(() -> texts(a.liveCategoriesRV).contains("Sports"), 5000);
    return a;
  }

  private static List<String> texts(View v) {
    return TestUtil.visibleTexts(v);
  }

  private static void click(View v) throws InterruptedException {
    v.performClick();
    // A short idle after each click lets the resulting posts run and the debounce reset before the
    // next click.
    TestUtil.idleFor(50);
  }

  /**
   * Waits for the text, then clicks the first laid-out row whose texts contain it; rows scrolled
   * out of view are not searched.
   */
  private static void clickRow(RecyclerView rv, String text) throws InterruptedException {
    TestUtil.idleMainLooperUntil(() -> texts(rv).contains(text), 3000);
    for (int i = 0; i < rv.getChildCount(); i++) {
      if (texts(rv.getChildAt(i)).contains(text)) { click(rv.getChildAt(i)); return; }
    }
    fail("no row " + text);
  }

  private static Intent next(Choose a) {
    // Robolectric's queue of started activities gives up one intent per call, so each call sees
    // the next activity started since the last call.
    return shadowOf(a).getNextStartedActivity();
  }

  /** Types into the password dialog shown last and presses OK. */
  private static void passwordDialog(String... entries) throws InterruptedException {
    View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    int[] ids = {R.id.et_pass, R.id.et_new_pass, R.id.et_confirm_pass};
    // Entries fill the old, new and confirm fields in that order; with one entry only the first
    // field is set.
    for (int i = 0; i < entries.length; i++) ((EditText) d.findViewById(ids[i])).setText(entries[i]);
    click(d.findViewById(R.id.tv_ok));
  }

  private static List<String> column(String sql) {
    List<String> out = new ArrayList<>();
    // Returns each row's first column as a string, in the order the query returns them.
    try (Cursor c = ZalApp.getDatabase().query(sql, null)) {
      while (c.moveToNext()) out.add(c.getString(0));
    }
    return out;
  }

  @Test
  public void categoriesAreFetchedStoredAndListedWithFavoriteFirst() throws Exception {
    Choose a = open();
    // Live categories are listed on open, while the movie and series lists fill only after their
    // tiles are clicked; four last-update rows get stored.
    assertEquals(Arrays.asList("Favorite", "News", "Sports", "Radio"), texts(a.liveCategoriesRV));
    click(a.movieImage);
    TestUtil.idleMainLooperUntil(() -> texts(a.vodCategoriesRV).contains("Comedy"), 3000);
    assertEquals(Arrays.asList("Favorite", "Action", "Comedy"), texts(a.vodCategoriesRV));
    click(a.seriesImage);
    TestUtil.idleMainLooperUntil(() -> texts(a.seriesCategoriesRV).contains("Drama"), 3000);
    assertEquals(Arrays.asList("Favorite", "Drama"), texts(a.seriesCategoriesRV));
    TestUtil.idleMainLooperUntil(() -> column("SELECT id FROM last_updates").size() == 4, 3000);
    assertTrue(column("SELECT name FROM last_updates").contains("The Harbour - New Season"));
    assertTrue(PortalStub.start().requests().contains("/snap/getlastdr.php"));
  }

  @Test
  public void aRefreshTakesTheServersCategoryAndKeepsItsLock() throws Exception {
    // A stored, locked category with a stale name: the refresh must take the server's name "News"
    // yet keep isLocked at 1.
    LiveCategoryModel stored = new LiveCategoryModel("1", "Old News", "0");
    stored.setIsLocked(1);
    ZalApp.getDatabase().getCategoryDao().insertLiveCategories(stored);
    open();
    TestUtil.idleMainLooperUntil(() -> column("SELECT isLocked FROM live_categories WHERE id = '1'").equals(Arrays.asList("1")), 3000);
    assertEquals(Arrays.asList("News"), column("SELECT name FROM live_categories WHERE id = '1'"));
  }

  @Test
  public void eachTileAndCategoryOpensItsScreen() throws Exception {
    Choose a = open();
    clickRow(a.liveCategoriesRV, "Sports");
    Intent i = next(a);
    assertEquals(NewLiveActivity.class.getName(), i.getComponent().getClassName());
    // The intent carries the clicked category as a parcelable extra; the ids are those the catalog
    // gives Sports, the radio tile, Comedy and Drama.
    assertEquals("2", i.<LiveCategoryModel>getParcelableExtra("category").getId());
    click(a.RadioImage);
    i = next(a);
    assertEquals(NewLiveActivity.class.getName(), i.getComponent().getClassName());
    assertEquals("604", i.<LiveCategoryModel>getParcelableExtra("category").getId());
    click(a.movieImage);
    clickRow(a.vodCategoriesRV, "Comedy");
    i = next(a);
    assertEquals(MoviesActivity.class.getName(), i.getComponent().getClassName());
    assertEquals("11", i.<MoviesCategoriesModel>getParcelableExtra("category").getId());
    click(a.seriesImage);
    clickRow(a.seriesCategoriesRV, "Drama");
    i = next(a);
    assertEquals(SeriesActivity.class.getName(), i.getComponent().getClassName());
    assertEquals("20", i.<SeriesCategoriesModel>getParcelableExtra("category").getId());
    click(a.lastupdateImage);
    assertEquals(LastUpdateActivity.class.getName(), next(a).getComponent().getClassName());
  }

  @Test
  public void settingsHelpPlayerSwitchesRebootAndClearDisk() throws Exception {
    // Stored before open so the help panel shows it as the expiry date, beside the user name, PIN,
    // MAC and device details.
    ZalApp.getSettings().setActiveTime("2030-01-31");
    Choose a = open();
    click(a.settingImage);
    click(a.tv_help);
    List<String> help = texts(a.help_View);
    for (String s : new String[] {"demo", "1234", "00:1A:79:00:00:01", "2030-01-31", android.os.Build.MANUFACTURER,
        android.os.Build.MODEL + " - " + android.os.Build.VERSION.RELEASE}) {
      assertTrue(s + " in " + help, help.contains(s));
    }
    // Back closes the help view and leaves the settings panel shown.
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(View.VISIBLE, a.customizeSettingsView.getVisibility());

    click(a.findViewById(R.id.tv_change_player));
    // Choosing VLC stores player type 2 and shows the confirmation toast.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_vlc));
    assertEquals("The PLayer Has Peen Changed ", TestUtil.latestToast());
    assertEquals(2, settings.AppSettings.getPlayerType());

    click(a.newPlayer);
    a.switchEpg.performClick();
    a.switchTVguide.performClick();
    click(a.linearReboot);
    assertTrue(a.checkboxReboot.isChecked());
    // A file under the cache's img directory shows that clearing the disk removes the whole
    // directory.
    new File(a.getCacheDir(), "img").mkdirs();
    new File(a.getCacheDir(), "img/1.png").createNewFile();
    click(a.linearClearDisk);
    assertEquals("Disk Cleared", TestUtil.latestToast());
    assertFalse(new File(a.getCacheDir(), "img").exists());

    // A fresh activity reads the switches back from storage, so the checks below prove the earlier
    // clicks were saved.
    Choose again = open();
    click(again.settingImage);
    assertTrue(again.newPlayer.isChecked());
    assertTrue(again.switchEpg.isChecked());
    assertTrue(again.switchTVguide.isChecked());
    assertTrue(ZalApp.getSettings().isNewPlayer());
  }

  @Test
  public void lockAndUnlockALiveCategoryAfterThePassword() throws Exception {
    Choose a = open();
    click(a.settingImage);
    click(a.tv_lock_category);
    // A wrong password only shows a toast. "0000" is the password this test expects on a fresh
    // install, and it opens the category menu.
    passwordDialog("1111");
    assertEquals("wrong password", TestUtil.latestToast());
    passwordDialog("0000");
    assertEquals(View.VISIBLE, a.categoryLayoutMenu.getVisibility());
    // Clicking a row toggles its lock: News becomes locked here and is hidden from the live list,
    // and the second pass below unlocks it.
    clickRow(a.rv_categoryS, "News");
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    TestUtil.idleMainLooperUntil(() -> column("SELECT id FROM live_categories WHERE isLocked = 1").equals(Arrays.asList("1")), 3000);
    click(a.liveImage);
    assertEquals(Arrays.asList("Favorite", "Sports", "Radio"), texts(a.liveCategoriesRV));
    click(a.settingImage);

    click(a.tv_lock_category);
    passwordDialog("0000");
    clickRow(a.rv_categoryS, "News");
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    click(a.liveImage);
    assertEquals(Arrays.asList("Favorite", "News", "Sports", "Radio"), texts(a.liveCategoriesRV));
  }

  @Test
  public void changePasswordThenSignOut() throws Exception {
    Choose a = open();
    click(a.settingImage);
    click(a.findViewById(R.id.tv_change_pass));
    passwordDialog("0000", "4321", "4322");
    assertEquals("The password is not match", TestUtil.latestToast());
    // With matching new and confirm entries the lock password becomes 4321, so 0000 is refused
    // afterwards, while the account password stays "demo".
    passwordDialog("0000", "4321", "4321");
    assertEquals("Password successfully changed", TestUtil.latestToast());
    click(a.tv_lock_category);
    passwordDialog("0000");
    assertEquals("wrong password", TestUtil.latestToast());
    passwordDialog("4321");
    assertEquals(View.VISIBLE, a.categoryLayoutMenu.getVisibility());
    assertEquals("demo", ZalApp.getSettings().getPassword());

    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    // Signing out starts the login screen, finishes the menu, and clears the stored user name, PIN
    // and live categories.
    click(a.findViewById(R.id.tv_logOut));
    assertEquals(Login.class.getName(), next(a).getComponent().getClassName());
    assertTrue(a.isFinishing());
    assertNull(ZalApp.getSettings().getUsername());
    assertNull(ZalApp.getSettings().getPin());
    TestUtil.idleMainLooperUntil(() -> column("SELECT id FROM live_categories").isEmpty(), 3000);
  }

  @Test
  @Config(qualifiers = "television")
  public void dpadRightAndLeftWalkTheTiles() throws Exception {
    Choose a = open();
    // On a TV layout each right press moves one tile on, and the left presses walk back to live;
    // each step must match exactly one tile.
    for (String step : new String[] {"movies", "series", "radio", "last", "settings"}) {
      a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
      TestUtil.idleFor(20);
      assertEquals(step, where(a));
    }
    for (String step : new String[] {"last", "radio", "series", "movies", "live"}) {
      a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
      TestUtil.idleFor(20);
      assertEquals(step, where(a));
    }
  }

  /** The lists keep the server's order after "Favorite"; one id may come under two types in the last-update list. */
  @Test
  public void serverOrderAndLastUpdatesOfTwoTypesWithOneId() throws Exception {
    PortalStub.start().useCatalog(new File("src/test/resources/choose/catalog-order.json"));
    Choose a = Robolectric.buildActivity(Choose.class).setup().get();
    TestUtil.idleMainLooperUntil(() -> texts(a.liveCategoriesRV).contains("News"), 5000);
    assertEquals(Arrays.asList("Favorite", "Sports", "News"), texts(a.liveCategoriesRV));
    // Waits until both rows that share id 3 are stored, one for each type.
    TestUtil.idleMainLooperUntil(() -> column("SELECT type FROM last_updates WHERE id = '3'").size() == 2, 3000);
  }

  /** The refresh replaces the rows but writes the stored ones back: a locked category stays locked and hidden. */
  @Test
  public void aCategoryRefreshKeepsTheLock() throws Exception {
    LiveCategoryModel news = new LiveCategoryModel("1", "News", "0");
    news.setIsLocked(1);
    ZalApp.getDatabase().getCategoryDao().insertLiveCategories(new LiveCategoryModel("-1", "Favorite", "0"), news);
    Choose a = Robolectric.buildActivity(Choose.class).setup().get();
    // News, stored as locked, must not appear once the refresh has run, and it stays the only
    // locked row.
    TestUtil.idleMainLooperUntil(() -> texts(a.liveCategoriesRV).equals(Arrays.asList("Favorite", "Sports", "Radio")), 5000);
    assertEquals(Arrays.asList("1"), column("SELECT id FROM live_categories WHERE isLocked = 1"));
  }

  /** Without a stored username nothing is requested and the lists stay as stored. */
  @Test
  public void noUsernameNoRequests() throws Exception {
    // Clears the user name stored in setUp; 500 ms of idling gives any request time to reach the
    // stub.
    ZalApp.getSettings().setUsername(null);
    Choose a = Robolectric.buildActivity(Choose.class).setup().get();
    TestUtil.idleFor(500);
    assertEquals(Arrays.asList(), PortalStub.start().requests());
    assertEquals(Arrays.asList(), texts(a.liveCategoriesRV));
  }

  /**
   * Joins one marker for each shown category panel, focused tile or the settings panel, so two at
   * once give a string such as "liveradio" that fails the exact match.
   */
  private static String where(Choose a) {
    StringBuilder s = new StringBuilder();
    if (a.liveCategoriesLO.getVisibility() == View.VISIBLE) s.append("live");
    if (a.vodCategoriesLO.getVisibility() == View.VISIBLE) s.append("movies");
    if (a.seriesCategoriesLO.getVisibility() == View.VISIBLE) s.append("series");
    if (a.RadioImage.hasFocus()) s.append("radio");
    if (a.lastupdateImage.hasFocus()) s.append("last");
    if (a.customizeSettingsView.getVisibility() == View.VISIBLE) s.append("settings");
    return s.toString();
  }
}
