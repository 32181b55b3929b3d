/*
 * Lists the latest live, movie or series additions. Three tabs switch between them, and a chosen
 * item is played from a stream URL. Each tab carries its type as a tag, and focusing or clicking
 * it shows the spinner and moves the single LiveData subscription to that type. When that
 * subscription delivers rows, they are copied into the list that the adapter shares. A click on an
 * item comes back through onItemClick, which builds the stream URL from the saved account. D-pad
 * handling switches the tabs' focusability so that up and down keys stay inside the list.
 */
package app.eagle.com.ui.lastUpdate;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.lastUpdateModel;
import app.eagle.com.ui.exo.PlayerExo;

import app.viewmodel.SeriesViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Eagle.appname.R;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class LastUpdateActivity extends AppCompatActivity implements AdapterLastUpdate.OnItemClickListener {

    /**
     * Saved account settings; onItemClick reads the server and credentials from them for every
     * URL.
     */
    AppSettings account;
    String username;
    String password;


    private ZalDB db;
    private SeriesViewModel viewModel;
    private AdapterLastUpdate adapter;
    /**
     * The type loaded first; "series" matches the tab that gets focus at the end of onCreate.
     */
    private String currentType = "series";
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<lastUpdateModel> items = new ArrayList<>();
    @BindView(R.id.liveImage)
    ImageView liveImage;
    @BindView(R.id.moviesImage)
    ImageView moviesImage;
    @BindView(R.id.seriesImage)
    ImageView seriesImage;
    @BindView(R.id.seriesText)
    TextView seriesText;
    @BindView(R.id.moviesText)
    TextView moviesText;
    @BindView(R.id.liveText)
    TextView liveText;
    @BindView(R.id.linearLive)
    LinearLayout linearLive;
    @BindView(R.id.linearMovies)
    LinearLayout linearMovies;
    @BindView(R.id.linearSeries)
    LinearLayout linearSeries;
    @BindView(R.id.iconsLayout)
    LinearLayout iconsLayout;
    @BindView(R.id.last_update_rv)
    RecyclerView laRecyclerView;
    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;
    @BindView(R.id.last_update_title)
    TextView last_update_title;


    /**
     * Wraps text in a font tag for Html.fromHtml, e.g. colorText("ADD", "#D8A006") gives "<font
     * color=#D8A006>ADD</font>".
     */
    private String colorText(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only types 0, 1 and 2 set a layout here.
        switch (ZalApp.getDeviceType(this)){
            case 0:
                setContentView(R.layout.activity_last_update_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_last_update_tv);
                break;
        }
        ButterKnife.bind(this);

        // Must exist before observeLastUpdates, which asks it for data.
        viewModel = new ViewModelProvider(this).get(SeriesViewModel.class);

        account = ZalApp.getSettings();
        username = account.getUsername();
        password = account.getPassword();

        // Stays visible until showItems hides it once the first rows arrive.
        loginLoadingView.setVisibility(View.VISIBLE);
        // Every tab focus or click observes its type instead of the type shown before.
        observeLastUpdates(currentType);

        // Creating the adapter after the first observe still works, because LiveData only delivers
        // once the activity is at least started, and that happens after onCreate.
        adapter = new AdapterLastUpdate(this, items, this);
        laRecyclerView.setAdapter(adapter);

        db = ZalApp.getDatabase();
        // These tags are the exact type strings passed to getLastUpdates and checked again in
        // onItemClick.
        linearLive.setTag("live");
        linearMovies.setTag("movie");
        linearSeries.setTag("series");
        setupCategoryTab(linearLive, liveImage, liveText);
        setupCategoryTab(linearMovies, moviesImage, moviesText);
        setupCategoryTab(linearSeries, seriesImage, seriesText);
        // If this moves focus to the series tab, its focus listener loads "series" again and
        // replaces the first subscription.
        linearSeries.requestFocus();

        String last = colorText("Last", "#FFFFFF");
        String add = colorText("ADD", "#D8A006");
        // Shows "Last ADD", with the first word in white and the second in gold.
        last_update_title.setText(Html.fromHtml(last + " "+ add));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // The tab's tag is the content type whose latest additions get loaded
    private void setupCategoryTab(LinearLayout tab, ImageView icon, TextView label) {

        // D-pad navigation onto a tab loads its type without a press; moving away does nothing.
        tab.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    loginLoadingView.setVisibility(View.VISIBLE);
                    observeLastUpdates(v.getTag().toString());
                }
            }
        });
        // Touch or select does the same, so a tab that already has focus can still reload.
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginLoadingView.setVisibility(View.VISIBLE);
                observeLastUpdates(v.getTag().toString());

            }
        });
    }

    /**
     * The LiveData now being observed, kept only so the next switch can detach from it.
     */
    private LiveData<List<lastUpdateModel>> shownUpdates;

    /** Shows the rows of one type; the rows of the type shown before are no longer observed. */
    private void observeLastUpdates(String type) {
        if (shownUpdates != null) {
            // Removes every observer this activity holds on the old LiveData, so rows of the old
            // type can no longer overwrite the list.
            shownUpdates.removeObservers(this);
        }
        shownUpdates = viewModel.getLastUpdates(type);
        shownUpdates.observe(this, items -> showItems(items));
    }

    /**
     * Replaces the shared list's contents, hides the spinner and scrolls back to the first row.
     */
    private void showItems(List<lastUpdateModel> items) {
        Log.e("updateType", String.valueOf(items.size()));
        loginLoadingView.setVisibility(View.GONE);
        this.items.clear();
        // Notifying after the clear as well as after the add keeps the adapter's count in step
        // with the list at each step.
        adapter.notifyDataSetChanged();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        laRecyclerView.scrollToPosition(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        View view = getCurrentFocus();

        // While moving up or down from a list item the tabs stay out of focus search
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // With nothing focused, up and down leave the tabs as they are.
                if (view != null) {
                linearSeries.setFocusable(!(view.getId() == R.id.linear_series_category_item));
                linearSeries.setFocusableInTouchMode(!(view.getId() == R.id.linear_series_category_item));
                linearLive.setFocusable(!(view.getId() == R.id.linear_series_category_item));
                linearLive.setFocusableInTouchMode(!(view.getId() == R.id.linear_series_category_item));
                linearMovies.setFocusable(!(view.getId() == R.id.linear_series_category_item));
                linearMovies.setFocusableInTouchMode(!(view.getId() == R.id.linear_series_category_item));
            }
                break;
            default:
                linearSeries.setFocusable(true);
                linearSeries.setFocusableInTouchMode(true);
                linearLive.setFocusable(true);
                linearLive.setFocusableInTouchMode(true);
                linearMovies.setFocusable(true);
                linearMovies.setFocusableInTouchMode(true);
                break;
        }

        // Always passes the key on, so the default focus movement still happens after the change.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(lastUpdateModel item) {
        String type = item.getType();
        Log.e("adsfsdf", type);
        String url = "";
        switch (type) {
            case "live":
                url = account.getServerUrl() + "/live/" + account.getUsername() + "/" + account.getPassword() + "/" + item.getId() + ".ts";
                break;

            case "movie":
                url = account.getServerUrl() + "/movie/" + account.getUsername() + "/" + account.getPassword() + "/" + item.getId() + "." + item.getContainer();
                Log.e("adsfsdf", url);
                break;

            case "series":
                url = account.getServerUrl() + "/series/" + account.getUsername() + "/" + account.getPassword() + "/" + item.getId() + "." + item.getContainer();
                break;

            default:
                return;
        }
        PlayerExo.launchUrl(this, url, item.getName());
    }

}
