/*
 * Shows the movies of one category in a list beside a panel with the selected movie's poster and
 * info, and plays that movie or opens its trailer. The category arrives as an intent extra;
 * onCreate observes the view model's movie list and info results, and onMoviesLoaded and
 * onInfoLoaded fill the shared movies list and the info panel. Focus or a tap selects a movie
 * after a short timer, which sets currentMovie and requests its info; showInfo then records
 * infoMovie and currentInfo, which playStream uses. Search swaps the list's adapter for a
 * filterable one over all movies, and back restores the category list.
 */
package app.eagle.com.ui.vod.movies;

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
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.vodInfo.Info;
import app.eagle.com.ui.exo.PlayerExo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

import app.viewmodel.MovieViewModel;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import settings.AppSettings;

import toast.ToastHelper;

public class MoviesActivity extends AppCompatActivity implements AdapterMovies.MovieListener, AdapterSearch.SearchListener {

    /**
     * Category whose movies are listed; an id of "-1" marks the favorites list, which is fed by
     * getFavoriteMovies instead of requestCategory.
     */
    MoviesCategoriesModel currentCategory;
    /**
     * Movie selected last by focus, search click or as the first loaded item; poster loads and
     * info requests follow it, and it can run ahead of infoMovie until that info arrives.
     */
    MoviesModel currentMovie;
    /**
     * Info of infoMovie; playStream takes its stream URL from here and does nothing while it is
     * null.
     */
    Info currentInfo;
    /** The movie whose info is shown. */
    MoviesModel infoMovie;
    private boolean isPlaying = false;
    private boolean isLoading = false;
    private boolean isSearching = false;
    private String searchText = "";
    private String apiKey;
    private String userName;
    private String password;
    /**
     * Same instance the adapter was built with, so it is changed in place and followed by a notify
     * call rather than replaced.
     */
    private ArrayList<MoviesModel> movies = new ArrayList<>();
    private AdapterMovies moviesAdapter;

    Boolean favoritesChanged = false;
    /**
     * Non-null only while the search list is shown; favorite and playMovie use it to choose
     * between the focused list row and currentMovie.
     */
    AdapterSearch searchAdapter;
    /**
     * Pending delayed selection from onFocused; each new focus cancels the previous one, so only
     * the row where focus stays for 150 ms is loaded.
     */
    CountDownTimer focusTimer;
    /**
     * Trailer id that openTrailer appends to the watch URL; taken from the shown info.
     */
    String trailerLink;

    @BindView(R.id.item_count)
    TextView item_count;
    @BindView(R.id.favorite_btn)
    LinearLayout favorite_btn;
    @BindView(R.id.liveMoviesRV)
    RecyclerView liveMoviesRV;
    @BindView(R.id.movieImage)
    ImageView movieImage;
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
     * Set in onCreate: "mobile" for device type 0, "tv" for 1 or 2.
     */
    public String deviceType;
    /**
     * Either "player" (the category list) or "search"; the back and up/down keys branch on it.
     */
    private String screenMode = "player";

    private AppSettings settings;
    private MovieViewModel viewModel;

    /**
     * Leaves search mode and rebuilds the category list for the current movie's category. With no
     * current movie (an empty category, or before a list has loaded) the list stays as it is.
     */
    private void resetPlayerMode() {
        screenMode = "player";
        ed_search.setText("");
        ed_search.setVisibility(View.GONE);
        // With the search adapter gone, favorite and playMovie read the focused row of the
        // category list again.
        liveMoviesRV.setAdapter(moviesAdapter);
        searchAdapter = null;
        if (currentMovie == null)
            return;
        // onMoviesLoaded then replaces the list and sets currentMovie back to its first item.
        viewModel.requestMoviesQuery(currentMovie.getCategoryId());
        loadCategory(currentMovie.getCategoryId());
    }

    /**
     * Looks up the category on a background thread, since getMovieCategory returns its result
     * directly, then sets currentCategory and the title on the UI thread; a null result leaves
     * both unchanged.
     */
    private void loadCategory(String categoryId) {
        new Thread() {
            @Override
            public void run() {
                MoviesCategoriesModel category = viewModel.getMovieCategory(categoryId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (category != null) {
                            currentCategory = category;
                            categoryName.setText(category.getName());
                        }
                    }
                });
            }
        }.start();
    }

    private void refreshList() {
        moviesAdapter.notifyDataSetChanged();
    }

    /**
     * Favorites observer: replaces the contents of the list the adapter holds on each change.
     */
    private void setMovies(List<MoviesModel> movies) {
        this.movies.clear();
        this.movies.addAll(movies);
        moviesAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the info panel and records the info with its movie; infoMovie and the shown name come
     * from currentMovie when the reply arrives, not from the movie the request was made for.
     */
    private void showInfo(Info m) {
        currentInfo = m;
        infoMovie = currentMovie;
        trailerLink = m.getTrailerLink();
        progressInfo.setVisibility(View.GONE);
        movieLinearInfo.setVisibility(View.VISIBLE);
        movieLinearInfo2.setVisibility(View.VISIBLE);
        releasedate.setText(m.getDate());
        name.setText(currentMovie.getName());
        genre.setText(m.getGenre());
        plot.setText(m.getDescription());
        cast.setText(m.getActors());
        // The trailer button shows only for a movie that has a trailer.
        if (m.getTrailerLink() != null && !m.getTrailerLink().isEmpty())
            trailer_btn.setVisibility(View.VISIBLE);
        else
            trailer_btn.setVisibility(View.GONE);

        // The listener reads the link from this info, not from the trailerLink field.
        trailer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trailerLink = m.getTrailerLink();
                openTrailer();
            }
        });

    }

    /**
     * Callers open the screen through this; onCreate reads the category back as a parcelable
     * extra.
     */
    public static void start(Context context, MoviesCategoriesModel category) {

        Intent starter = new Intent(context, MoviesActivity.class);
        starter.putExtra("category", category);

        context.startActivity(starter);
    }

    @Override
    public void onPlay(MoviesModel m, int pos) {
        // A tap on a movie whose info is not shown (a phone's rows take no focus) selects it and
        // loads its info, as focus does; a tap on the movie whose info is shown plays it.
        if (!m.equals(infoMovie)) {
            onFocused(m, pos);
            return;
        }
        playStream();
    }


    @Override
    public void onSearchItemClicked(MoviesModel movie) {
        // A second click on the movie that is already selected plays it. The first click only
        // selects it and requests its info; until that info is shown, a click requests it again
        // rather than play the stream of the info shown before.
        if (movie.equals(currentMovie) && movie.equals(infoMovie)) {
            playStream();

            liveMoviesRV.post(this::refreshList);
        } else {
            currentMovie = movie;
            RequestOptions options = new RequestOptions().dontTransform().placeholder(R.drawable.icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
            Glide.with(this).load(currentMovie.getLogo()).apply(options).into(movieImage);
            viewModel.requestInfo(String.valueOf(currentMovie.getId()));
        }
    }

    /**
     * Plays infoMovie with the URL in currentInfo, so it plays the movie whose info is shown;
     * before any info has arrived it does nothing.
     */
    public void playStream() {
        if (currentInfo != null) {
            Log.e("currentMovieClicked", currentInfo.getUrl());
            PlayerExo.launchMovie(MoviesActivity.this, "movies", infoMovie.getId(), currentInfo.getUrl());

        }
    }


    /**
     * Observer of the category movies. Only SUCCESS with data changes anything; ERROR only logs
     * and other statuses are ignored.
     */
    public void onMoviesLoaded(Resource<List<MoviesModel>> listResource) {
        Log.d("jdoe", "get onNewMovieResponse data");
        if (listResource != null) {
            switch (listResource.status) {
                case SUCCESS:
                    if (listResource.data != null) {
                        // Items replace the list, so a second SUCCESS does not add the same movies
                        // again. currentMovie is set to the first item, if any.
                        movies.clear();
                        movies.addAll(listResource.data);
                        currentMovie = movies.isEmpty() ? null : movies.get(0);
                        Log.d("jdoe", "set movies data");
                        moviesAdapter.notifyDataSetChanged();
                    }
                    break;
                case ERROR:
                    Log.d("jdoe", "get Error data");
                    break;
            }
        }
    }


    /**
     * SUCCESS with at least one entry shows the first; an empty list leaves the panel as it was.
     * LOADING shows the spinner and hides the panels; ERROR hides spinner and panels.
     */
    public void onInfoLoaded(Resource<List<Info>> listResource) {
        if (listResource != null) {
            switch (listResource.status) {
                case SUCCESS:
                    if (listResource.data != null) {
                        if (listResource.data.size() > 0)
                            showInfo(listResource.data.get(0));
                    }
                    break;
                case LOADING:
                    progressInfo.setVisibility(View.VISIBLE);
                    // falls through: the info panels are hidden while loading too
                case ERROR:
                    // LOADING falls into this case and must keep its spinner visible, so only
                    // ERROR hides it.
                    if (listResource.status == Resource.Status.ERROR)
                        progressInfo.setVisibility(View.GONE);
                    movieLinearInfo.setVisibility(View.GONE);
                    movieLinearInfo2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    void openTrailer() {

        if (trailerLink == null) {
            ToastHelper.makeText(this, "No Youtube Trailer").show();
            return;
        }

        if (TextUtils.isEmpty(trailerLink)) {
            ToastHelper.makeText(this, "No Youtube Trailer").show();
            return;
        }
        String s = "http://www.youtube.com/watch?v=" + trailerLink;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(s));
        startActivity(intent);
    }


    /**
     * Debounces focus changes: the selection happens 150 ms after the last focus event and the 50
     * ms ticks do nothing, so moving quickly through rows requests info only for the row where
     * focus stops. The position is not used.
     */
    @Override
    public void onFocused(MoviesModel movie, int pos) {
        if (focusTimer != null)
            focusTimer.cancel();
        focusTimer = new CountDownTimer(150, 50) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Runs when the timer fires, on the thread that started it; only then do
                // currentMovie, the poster and the info request follow the focused row.
                currentMovie = movie;
                RequestOptions options = new RequestOptions().dontTransform().placeholder(R.drawable.icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
                Glide.with(MoviesActivity.this).load(movie.getLogo()).apply(options).into(movieImage);
                viewModel.requestInfo(String.valueOf(movie.getId()));
            }
        }.start();
    }

    @OnClick(R.id.favorite_btn)
    public void favorite() {
        // The emptiness check only covers the category list. In search mode an empty filtered list
        // does not matter: the movie is the one focused or clicked last.
        if (searchAdapter == null && movies.size() == 0)
            return;
        // Outside search the movie is the adapter's focused row, not currentMovie.
        MoviesModel movie = searchAdapter == null ? movies.get(moviesAdapter.getFocusedPosition()) : currentMovie;
        if (movie == null)
            return;
        favoritesChanged = true;
        // A favorite value of 1 means the movie is a favorite and is removed; any other value adds
        // it.
        if (movie.getFavorite() == 1) {
            ToastHelper.makeText(this, "Movie remove from favorite", Toast.LENGTH_LONG, 3).show();
            viewModel.removeFavoriteMovie(movie);
            // In the favorites category a removed movie also leaves the shown list.
            if (currentCategory.getId().equals("-1")) {
                int index = movies.indexOf(movie);
                movies.remove(movie);
                moviesAdapter.notifyItemRemoved(index);
            }
            moviesAdapter.notifyItemChanged(movies.indexOf(movie));

        } else {
            ToastHelper.makeText(this, "Movie added to favorite", Toast.LENGTH_LONG, 3).show();
            viewModel.addFavoriteMovie(movie);
            moviesAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Device type 0 gets the phone layout and 1 or 2 the TV layout, before ButterKnife binds
        // the views of that layout.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                deviceType = "mobile";
                setContentView(R.layout.activity_movies_phone);
                break;
            case 1:
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_movies_tv);
                break;
        }
        ButterKnife.bind(this);

        settings = ZalApp.getSettings();
        apiKey = settings.getApiKey();
        userName = settings.getUsername();
        password = settings.getPassword();
        viewModel = ViewModelProviders.of(this).get(MovieViewModel.class);

        // For the life of the activity, info replies go to onInfoLoaded and category lists to
        // onMoviesLoaded.
        viewModel.getInfoResult().observe(this, this::onInfoLoaded);
        viewModel.getCategoryMovies().observe(this, this::onMoviesLoaded);

        if (getIntent() != null) {
            // Assumes the activity was started through start. Without the extra, currentCategory
            // is null and the next line throws.
            currentCategory = getIntent().getParcelableExtra("category");
            viewModel.requestMoviesQuery(currentCategory.getId());
            loadCategory(currentCategory.getId());
            // Other categories load through requestCategory; the favorites category follows the
            // favorite movies data instead, which calls setMovies on each change.
            if (!currentCategory.getId().equals("-1")) {
                viewModel.requestCategory(currentCategory);
            } else {
                viewModel.getFavoriteMovies().observe(this, this::setMovies);
            }
        }
        // The adapter wraps the movies field itself, which the observers above fill later.
        moviesAdapter = new AdapterMovies(this, movies, this);

        liveMoviesRV.setAdapter(moviesAdapter);

        // Keeps the screen on and runs full screen over a translucent navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Cancels a pending focus timer so its onFinish does not load a poster or request info after
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (focusTimer != null)
            focusTimer.cancel();
        super.onDestroy();
    }

    /**
     * Remote keys: 1 or red opens the trailer, 2 or green search, 3 or yellow favorite, 4 or blue
     * play; back leaves search, and up/down wrap around the list in player mode. Keys that are
     * handled return true; others go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_PROG_RED:
                Log.e("ACTION_DOWNJdoe", "is KEYCODE_PROG_RED");
                openTrailer();
                return true;
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_PROG_YELLOW:
                Log.e("ACTION_DOWNJdoe", "is KEYCODE_3");
                favorite();
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back in player mode breaks out to the default handling.
                switch (screenMode) {
                    case "search":
                        resetPlayerMode();
                        return true;

                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                switch (screenMode) {
                    case "player":
                        // At the first row, up wraps to the last: with 10 movies the focus moves
                        // from 0 to 9 and the list scrolls there.
                        if (moviesAdapter.getFocusedPosition() == 0) {
                            moviesAdapter.setFocusedPosition(movies.size() - 1);
                            liveMoviesRV.getLayoutManager().scrollToPosition(movies.size() - 1);
                            moviesAdapter.notifyDataSetChanged();
                            return true;
                        }
                        return super.onKeyDown(keyCode, event);
                }
                // outside the player mode the up key is handled like the down key
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // With a single row there is nowhere to move, so down from that row goes to the
                // favorite button.
                if (this.getCurrentFocus().getId() == R.id.linear_channel_item && moviesAdapter.getItemCount() == 1) {
                    favorite_btn.requestFocus();
                    return true;
                }
                switch (screenMode) {
                    case "player":
                        // At the last row, down wraps to the first: with 10 movies the focus moves
                        // from 9 to 0.
                        if (moviesAdapter.getFocusedPosition() == movies.size() - 1) {
                            moviesAdapter.setFocusedPosition(0);
                            liveMoviesRV.getLayoutManager().scrollToPosition(0);
                            moviesAdapter.notifyDataSetChanged();
                            screenMode = "player";
                            return true;
                        }
                        break;
                    case "search":
                        break;

                }
                break;
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_PROG_BLUE:
                playMovie();
                return true;

            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_PROG_GREEN:
                showSearch();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied each time the window regains focus, so the bars are hidden again after another
        // window had focus.
        if (hasFocus) {
            // keep full screen with the navigation bar hidden
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Picks the movie as favorite does and passes it to onPlay, so a movie whose info is not shown
     * is selected first and a second press plays it; the position 1 is not used on that path.
     */
    @OnClick(R.id.play_btn)
    public void playMovie() {
        if (searchAdapter == null && movies.size() == 0)
            return;
        MoviesModel movie = searchAdapter == null ? movies.get(moviesAdapter.getFocusedPosition()) : currentMovie;
        if (movie == null)
            return;
        onPlay(movie, 1);
    }

    /**
     * Enters search mode at once and builds the search list after all movies have been read on a
     * background thread; buildSearch runs on the UI thread.
     */
    @OnClick(R.id.search_btn)
    public void showSearch() {
        screenMode = "search";
        ed_search.setVisibility(View.VISIBLE);
        ed_search.requestFocus();
        new Thread() {
            private void buildSearch(ArrayList<MoviesModel> movies) {
                // Search may have been left (back) while the list was loading.
                if (!screenMode.equals("search"))
                    return;
                searchAdapter = new AdapterSearch(movies, MoviesActivity.this, MoviesActivity.this);
                liveMoviesRV.setAdapter(searchAdapter);
                // Both callbacks filter by the same text; empty text is not filtered, so clearing
                // the box leaves the last filtered result.
                ed_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
                // Read off the UI thread; the result is cast to ArrayList for AdapterSearch.
                ArrayList<MoviesModel> allMovies = (ArrayList<MoviesModel>) viewModel.getAllMovies();
                runOnUiThread(() -> buildSearch(allMovies));
            }
        }.start();

    }
}
