/*
 * Full-screen video player for three kinds of content, chosen by the intent's "type" extra. A
 * movie gets its stream url from the movie view model's info result. A series fills its season and
 * episode lists from the local database once the series view model reports episodes, and recorded
 * content plays an intent url and later a list of recordings. playUrl builds one ExoPlayer at a
 * time and releases the previous one. The menuState string records whether the player or a list
 * has input and steers onKeyDown and the end-of-playback handling, while the adapters call back
 * here when an episode, season or channel is chosen.
 */
package app.eagle.com.ui.vod;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.recordedChannel.RecordedChannel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.ui.exo.PlayerExo;
import app.eagle.com.ui.vod.recorded.AdapterRecordedChannels;
import app.eagle.com.ui.vod.series.AdapterEpisodesInPlayer;
import app.eagle.com.ui.vod.series.AdapterSeasonInPlayer;

import app.repository.MovieRepository;
import app.repository.SeriesRepository;
import app.viewmodel.MovieViewModel;
import app.viewmodel.SeriesViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import settings.AppSettings;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

import toast.ToastHelper;

public class VodZalPlayer extends AppCompatActivity
    implements Player.EventListener, VideoListener, AdapterEpisodesInPlayer.OnEpisodeClickListener,
    AdapterSeasonInPlayer.OnSeasonSelectListener, AdapterRecordedChannels.OnChannelPlayListener {
  private static final String TAG = "ZalApp";
  @BindView(R.id.player) PlayerView playerView;
  @BindView(R.id.tv_videoSize) TextView tv_VideoSize;
  @BindView(R.id.tv_channelName) TextView tv_channel_name;
  @BindView(R.id.playlist_episode) RecyclerView rv_Episodes;
  @BindView(R.id.playlist_season) RecyclerView rv_Seasons;
  @BindView(R.id.playlist_recorded) RecyclerView rv_recorded;
  @BindView(R.id.videoCategory) TextView categoryName;
  @BindView(R.id.videoTitle) TextView seriesName;
  @BindView(R.id.vodImage) ImageView movieVodImage;
  private AudioManager audioManager;
  private String videoSizeInfo = "";
  /**
   * Holds the intent's "type" extra; "movies", "series" and "recorded" are the handled cases. It
   * is compared with equals in many places, so it must not be null.
   */
  private String contentType;
  /**
   * Holds -1 when the intent has no movieId, and then no movie is loaded.
   */
  private int movieId;
  private MoviesModel movie;
  private ZalDB database;
  private SimpleExoPlayer player;

  private AppSettings appSettings;
  private MovieRepository movieRepository;
  private SeriesRepository seriesRepository;
  private MovieViewModel movieViewModel;
  private SeriesViewModel seriesViewModel;
  /**
   * This list is shared with the episode adapter built in loadSeasons. loadEpisodesBySeason
   * replaces its contents in place, so the adapter shows the new season after
   * notifyDataSetChanged.
   */
  private List<EpisodeModel> episodes = new ArrayList<>();
  private String accountKey;
  private String accountServer;
  private String accountId;
  private int seriesId;
  private int categoryId;
  @BindView(R.id.castLayout) LinearLayout castLayout;
  @BindView(R.id.directorLayout) LinearLayout directorLayout;
  @BindView(R.id.genreLayout) LinearLayout genreLayout;
  @BindView(R.id.plotLayout) LinearLayout plotLayout;
  @BindView(R.id.releasedateLayout) LinearLayout releasedateLayout;
  @BindView(R.id.cast) TextView cast;
  @BindView(R.id.director) TextView director;
  @BindView(R.id.genre) TextView genre;
  @BindView(R.id.plot) TextView plot;
  @BindView(R.id.releasedate) TextView releasedate;
  @BindView(R.id.layoutInfo) ScrollView layoutInfo;
  @BindView(R.id.progressInfo) ProgressBar progressInfo;
  @BindView(R.id.movieLinearInfo) LinearLayout movieLinearInfo;
  @BindView(R.id.movieLinearInfo2) LinearLayout movieLinearInfo2;
  private ArrayList<RecordedChannel> recordedChannels;
  @BindView(R.id.contentOfSeries) ConstraintLayout contentOfSeries;
  private AdapterEpisodesInPlayer episodesAdapter;
  private AdapterSeasonInPlayer seasonsAdapter;
  private AdapterRecordedChannels recordedAdapter;

  /**
   * Season labels as read from the database; loadSeasons parses the first one as an integer, so it
   * must be numeric.
   */
  List<String> seasons = new ArrayList<>();
  /**
   * Records which part has input: "player", "menu_seas", "menu_epis" or "menu_recorded". onKeyDown
   * and the STATE_ENDED branch both switch on it.
   */
  private String menuState;
  int selectedSeasonIndex = -1;
  /**
   * Season whose episodes are shown. 0 means none has been chosen yet, and loadSeasons then takes
   * the first stored season.
   */
  int currentSeason = 0;

  /**
   * Channel now playing; onChannelPlay compares against it so that picking the same channel again
   * does not restart playback.
   */
  private RecordedChannel selectedRecordedChannel;

  /*
   * This method will be called when user
   * select episode from list
   * */
  @Override
  public void onEpisodeClick(EpisodeModel episode, int position) {

    // Hands playback to PlayerExo with the series id, the episode's season parsed as an integer
    // and its list position. A non-numeric season string throws NumberFormatException here.
    PlayerExo.launchSeriesEpisode(
        VodZalPlayer.this,
        "series",
        seriesId,
        Integer.valueOf(episode.getSeason()),
        position,
        episode.getUrl());
  }
  /*
   * This method will be called when user
   * select season from list of seasons
   * and load Episodes of this season
   * */
  @Override
  public void onSeasonClick(Integer season, int position) {
    // Stored so onKeyDown can restore this season row after LEFT or RIGHT moves focus between the
    // lists.
    focusedSeasonPosition = position;
    seasonsAdapter.setSelectedPosition(position);
    seasonsAdapter.notifyDataSetChanged();
    // The new season starts at its first episode until loadEpisodesBySeason applies the selection
    // stored for the series.
    episodesAdapter.setSelectedPosition(0);
    currentSeason = season;
    Log.e("seasonClicked :", currentSeason + position + "posisyion");
    loadEpisodesBySeason(season);
  }

  /*
   * This method will be called when a season
   * gets focus and load Episodes of this season
   * */
  @Override
  public void onSeasonFocused(Integer season, int position) {
    // Works like a click except that the season adapter is not redrawn. Moving focus down the
    // season list therefore loads each season's episodes in turn.
    focusedSeasonPosition = position;
    seasonsAdapter.setSelectedPosition(position);
    episodesAdapter.setSelectedPosition(0);
    currentSeason = season;
    Log.e("seasonFocused :", currentSeason + position + "posisyion");
    loadEpisodesBySeason(season);
  }

  private void loadEpisodesBySeason(Integer season) {
    Log.e("vodzal EpisodesBySeason", season + " episode by season");

    // Database reads run on this thread; every view and adapter change is posted through
    // runOnUiThread.
    new Thread() {
      public void run() {
        // The series row gives the last selected episode index. A missing row makes the list start
        // at 0.
        SeriesModel series = database.dao().getSeriesById(seriesId);

        List<EpisodeModel> storedEpisodes =
            database.dao().getEpisodes(String.valueOf(seriesId), String.valueOf(season));
        // The list is filled here and handed to the adapter's list on the UI thread.
        List<EpisodeModel> episodes = new ArrayList<>();
        if (storedEpisodes.size() > 0) {
          episodes.clear();
          for (EpisodeModel episodeModel : storedEpisodes) {
            // Duplicates, as judged by EpisodeModel.equals through contains, are dropped, and the
            // first occurrence keeps its place.
            if (!episodes.contains(episodeModel)) {
              episodes.add(episodeModel);
            }
          }
        }
        runOnUiThread(
            () -> {
              // An empty result leaves the previous season's episodes in the shared list.
              if (episodes.size() > 0) {
                VodZalPlayer.this.episodes.clear();
                VodZalPlayer.this.episodes.addAll(episodes);
              }
              // Null until loadSeasons has built the adapter; the shared list may then be filled
              // but is not yet on screen.
              if (episodesAdapter != null) {
                episodesAdapter.setKeepFocus(true);
                episodesAdapter.setMenuType(menuState);
                episodesAdapter.setSelectedPosition(series == null ? 0 : series.getSelectedEpisod());
                // Clearing the recycled pool makes every row be rebound, so no row view from the
                // previous season is reused.
                rv_Episodes.getRecycledViewPool().clear();
                rv_Episodes.scrollToPosition(series != null ? series.getSelectedEpisod() : 0);
                episodesAdapter.notifyDataSetChanged();
                progressInfo.setVisibility(View.GONE);
              }
            });
      }
    }.start();
    Log.e("size of ", String.valueOf(database.dao().getEpisodes(String.valueOf(seriesId), String.valueOf(season)).size()));
  }

  /**
   * Asks for immersive full screen on the player view, hiding the status and navigation bars while
   * keeping the layout stable; onStart calls this.
   */
  private void hideSystemUi() {
    playerView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  /**
   * On success with data, the season list is rebuilt and episodes for season 0 are requested. On
   * error the message is shown as a long toast. Other statuses and a null resource change nothing.
   */
  private void handleEpisodesResource(Resource<List<EpisodeModel>> resource) {
    if (resource != null) {
      switch (resource.status) {
        case SUCCESS:
          if (resource.data != null) {
            Log.e("onEpisodesResponse", String.valueOf(resource.data.size()));
            loadSeasons(resource.data);
            seriesViewModel.requestEpisodesForSeason(0);
          }
          break;
        case ERROR:
          ToastHelper.makeText(this, resource.message, Toast.LENGTH_LONG, 3).show();

          break;
        default:
          break;
      }
    }
  }
  /*
   * Loads the seasons of the series from the database into the season list,
   * then loads the episodes of the current season
   * (the first season when none is selected yet)
   * */
  private void loadSeasons(List<EpisodeModel> episodes) {
    Log.d("onEpisodesSuccessaset s", " " + seriesId);
    new Thread() {
      public void run() {
        // Seasons are read from the database by seriesId; the list passed in is not read.
        List<String> s = database.dao().getSeasons(String.valueOf(seriesId));
        Log.e("db s", "" + database.dao().getSeasons(String.valueOf(seriesId)).size());
        runOnUiThread(
            () -> {
              // With no stored seasons, nothing is shown and no episodes are loaded.
              if (s.size() > 0) {
                seasons = s;
                // Both adapters are rebuilt on every call. The episode adapter is bound to the
                // shared episodes field, so later season loads update it in place.
                seasonsAdapter = new AdapterSeasonInPlayer(VodZalPlayer.this, seasons, VodZalPlayer.this);
                rv_Seasons.setLayoutManager(new LinearLayoutManager(VodZalPlayer.this));
                rv_Seasons.setHasFixedSize(true);
                rv_Seasons.setAdapter(seasonsAdapter);
                Log.d("onEpisodes", seasons.get(0));
                // Input starts on the episode list.
                menuState = "menu_epis";
                episodesAdapter =
                    new AdapterEpisodesInPlayer(VodZalPlayer.this, VodZalPlayer.this.episodes, VodZalPlayer.this);
                rv_Seasons.setVisibility(View.VISIBLE);
                rv_Episodes.setVisibility(View.VISIBLE);
                layoutInfo.setVisibility(View.VISIBLE);
                rv_Episodes.setLayoutManager(new LinearLayoutManager(VodZalPlayer.this));
                rv_Episodes.setHasFixedSize(true);
                rv_Episodes.setAdapter(episodesAdapter);
                // For example, seasons "2" and "3" with no season chosen give currentSeason 2; a
                // season chosen earlier is kept.
                currentSeason = currentSeason == 0 ? Integer.parseInt(seasons.get(0)) : currentSeason;
                Log.e("currentSeason : ", String.valueOf(currentSeason));
                loadEpisodesBySeason(currentSeason);
              }
            });
      }
    }.start();
  }

  /**
   * Same pattern as the episode resource: success with data shows the list, an error shows a long
   * toast, and everything else is ignored.
   */
  private void handleRecordedResource(Resource<List<RecordedChannel>> resource) {
    if (resource != null) {
      switch (resource.status) {
        case SUCCESS:
          if (resource.data != null) {
            showRecordedChannels(resource.data);
          }
          break;
        case ERROR:
          ToastHelper.makeText(this, resource.message, Toast.LENGTH_LONG, 3).show();
          break;
        default:
          break;
      }
    }
  }
  /*
   * Shows the list of recorded channels and plays the first one
   * */
  private void showRecordedChannels(List<RecordedChannel> channels) {
    // The cast needs an ArrayList; any other List implementation throws ClassCastException.
    recordedChannels = (ArrayList<RecordedChannel>) channels;
    recordedAdapter = new AdapterRecordedChannels(this, recordedChannels, this);
    rv_recorded.setLayoutManager(new LinearLayoutManager(this));
    rv_recorded.setHasFixedSize(true);
    rv_recorded.setAdapter(recordedAdapter);
    rv_recorded.setVisibility(View.VISIBLE);
    // Focus moves to the list so the remote can pick a recording straight away.
    rv_recorded.requestFocus();
    // The first channel is played; an empty list plays nothing.
    if (recordedChannels.isEmpty()) return;
    selectedRecordedChannel = recordedChannels.get(0);
    playUrl(selectedRecordedChannel.getUrl());
  }
  /*
   * Releases the current player, creates a new one for the url
   * and registers this activity as its listener
   * */
  private void playUrl(String url) {
    // Only one player exists at a time: the previous one is released before a new one is built.
    releasePlayer();
    playerView.setVisibility(View.VISIBLE);
    player = new SimpleExoPlayer.Builder(this).build();
    playerView.setPlayer(player);
    DefaultDataSourceFactory dataSourceFactory =
        new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CloudinaryExoplayer"));
    Log.e(TAG, "Video Url :" + url);
    Uri videoUri = Uri.parse(url);
    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
    player.prepare(mediaSource);
    player.setPlayWhenReady(true);
    playerView.setUseController(true);
    // This activity receives state, error and video size events; they drive the end-of-playback
    // menus, the error toast and the size label.
    player.addListener(this);
    player.addVideoListener(this);
    // The video is made to fill the whole view, whatever its aspect ratio.
    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
  }
  private void showSeriesInfo(SeriesModel series) {
    seriesViewModel.selectSeries(series);
  }
  /**
   * Does nothing when no player exists, so it can run before the first playUrl and again in
   * onDestroy.
   */
  public void releasePlayer() {
    if (player != null) {
      player.release();
      player.removeListener(this);
      player.removeVideoListener(this);
      player = null;
    }
  }

  @Override
  public void onVideoSizeChanged(
      int width, int height, int rotation, float ratio) {
    // Builds the resolution label and tags heights of 720 or more as HD. For example, 1280 by 720
    // gives "1280 x 720 HD" and 720 by 576 gives "720 x 576 SD".
    videoSizeInfo = "";
    videoSizeInfo = width + " x " + height;
    videoSizeInfo = height >= 720 ? videoSizeInfo + " HD" : videoSizeInfo + " SD";
    tv_VideoSize.setVisibility(View.VISIBLE);
    tv_VideoSize.setText(videoSizeInfo);
    contentType.equals("movies");
    videoSizeInfo = "";
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Only STATE_ENDED changes anything; the other states are only logged.
    switch (playbackState) {
      case Player.STATE_IDLE:
        Log.i(TAG, "playbackState:STATE_IDLE");
        break;
      case Player.STATE_BUFFERING:
        Log.i(TAG, "playbackState:STATE_BUFFERING");
        break;
      case Player.STATE_READY:
        Log.i(TAG, "playbackState:STATE_READY");
        break;
      case Player.STATE_ENDED:
        Log.i(TAG, "playbackState:STATE_ENDED");
        // When a series episode ends, the season and episode lists reappear with focus on
        // episodes, and the activity stays open.
        if (contentType.equals("series")) {
          menuState = "menu_epis";
          rv_Seasons.setVisibility(View.VISIBLE);
          rv_Episodes.setVisibility(View.VISIBLE);
          layoutInfo.setVisibility(View.VISIBLE);
          rv_Episodes.getRecycledViewPool().clear();
          episodesAdapter.notifyDataSetChanged();
        } else if (contentType.equals("recorded")) {
          Log.i(TAG, "playbackState:STATE_ENDED");
          rv_recorded.setVisibility(View.VISIBLE);
          // The recorded list is loaded the first time it is shown.
          if (recordedAdapter != null) recordedAdapter.notifyDataSetChanged();
          else seriesViewModel.requestRecordedChannels(getIntent().getStringExtra("url"));
          menuState = "menu_recorded";
        } else {
          // A movie, or any other type, closes the activity when playback ends.
          finish();
        }
        break;
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Full screen and hidden navigation are applied again each time the window regains focus.
    if (hasFocus) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
  }

  /**
   * These player events need no handling on this screen.
   */
  @Override
  public void onSeekProcessed() {}

  @Override
  public void onRenderedFirstFrame() {}

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    // Errors are logged and shown to the user; the player itself is left unchanged.
    Log.i(TAG, "error : " + error);
    ToastHelper.makeText(
            this,
            "Something went wrong while loading this channel" + "\n" + "please change the channel or try again later.")
        .show();
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

  @Override
  public void onLoadingChanged(boolean isLoading) {}

  @Override
  public void onSurfaceSizeChanged(int width, int height) {
    VideoListener.super.onSurfaceSizeChanged(width, height);
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

  @Override
  public void onTimelineChanged(Timeline timeline, int reason) {
    Player.EventListener.super.onTimelineChanged(timeline, reason);
  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int reason) {
    Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean enabled) {}

  @Override
  public void onPositionDiscontinuity(int reason) {}

  @Override
  public void onRepeatModeChanged(int repeatMode) {}

  @Override
  protected void onStart() {
    super.onStart();
    hideSystemUi();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Playback resumes on return to the foreground. The same player is kept across a pause and is
    // not rebuilt.
    if (player != null) {
      player.setPlayWhenReady(true);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (player != null) {
      player.setPlayWhenReady(false);
    }
  }

  @Override
  protected void onDestroy() {
    // The player is released before the activity is torn down, which also drops its listener
    // references to this activity.
    releasePlayer();
    super.onDestroy();
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    Player.EventListener.super.onIsPlayingChanged(isPlaying);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 0 = phone, 1 and 2 = tv layout
    switch (ZalApp.getDeviceType(this)) {
      case 1:
      case 2:
        setContentView(R.layout.activity_vod_zal_player_tv);
        break;
      case 0:
        setContentView(R.layout.activity_vod_zal_player_phone);
        break;
    }
    // Binding must follow setContentView, because the views are looked up in the layout just set.
    ButterKnife.bind(this);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    appSettings = ZalApp.getSettings();
    accountId = appSettings.getAccountId();
    accountKey = appSettings.getAccountKey();
    accountServer = appSettings.getAccountServer();
    audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    // The observers below are attached before any request in this method is sent, so results reach
    // this activity.
    movieViewModel = ViewModelProviders.of(this).get(MovieViewModel.class);
    seriesViewModel = ViewModelProviders.of(this).get(SeriesViewModel.class);
    // Two streams reach loadSeasons: the plain episode list directly, and the episode resource
    // through handleEpisodesResource.
    seriesViewModel.getEpisodes().observe( this, this::loadSeasons);
    seriesViewModel.getRecordedChannels().observe( this, this::handleRecordedResource);
    seriesRepository = SeriesRepository.getInstance();
    seriesViewModel.getEpisodesLiveData().observe( this, this::handleEpisodesResource);
    movieRepository = MovieRepository.getInstance();
    database = ZalApp.getDatabase();

    // If the intent has no "type" extra, the equals calls below throw.
    contentType = getIntent().getStringExtra("type");
    if (contentType.equals("movies")) {
      menuState = "player";
      movieId = getIntent().getIntExtra("movieId", -1);
      // -1 marks a missing id, and then nothing is loaded.
      if (movieId != -1) {

        new Thread() {
          private void playMovie() {
            // Nothing plays when no movie with this id was found.
            if (movie != null) {
              // The stream address comes with the movie's info.
              movieViewModel.getInfoResult().observe(VodZalPlayer.this, resource -> {
                // Only a successful, non-empty info result starts playback, using the url of its
                // first entry.
                if (resource.status == Resource.Status.SUCCESS && resource.data != null && !resource.data.isEmpty()) {
                  playUrl(resource.data.get(0).getUrl());
                }
              });
              movieViewModel.requestInfo(String.valueOf(movieId));
            }
          }

          public void run() {
            // getMovie runs on this background thread. LiveData observers must be added on the
            // main thread, so the observer and request are set up through runOnUiThread.
            movie = movieViewModel.getMovie(movieId);
           VodZalPlayer.this.runOnUiThread( () ->playMovie());


          }
        }.start();
      }
    } else if (contentType.equals("series")) {
      menuState = "menu_seas";
     contentOfSeries.setVisibility(View.VISIBLE);
      seriesId = getIntent().getIntExtra("seriesId", -1);
      Log.e("marlo", "seriesId" + seriesId);
      // categoryId arrives as a string extra and must be numeric, or parseInt throws.
      categoryId = Integer.parseInt(getIntent().getStringExtra("categoryId"));
      seriesName.setText(getIntent().getStringExtra("seriesName"));
      categoryName.setText(getIntent().getStringExtra("categoryName"));


      String img = getIntent().getStringExtra("seriesImg");


      // The poster is center-cropped and cached on disk in every form, with a default icon shown
      // until it loads.
      RequestOptions requestOptions =
              new RequestOptions()
                      .centerCrop()
                      .placeholder(R.drawable.default_icon)
                      .diskCacheStrategy(DiskCacheStrategy.ALL)
                      .priority(Priority.HIGH);

      Glide.with(this).load(img).apply(requestOptions).into(movieVodImage);

      if (seriesId != -1) {
        SeriesModel s = new SeriesModel();
        s.setId(seriesId);
        // The thread only posts back to the UI thread, where the series is selected and its info
        // is requested.
        new Thread() {
          public void run() {
            runOnUiThread(
                    () -> {
                      showSeriesInfo(s);
                      seriesViewModel.requestSeriesInfo(String.valueOf(seriesId));
                    });
          }
        }.start();
      }
    } else if (contentType.equals("recorded")) {
      // Recorded content plays the intent url at once; the list of recordings is fetched only when
      // playback ends.
      String url = getIntent().getStringExtra("url");

      playUrl(url);
      menuState = "menu_recorded";
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.e("devon", menuState);
    switch (keyCode) {
      case KeyEvent.KEYCODE_DPAD_LEFT:
      case KeyEvent.KEYCODE_ALT_LEFT:
        // In the recorded menu, LEFT goes to the default key handling. In every other state LEFT
        // falls through to the RIGHT case, so both keys swap the lists the same way.
        if (menuState.equals("menu_recorded")) {
          break;
        }
      case KeyEvent.KEYCODE_DPAD_RIGHT:
      case KeyEvent.KEYCODE_ALT_RIGHT:
        // LEFT and RIGHT swap focus between the season and episode lists.
        // A series has no lists to swap until its seasons have loaded.
        if (contentType.equals("series") && seasonsAdapter == null) {
          return true;
        }
        switch (menuState) {
          case "menu_epis":
            menuState = "menu_seas";
            episodesAdapter.setMenuType("menu_seas");
            break;
          case "menu_seas":
            menuState = "menu_epis";
            episodesAdapter.setMenuType("menu_epis");
            break;
          case "menu_recorded":
            // RIGHT in the recorded menu also goes to the default handling.
            return super.onKeyDown(keyCode, event);

          // Any other state, such as "player" for movies, consumes the key and changes nothing.
          default:
            return true;
        }




          // Both lists are redrawn so each one shows which list now has input, and the season list
          // gets back its last focused row.
          rv_Episodes.getRecycledViewPool().clear();
          episodesAdapter.notifyDataSetChanged();
          seasonsAdapter.setMenuType(menuState);
          seasonsAdapter.setSelectedPosition(focusedSeasonPosition);
          seasonsAdapter.notifyDataSetChanged();





        return true;
      case KeyEvent.KEYCODE_BACK:
        // BACK from the player reopens the content's list rather than leaving; a movie closes
        // instead.
        if (menuState.equals("player")) {
          if (contentType.equals("series")) {
            menuState = "menu_epis";
            rv_Seasons.setVisibility(View.VISIBLE);
            rv_Episodes.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.VISIBLE);
            rv_Episodes.getRecycledViewPool().clear();
            episodesAdapter.notifyDataSetChanged();
          } else if (contentType.equals("recorded")) {
            rv_recorded.setVisibility(View.VISIBLE);
            recordedAdapter.notifyDataSetChanged();
            menuState = "menu_recorded";
          } else {
            finish();
          }
          return true;
        } else if (menuState.equals("menu_epis")
            || menuState.equals("menu_seas")
            || menuState.equals("menu_recorded")) {
          // From any list, BACK closes the activity.
          finish();
          return true;
        }
        // Any other state consumes BACK and does nothing.
        return true;
      default:
          Log.d("OnKey",String.valueOf(keyCode));
        break;
    }
    return super.onKeyDown(keyCode, event);
  }


  @Override
  public void onChannelPlay(RecordedChannel recordedChannel, int position) {
    // Picking the channel already playing does not restart it. In either case the list hides and
    // the player takes input.
    if (!recordedChannel.equals(selectedRecordedChannel)) {
      selectedRecordedChannel = recordedChannel;
      playUrl(recordedChannel.getUrl());
    }

    // The chosen row is passed to the adapter as its focused position.
    recordedAdapter.setFocusedPosition(position);
    rv_recorded.setVisibility(View.GONE);
    menuState = "player";
  }

  /**
   * Season row last clicked or focused; onKeyDown gives it back to the season adapter after
   * switching lists.
   */
  int focusedSeasonPosition;
}
