/*
 * Shows one category's series as a list with a preview pane, plus search, favorites, a trailer
 * link and playback, driven by D-pad and colour keys or by touch. SeriesViewModel delivers lists
 * through two LiveData observers that both end in onSeriesLoaded, which refills the shared
 * seriesList behind AdapterSeries. The field series holds the previewed item: a focus updates it
 * after a 300 ms delay, and selecting that same item again starts VodZalPlayer. focusMode switches
 * between the category list ("player") and an AdapterSearch over all series ("search"), and
 * playSeries and favorite read the current item from whichever adapter is installed. Category and
 * all-series lookups run on plain threads and hand their results back through runOnUiThread.
 */
package app.eagle.com.ui.vod.series;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.eagle.com.ui.vod.VodZalPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

import app.viewmodel.SeriesViewModel;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import toast.ToastHelper;

/**
 * Implements the callbacks of both list adapters, and is passed to each adapter as its listener.
 */
public class SeriesActivity extends AppCompatActivity implements AdapterSeries.OnSeriesItemListener, AdapterSearch.OnSearchItemListener {
    @BindView(R.id.item_count)
    TextView item_count;
    @BindView(R.id.favorite_btn)
    LinearLayout favorite_btn;
    @BindView(R.id.movieImage)
    ImageView movieImage;
    @BindView(R.id.liveSeriesRV)
    RecyclerView liveSeriesRV;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.full_screen)
    FrameLayout full_screen;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.movieLinearInfo)
    LinearLayout movieLinearInfo;
    @BindView(R.id.movieLinearInfo2)
    LinearLayout movieLinearInfo2;
    @BindView(R.id.releasedate)
    TextView releasedate;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.genre)
    TextView genre;
    @BindView(R.id.plot)
    TextView plot;
    @BindView(R.id.cast)
    TextView cast;
    @BindView(R.id.director)
    TextView director;
    @BindView(R.id.progressInfo)
    ProgressBar progressInfo;
    @BindView(R.id.trailer_btn)
    LinearLayout trailer_btn;
    /**
     * Non-null only from the moment buildSearch installs it until resetToPlayer drops it;
     * playSeries and favorite use this to pick their source list.
     */
    AdapterSearch searchAdapter;
    /**
     * Pending delayed preview from onItemFocused; each new focus replaces it, and onDestroy
     * cancels it.
     */
    CountDownTimer previewTimer;
    /**
     * Read by openTrailer as a video id that is appended to a YouTube watch URL; null or empty
     * shows a toast instead.
     */
    String trailerUrl;
    private SeriesViewModel viewModel;
    private AdapterSeries seriesAdapter;
    private String sessionKey;
    private String playerKey;
    private String accountId;
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private String searchQuery = "";
    /**
     * Cleared and refilled in place by onSeriesLoaded, never reassigned; seriesAdapter is built
     * from this same reference.
     */
    private ArrayList<SeriesModel> seriesList = new ArrayList<>();
    private AppSettings session;
    /**
     * Index of the current series in seriesList; it starts at 0, so the first non-empty load
     * previews the first item.
     */
    private int selectedPosition;
    /**
     * Category being browsed; it starts as the intent extra and is replaced by each non-null
     * getSeriesCategory result. An id of "-1" makes favorite removal drop the item from the list
     * at once.
     */
    SeriesCategoriesModel category;

    /**
     * Item currently previewed; null until the first non-empty list arrives.
     */
    SeriesModel series;
    /**
     * Set by favorite(); the next onSeriesLoaded skips reselection and clears it.
     */
    Boolean favoriteChanged = false;
    /**
     * Either "player" or "search"; onKeyDown and buildSearch branch on it.
     */
    private String focusMode = "player";

    /**
     * Passes the category as a parcelable extra under "category", the key onCreate reads back.
     */
    public static void start(Context context, SeriesCategoriesModel category) {
        Intent intent = new Intent(context, SeriesActivity.class);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * Leaves search mode: it empties and hides the search field, reinstalls the category adapter
     * and drops searchAdapter, so that playSeries and favorite read seriesList again. It then
     * reloads the list of the current series' category.
     */
    private void resetToPlayer() {
        focusMode = "player";
        ed_search.setText("");
        ed_search.setVisibility(View.GONE);
        liveSeriesRV.setAdapter(seriesAdapter);
        searchAdapter = null;
        // With no current series (an empty category) the list stays as it is.
        if (series == null)
            return;
        viewModel.requestSeriesList(series.getCategoryId());
        loadCategory(series.getCategoryId());
    }

    /**
     * The lookup runs off the UI thread and the assignment runs on it; a null result keeps the
     * previous category.
     */
    private void loadCategory(String categoryId) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                SeriesCategoriesModel m = viewModel.getSeriesCategory(categoryId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (m != null) {
                            category = m;
                        }
                    }
                });
            }
        };
        thread.start();
    }

    private void refreshSearch() {
        searchAdapter.notifyDataSetChanged();
    }

    private void refreshSeries() {
        seriesAdapter.notifyDataSetChanged();
    }

    /**
     * Reached both from the getSeriesList observer and from onSeriesResource on SUCCESS. Example:
     * if the current series has id 42 and sits at index 5 of the new list, selectedPosition
     * becomes 5, the adapter highlights it and the list scrolls there. When series is null, the
     * else branch runs instead, which also clears favoriteChanged.
     */
    private void onSeriesLoaded(List<SeriesModel> seriesModels) {
        Log.e("onSeriesSuccess1", "done, Count : " + seriesModels.size());
        seriesList.clear();
        seriesList.addAll(seriesModels);

        // Keep the current series selected in the reloaded list, unless the reload follows a favorite change
        if (series != null && !favoriteChanged) {
            for (SeriesModel seriesModel : seriesList) {
                if (seriesModel.getId().equals(series.getId())) {
                    selectedPosition = seriesList.indexOf(seriesModel);
                    seriesAdapter.setSelectedPosition(selectedPosition);
                    Log.e("onSeriesSuccess", "done, Count : " + seriesModels.size() + " position: " + selectedPosition);
                    // requireNonNull throws if the RecyclerView has no layout manager.
                    Objects.requireNonNull(liveSeriesRV.getLayoutManager()).scrollToPosition(selectedPosition);
                    break;
                }
            }
        } else {
            favoriteChanged = false;
        }
        seriesAdapter.notifyDataSetChanged();

        if (seriesList.size() > 0) {

            // First non-empty load: the item at selectedPosition becomes the preview and its logo
            // is shown.
            if (series == null) {
                series = seriesList.get(selectedPosition);

                // Shows R.drawable.icon while loading, keeps the image untransformed, caches it on
                // disk and loads it at high priority; the same options are used in selectSeries
                // and onItemFocused.
                RequestOptions requestOptions = new RequestOptions()
                        .dontTransform()
                        .placeholder(R.drawable.icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                Glide.with(this)
                        .load(series.getLogo())
                        .apply(requestOptions)
                        .into(movieImage);
            }
        }

        // The thread only posts back to the UI thread. For example, 12 items give "12 Series", and
        // an empty list hides the counter.
        new Thread() {
            private void showItemCount(List loadedSeries) {
                if (loadedSeries.size() > 0) {
                    item_count.setText(loadedSeries.size() + " Series");
                } else {
                    item_count.setVisibility(View.GONE);
                }

            }

            @Override
            public void run() {
                runOnUiThread(() -> showItemCount(seriesModels));
            }
        }.start();

    }

    /**
     * Hides the progress bar and shows both info panels; the name comes from the field series,
     * while the other texts come from s.
     */
    private void showSeriesInfo(SeriesModel s) {
        progressInfo.setVisibility(View.GONE);
        movieLinearInfo.setVisibility(View.VISIBLE);
        movieLinearInfo2.setVisibility(View.VISIBLE);

        releasedate.setText(s.getDate());
        name.setText(series.getName());
        genre.setText(s.getGenre());
        plot.setText(s.getPlot());
        cast.setText(s.getCast());
        director.setText(s.getDirector());
    }

    public String deviceType;

    /**
     * Resolves the current series' category off the UI thread; then, on the UI thread, it stores
     * the category, shows its name and starts VodZalPlayer with the series and category extras. If
     * the lookup returns null, nothing is launched.
     */
    public void openVodPlayer() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                SeriesCategoriesModel m = viewModel.getSeriesCategory(series.getCategoryId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (m != null) {
                            category = m;
                            categoryName.setText(m.getName());
                            Intent intent = new Intent(SeriesActivity.this, VodZalPlayer.class);

                            intent.putExtra("type", "series");
                            intent.putExtra("seriesId", series.getId());
                            Log.e("SeriesDebug", String.valueOf(series.getId()));
                            intent.putExtra("categoryId", series.getCategoryId());
                            intent.putExtra("categoryName", m.getName());
                            intent.putExtra("seriesName", series.getName());
                            intent.putExtra("seriesImg", series.getLogo());

                            startActivity(intent);
                            Log.d("SeriesDebug", "start Vod by set the data of serirs");
                        }
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Types 1 and 2 get the TV layout and 0 gets the phone layout; any other value sets no
        // layout and leaves deviceType null.
        switch (ZalApp.getDeviceType(this)) {
            case 1:
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_series_tv);
                break;
            case 0:
                deviceType = "mobile";
                setContentView(R.layout.activity_series_phone);
                break;
        }
        // Has to follow setContentView, because the binding looks up the inflated views by id.
        ButterKnife.bind(this);
        session = ZalApp.getSettings();
        accountId = session.getAccountId();
        sessionKey = session.getSessionKey();
        playerKey = session.getPlayerKey();
        viewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);

        // LiveData delivers values only once the activity is at least started, which is after
        // onCreate has created seriesAdapter below.
        viewModel.getSeriesResults().observe(this, this::onSeriesResource);
        viewModel.getSeriesList().observe(this, this::onSeriesLoaded);
        // The category extra is required here: its id drives the first list request and the
        // category lookup, and the whole model is passed to selectCategory.
        if (getIntent() != null) {
            category = getIntent().getParcelableExtra("category");
            viewModel.requestSeriesList(category.getId());
            loadCategory(category.getId());
            viewModel.selectCategory(category);
        }
        seriesAdapter = new AdapterSeries(this, seriesList, this);
        liveSeriesRV.setAdapter(seriesAdapter);

        // Keeps the screen on, hides the status bar and makes the navigation bar translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * A null resource, an ERROR, any other status, or SUCCESS with null data leaves the list
     * unchanged.
     */
    public void onSeriesResource(Resource<List<SeriesModel>> resource) {

        if (resource != null)
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null)
                        onSeriesLoaded(resource.data);
                    break;
                case ERROR:
                    Log.d("SeriesDebug", "get Error data");
                    break;

            }
    }

    /**
     * Both null and empty ids show the toast; otherwise the watch URL goes to whatever app handles
     * ACTION_VIEW for it.
     */
    void openTrailer() {
        if (trailerUrl == null) {
            ToastHelper.makeText(this, "No Youtube Trailer").show();
            return;
        }
        if (TextUtils.isEmpty(trailerUrl)) {
            ToastHelper.makeText(this, "No Youtube Trailer").show();
            return;
        }
        String videoUrl = "http://www.youtube.com/watch?v=" + trailerUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(videoUrl));
        startActivity(intent);
    }

    /**
     * Works in two steps: choosing an item that isn't current makes it current, loads its logo and
     * requests its info; choosing the current item again opens the player. The position argument
     * is not read, so playSeries passes 1.
     */
    @Override
    public void selectSeries(SeriesModel s, int position) {
        viewModel.selectSeries(s);
        Log.d("passSeries", s.toString());
        if (series.equals(s)) {
            openVodPlayer();
            // Posting runs the adapter refresh after the current event has been handled.
            liveSeriesRV.post(() -> {
                refreshSeries();
            });
        } else {
            series = s;
            RequestOptions requestOptions = new RequestOptions()
                    .dontTransform()
                    .placeholder(R.drawable.icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);
            Glide.with(this)
                    .load(series.getLogo())
                    .apply(requestOptions)
                    .into(movieImage);
            Log.e("SeriesTrace", "3");
            viewModel.requestSeriesInfo(series.getId().toString());
        }
    }


    /**
     * A pick from the search results becomes current and opens the player directly, with no
     * preview step.
     */
    @Override
    public void onItemSelected(SeriesModel s) {
        series = s;
        series = s;
        openVodPlayer();
        liveSeriesRV.post(() -> refreshSearch());
    }

    /**
     * Each focus restarts a 300 ms timer whose 100 ms ticks do nothing. Example: focusing three
     * items 100 ms apart cancels the first two timers, so only the third is previewed, 300 ms
     * after it got focus.
     */
    @Override
    public void onItemFocused(SeriesModel model, int position) {
        if (previewTimer != null)
            previewTimer.cancel();
        // Short delay so that quickly scrolling through items does not load every one of them
        previewTimer = new CountDownTimer(300, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                series = model;
                RequestOptions requestOptions = new RequestOptions()
                        .dontTransform()
                        .placeholder(R.drawable.icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                Glide.with(SeriesActivity.this)
                        .load(series.getLogo())
                        .apply(requestOptions)
                        .into(movieImage);
                viewModel.requestSeriesInfo(model.getId().toString());
                showSeriesInfo(series);
            }
        }.start();
    }

    /**
     * Enters search mode at once, loads all series off the UI thread, and then buildSearch
     * installs AdapterSearch over them.
     */
    @OnClick(R.id.search_btn)
    public void showSearch() {
        focusMode = "search";
        ed_search.setVisibility(View.VISIBLE);
        ed_search.requestFocus();

        Thread thread = new Thread() {

            private void buildSearch(ArrayList series) {
                // Search may have been left (back) while the list was loading.
                if (!focusMode.equals("search"))
                    return;
                searchAdapter = new AdapterSearch(series, SeriesActivity.this, SeriesActivity.this);
                liveSeriesRV.setAdapter(searchAdapter);

                // Empty text applies no filter, so erasing the query leaves the last filtered
                // results on screen.
                ed_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s)) {
                            searchAdapter.getFilter().filter(s);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)) {
                            searchAdapter.getFilter().filter(s.toString());
                        }
                    }
                });
                ed_search.requestFocus();
            }

            @Override
            public void run() {
                ArrayList<SeriesModel> series = (ArrayList<SeriesModel>) viewModel.getAllSeries();
                runOnUiThread(() -> buildSearch(series));
            }
        };
        thread.start();


    }

    /**
     * Cancelling the timer stops a pending onFinish from touching views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (previewTimer != null)
            previewTimer.cancel();
        super.onDestroy();
    }

    /**
     * In search mode, back returns to the category list instead of closing the activity. Up and
     * down wrap around the list, and keys 1–4 and the red, green, yellow and blue keys open the
     * trailer, open search, toggle the favorite and play.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (focusMode.equals("search")) {
                    resetToPlayer();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_UP:
                if (focusMode.equals("player")) {
                    if (seriesAdapter.getSelectedPosition() == 0) { // Up key from first item wraps to the last one
                        seriesAdapter.setSelectedPosition(seriesList.size() - 1);
                        liveSeriesRV.getLayoutManager().scrollToPosition(seriesList.size() - 1);
                        seriesAdapter.notifyDataSetChanged();
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
                // in search mode the up key is handled like the down key
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down on a list with a single item moves focus to the favorite button.
                if (getCurrentFocus().getId() == R.id.linear_channel_item && seriesAdapter.getItemCount() == 1) {
                    favorite_btn.requestFocus();
                    return true;
                }

                if (focusMode.equals("player")) {
                    // Example: with 10 items and position 9 selected, down selects 0 and scrolls
                    // to the top.
                    if (seriesAdapter.getSelectedPosition() == seriesList.size() - 1) { // Down key from last item wraps to the first one
                        seriesAdapter.setSelectedPosition(0);
                        liveSeriesRV.getLayoutManager().scrollToPosition(0);
                        seriesAdapter.notifyDataSetChanged();
                        return true;
                    }
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_PROG_RED:
                openTrailer();
                return true;
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_PROG_GREEN:
                showSearch();
                return true;
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_PROG_YELLOW:
                favorite();
                return true;
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_PROG_BLUE:
                playSeries();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The fullscreen and immersive flags are applied again each time the window regains focus; in
     * sticky immersive mode a swipe shows the bars only for a short time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Takes the highlighted item of the active list and passes it to selectSeries, so the first
     * press on a new item previews it and a second press plays it.
     */
    @OnClick(R.id.play_btn)
    public void playSeries() {
        if (seriesList.size() == 0)
            return;
        SeriesModel s;
        if (searchAdapter == null)
            s = seriesList.get(seriesAdapter.getSelectedPosition());
        else if (searchAdapter.getFocusedPosition() == -1 || searchAdapter.getFocusedPosition() >= searchAdapter.getItemCount())
            return; // no result focused yet, or the results shrank below it
        else
            s = searchAdapter.getFilteredItems().get(searchAdapter.getFocusedPosition());
        if (s == null)
            return;
        selectSeries(s, 1);
    }

    /**
     * Picks the item the same way playSeries does, then toggles its favorite state depending on
     * whether getFavorite() is 1.
     */
    @OnClick(R.id.favorite_btn)
    public void favorite() {
        if (seriesList.size() == 0)
            return;
        SeriesModel s;
        if (searchAdapter == null)
            s = seriesList.get(seriesAdapter.getSelectedPosition());
        else if (searchAdapter.getFocusedPosition() == -1 || searchAdapter.getFocusedPosition() >= searchAdapter.getItemCount())
            return;
        else
            s = searchAdapter.getFilteredItems().get(searchAdapter.getFocusedPosition());
        if (s == null)
            return;
        // Makes the next list reload skip reselecting and scrolling to the current series.
        favoriteChanged = true;
        if (s.getFavorite() == 1) {
            ToastHelper.makeText(this, "Series remove from favorite", Toast.LENGTH_LONG, 3).show();
            viewModel.removeFavorite(s);
            if (category.getId().equals("-1")) {
                seriesList.remove(s);
                seriesAdapter.notifyDataSetChanged();
            }
        } else {
            ToastHelper.makeText(this, "Series added to favorite", Toast.LENGTH_LONG, 3).show();
            viewModel.addFavorite(s);
        }
    }
}
