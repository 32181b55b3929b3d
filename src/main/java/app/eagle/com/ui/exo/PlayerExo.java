/*
 * Plays a video with ExoPlayer, or hands it to a Cast receiver when a Cast session is connected.
 * onCreate reads the intent extras: "movies" loads the movie row and its saved position, "series"
 * loads the season's episodes into one concatenated source that starts at the chosen episode, and
 * no type plays the URL directly, as HLS or progressive, merged with any subtitle tracks. The
 * player is built in onStart or onResume depending on the API level and released in onPause or
 * onStop, keeping window, position and track choices for the next build, and onStop writes the
 * reached position back to the database. A Cast session listener moves playback to the receiver by
 * loading a MediaInfo built from videoItem, opening the expanded controls and closing this screen.
 * The static launch helpers build intents carrying the extras that onCreate reads.
 */
package app.eagle.com.ui.exo;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import app.eagle.com.ZalApp;
import app.eagle.com.cast.ExpandedControlsActivity;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.VideoItem;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;

import com.Eagle.appname.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

import trackselection.TrackSelectionDialog;

public class PlayerExo extends AppCompatActivity implements PlaybackPreparer, PlayerControlView.VisibilityListener, Player.EventListener {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate, so track choices,
     * play-when-ready, window index and position survive the activity being recreated.
     */
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";

    /**
     * Set only when Cast is supported on the device; it stays null otherwise, and onResume and
     * onPause check for that before touching the session manager.
     */
    private CastContext castContext;
    /**
     * Registered with the session manager in onResume and removed in onPause, so session events
     * arrive only while the screen is in the foreground.
     */
    private SessionManagerListener<CastSession> sessionListener;
    /**
     * Read once in onCreate and replaced by the session listener when a session starts or resumes;
     * a connected session sends every play call to the receiver instead of the local player.
     */
    private CastSession castSession;
    public enum PlaybackState {
        PLAYING, PAUSED, BUFFERING, IDLE
    }

    /**
     * Set in onResume from whether a connected Cast session exists, and reset to LOCAL when a
     * session ends or fails.
     */
    public enum PlaybackRoute {
        LOCAL, REMOTE
    }

    private PlaybackState playbackState;
    private PlaybackRoute playbackRoute;
    private ZalDB database;
    /**
     * The item handed to Cast by buildMediaInfo; it is rebuilt in onCreate for each media type and
     * again in onPositionDiscontinuity when playback moves to another episode.
     */
    private VideoItem videoItem;

    private DefaultTrackSelector trackSelector;
    /**
     * Outlives the player: releasePlayer copies it from the live selector, and initializePlayer
     * applies it to the new one, so a chosen audio or subtitle track carries across rebuilds.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private PlayerView playerView;
    private ProgressBar loadingView;
    SimpleExoPlayer player;
    private boolean autoPlay;
    /**
     * Start position in milliseconds for the next initializePlayer call; clearStartPosition sets
     * it to C.TIME_UNSET.
     */
    private long position;
    /**
     * Must be built before initializePlayer runs; while it is null, initializePlayer returns
     * without creating a player.
     */
    private ConcatenatingMediaSource mediaSource;
    ImageButton selectTracksButton;

    private settings.AppSettings settings;
    private MoviesModel movie;
    private int movieId;
    /**
     * Overwritten in onCreate with the "type" extra, which is null when the launcher sets none, as
     * launchLive and launchUrl do; null selects the direct URL branch.
     */
    private String type = "else";
    private String title = "";
    /**
     * Window index in the concatenated source. For a series it equals the episode index, since
     * prepareEpisodeSources adds one window per episode in list order; single items use 0.
     */
    private int window = 0;
    /**
     * Index into the deduplicated episodes list; onPositionDiscontinuity moves it to the current
     * window so onStop saves the episode actually playing.
     */
    int selectedEpisode = 0;
    int season = 0;
    private List<EpisodeModel> episodes = new ArrayList<>();
    /**
     * Created with the looper of the thread that constructs the activity, the main thread, and
     * used to post finishRunnable after a remote load.
     */
    Handler handler = new Handler();
    /**
     * Subtitle URLs from the intent; buildMediaSource merges each one into the video source as an
     * English TTML track.
     */
    String[] subtitles;
    String url;
    private SeriesModel series;

    /**
     * Posted by loadRemoteMedia one second after the load request, so the local screen closes once
     * playback has moved to the receiver.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Builds the Cast load payload from videoItem, which must already be set: its title and image
     * go into the metadata and its URL becomes the content id of a buffered stream.
     */
    private MediaInfo buildMediaInfo() {
        // 1 = movie media type
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, videoItem.getTitle());
        movieMetadata.addImage(new WebImage(Uri.parse(videoItem.getImageUrl())));

        // 1 = buffered stream type
        return new MediaInfo.Builder(videoItem.getUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mkv")
                .setMetadata(movieMetadata)
                .build();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_exo);

        database = ZalApp.getDatabase();
        settings = ZalApp.getSettings();

        loadingView = findViewById(R.id.loadingView);
        // The spinner stays up until the player reports STATE_READY or the error provider produces
        // a message; both hide it.
        loadingView.setVisibility(View.VISIBLE);

        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        // The provider also hides the spinner, so a failed stream does not leave it spinning over
        // the error text.
        playerView.setErrorMessageProvider(new PlaybackErrorProvider());
        playerView.requestFocus();

        // The order matters: the button is looked up before setupCastButton and
        // configureRemoteIndicator use it, the listener is created before onResume registers it,
        // and castSession is read here so the branches below can pick remote playback.
        if (ZalApp.isCastSupported(PlayerExo.this)){
            Log.e("jdoe","dsafs");
            mediaRouteButton = playerView.findViewById(R.id.mediaRouteButton);
            setupCastButton();
            initSessionListener();
            castContext = CastContext.getSharedInstance(this);
            castSession = castContext.getSessionManager().getCurrentCastSession();
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
            configureRemoteIndicator();
        }


        // After recreation the saved track choices and start point come from the bundle; on a
        // first start default track parameters are built and the start point is marked unset. The
        // media branches below then set position and window for the chosen item.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
            autoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            window = savedInstanceState.getInt(KEY_WINDOW);
            position = savedInstanceState.getLong(KEY_POSITION);
        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
            clearStartPosition();
        }

        selectTracksButton = playerView.findViewById(R.id.select_tracks_button);
        selectTracksButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog edits the selector of the current player directly; its
                        // dismiss callback does nothing, since the selector already holds the new
                        // choice.
                        TrackSelectionDialog.create(trackSelector, dialog -> { })
                                .show(PlayerExo.this.getSupportFragmentManager(), /* tag= */ null);
                    }
                });

        // Immersive fullscreen flags; onWindowFocusChanged applies them again whenever window
        // focus changes.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (getIntent() != null) {
            boolean isLiveStream = getIntent().getBooleanExtra("live", false);
            if (isLiveStream ){
                // Live streams get no playback controller, since seeking and pausing are not
                // offered for them.
                playerView.setUseController(false);
            }

            type = getIntent().getStringExtra("type");
            movieId = getIntent().getIntExtra("movieId", 0);
            selectedEpisode = getIntent().getIntExtra("selectedEpisode", 0);
            season = getIntent().getIntExtra("season", 0);
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            subtitles = getIntent().getStringArrayExtra("subtitles");

            if (type != null){
                if (type.equals("movies")){
                    // A movie with no database row plays nothing; the loading spinner stays
                    // visible.
                    movie = database.dao().getMovie(movieId);
                    if (movie != null){
                        // The saved position in milliseconds is used both as the local start point
                        // and as the Cast start time via videoItem.
                        int currentPosition = movie.getPlayerTime();
                        videoItem = new VideoItem(url,movie.getName(),movie.getLogo(),currentPosition);
                        Log.e("MOVIES",movie.getName());

                        playMovie(url,movie.getName(),movie.getLogo(), currentPosition);
                    }
                } else if (type.equals("series")){
                    series = database.dao().getSeriesById(movieId);
                    if (series != null){
                        // Episodes are queried by series id and season, both passed as strings.
                        List<EpisodeModel> episodeList = database.dao().getEpisodes(String.valueOf(movieId),String.valueOf(season));
                        Log.e("playerExo",episodeList.size()+" episode by season");
                        if (episodeList.size() > 0){
                            episodes.clear();
                            for (EpisodeModel episode: episodeList){
                                if (!episodes.contains(episode)){
                                    episodes.add(episode);
                                }
                            }
                        }
                        // The episode list is deduplicated by equals before indexing, so
                        // selectedEpisode refers to the position in the deduplicated list. If the
                        // season query returns nothing there is no episode to play.
                        if (episodes.isEmpty()) return;
                        // selectedEpisode must be below the deduplicated list size, or get throws.
                        // For example, a season with 5 distinct episodes and selectedEpisode 2
                        // titles the third episode and starts from its saved time.
                        videoItem = new VideoItem(url,series.getName() + " - " + episodes.get(selectedEpisode).getName(),series.getLogo(),episodes.get(selectedEpisode).getPlayerTime());

                        playEpisode();
                    }
                }
            } else {
                // Direct URLs have no logo and start at the beginning, so a Cast handoff starts at
                // 0 as well.
                videoItem = new VideoItem(url,title,"",0);

                Log.e("Url",url);

                // Overrides any position restored from the bundle, so a direct URL always starts
                // at the first window from the beginning.
                position = 0;
                window = 0;
                buildMediaSource ();
                TextView titleText = playerView.findViewById(R.id.title_text);
                titleText.setText(title);

                // With a connected session the media is loaded on the receiver and no local player
                // is built.
                if (castSession != null && castSession.isConnected()) {
                    loadRemoteMedia(videoItem.getPlayerTime(), true);
                } else {
                    initializePlayer();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key first reveals the controller, then normal key handling runs, so a remote control
        // press both shows the controls and acts.
        if (!playerView.isControllerVisible()) {
            playerView.showController();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // releasePlayer stores the old position, and clearStartPosition then discards it, so the
        // new media does not inherit the old start point.
        releasePlayer();
        clearStartPosition();
        setIntent(intent);
        // The old media is dropped, so no player is built for it on resume, and the screen is
        // built again for the new intent's media.
        mediaSource = null;
        recreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the activity can be visible in multi-window mode while paused, so the player
        // is tied to onStart and onStop there.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and lower the player belongs to onResume and onPause; it is also built here
        // when onStart left it null.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }

        if (castContext!= null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        // The route follows whether a session is connected at the moment the screen returns to the
        // foreground.
        if (castSession == null || !castSession.isConnected()) {
            setPlaybackRoute(PlaybackRoute.LOCAL);
        } else {
            setPlaybackRoute(PlaybackRoute.REMOTE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: on API 23 and lower the player is released on pause, while newer
        // levels release it in onStop.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
        if (castContext!= null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener,CastSession.class);
        }
    }

    @Override
    public void onStop() {
        // update the local db
        if (player != null && type != null){
            // A finished item is saved at its start, so it plays again next time.
            if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
            if (type.equals("movies")){
                if (movie != null)
                    database.dao().updateMoviePlayerTime(movie.getId(), (int) player.getCurrentPosition());
            } else if (type.equals("series")){
                // A series player exists only when onCreate found at least one episode, so the
                // list is not empty here; selectedEpisode tracks the window playing at this point.
                EpisodeModel episode  = episodes.get(selectedEpisode);
                if (episode != null){

                    // The selected episode index is stored on the series so it can be reopened,
                    // and the position is stored under the episode id, which Integer.parseInt
                    // requires to be numeric or it throws NumberFormatException.
                    database.dao().updateSelectedEpisode(series.getId(),selectedEpisode);
                    database.dao().updatePlayerTime(Integer.parseInt(episode.getId()), (int) player.getCurrentPosition());
                }
            }
        }
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes the route callback that setupCastButton added with an active scan; it is null
        // when Cast is unsupported, since setupCastButton never ran.
        if (routeCallback != null) {
            MediaRouter.getInstance(this).removeCallback(routeCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With a live player these calls take fresh values from it; after a release they keep the
        // values stored at release time.
        updateTrackSelectorParameters();
        updateStartPosition();
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters);
        outState.putBoolean(KEY_AUTO_PLAY, autoPlay);
        outState.putInt(KEY_WINDOW, window);
        outState.putLong(KEY_POSITION, position);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (playerView != null) {
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    // Internal methods

    private void initializePlayer() {
        // Does nothing when a player already exists or no source is ready, so onStart and onResume
        // can both call it safely in either order.
        if (player == null) {

            if (mediaSource == null) {
                return;
            }

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // A new selector is built for each player, and the saved parameters are applied to it
            // so earlier track choices hold.
            trackSelector = new DefaultTrackSelector( /* context= */ this, trackSelectionFactory);

            trackSelector.setParameters(this.trackSelectorParameters);

            player =
                    new SimpleExoPlayer.Builder(/* context= */ this,new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                            .setTrackSelector(trackSelector)
                            .build();

            playerView.setPlayer(player);

            // The source is prepared first, then the seek chooses the start window and position
            // within it.
            player.prepare(mediaSource);

            // With window 0 the seek stays in the current window; otherwise the window is given
            // too. For example, a series with selectedEpisode 2 and a saved time of 90000 seeks to
            // window 2 at 90 seconds.
            if (window == 0) {
                player.seekTo(this.position);
            } else {
                player.seekTo(window,this.position);
            }

            player.setPlayWhenReady(true);
            // The listener delivers state changes and position discontinuities to this activity.
            player.addListener(this);

            // Only the setting value "stretch" fills the view and crops the video; any other value
            // keeps the default layout and scaling.
            if (ZalApp.getSettings().getResizeMode().equals("stretch")) {
                // fill resize mode and cropping video scaling mode
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Selector parameters and position are read before release, because both come from
            // objects that release discards.
            updateTrackSelectorParameters();
            updateStartPosition();
            player.release();
            // Setting both to null makes the next initializePlayer build a fresh player and
            // selector.
            player = null;
            trackSelector = null;

        }
    }

    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    private void updateStartPosition() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            window = player.getCurrentWindowIndex();
            // Clamped at zero so a negative content position is never restored; for example, -5 ms
            // becomes 0.
            position = Math.max(0, player.getContentPosition());
        }
    }

    private void clearStartPosition() {
        // Marks the start point as unset: initializePlayer then seeks with C.INDEX_UNSET and
        // C.TIME_UNSET unless a media branch sets real values first.
        autoPlay = true;
        window = C.INDEX_UNSET;
        position = C.TIME_UNSET;
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Fires on transitions between windows as well as seeks. Only episode sources carry a tag,
        // an EpisodeModel set in prepareEpisodeSources, so a tag means the playing episode may
        // have changed.
        int currentItemIndex = player.getCurrentWindowIndex();

        EpisodeModel nextEpisode = (EpisodeModel)player.getCurrentTag();

        if (nextEpisode != null){
            selectedEpisode = currentItemIndex;
            TextView titleText = playerView.findViewById(R.id.title_text);
            titleText.setText(series.getName() + " - " + nextEpisode.getName());

            // Keeps the Cast payload on the episode now playing, so a later handoff sends its
            // title.
            videoItem = new VideoItem(nextEpisode.getUrl(),series.getName() + " - " + nextEpisode.getName(),series.getLogo(),0);
        }

    }

    /**
     * Builds one progressive source per episode in list order, so window index and episode index
     * match, for example episode 3 in the list is window 3.
     */
    public void prepareEpisodeSources(){
        mediaSource = new ConcatenatingMediaSource();

        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(
                        /* context= */ this,
                        Util.getUserAgent(/* context= */ this, /* userAgent= */ "yourApplicationName"));

        // Each episode is tagged with its model so the current one can be read back on transitions.
        for (EpisodeModel item :
                episodes) {

            // A new factory is made for each episode because setTag configures the factory, and
            // each source needs its own tag.
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            ProgressiveMediaSource episodeSource = mediaSourceFactory
                    .setTag(item)
                    .createMediaSource(Uri.parse(item.getUrl()));

            mediaSource.addMediaSource(episodeSource);
        }
    }

    private void buildMediaSource()      {
        // A single item is still wrapped in a concatenating source, so initializePlayer and the
        // window logic treat movies, direct URLs and series alike.
        mediaSource = new ConcatenatingMediaSource();

        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(
                        /* context= */ this,
                        Util.getUserAgent(/* context= */ this, /* userAgent= */ "yourApplicationName"));

        // This is the MediaSource representing the media to be played.

        MediaSource videoSource;
        // Any URL containing ".m3u8" anywhere is played as HLS; every other URL is played as a
        // progressive file.
        if (url.contains(".m3u8"))
            videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url));
        else
            videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url));

        // Each subtitle wraps the source built so far, so two subtitles give
        // Merging(Merging(video, first), second). Every track is labelled TTML, English and
        // default-selected.
        if (subtitles != null) {
            for (String subtitle : subtitles) {
                Format subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_TTML, C.SELECTION_FLAG_DEFAULT, "en");
                // C.TIME_UNSET gives the subtitle sample an unknown duration.
                SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(subtitle), subtitleFormat, C.TIME_UNSET);
                videoSource = new MergingMediaSource(videoSource, subtitleSource);
            }
        }

        mediaSource.addMediaSource(videoSource);
    }

    private void playMovie(String movieUrl, String movieTitle, String logo, int startPosition) {
        // buildMediaSource reads url from the field, so it must be set before the source is built.
        url = movieUrl;
        TextView titleText = playerView.findViewById(R.id.title_text);
        titleText.setText(movieTitle);
        position = startPosition;
        window = 0;
        buildMediaSource();

        // videoItem was built in onCreate with the same saved time as startPosition, so the
        // receiver starts where the local player would have.
        if (castSession != null && castSession.isConnected()) {
            loadRemoteMedia(videoItem.getPlayerTime(), true);
        } else {
            initializePlayer();
        }
    }

    private void playEpisode() {
        TextView titleText = playerView.findViewById(R.id.title_text);
        titleText.setText(series.getName() + " - " + episodes.get(selectedEpisode).getName());
        // Window and position point the player at the selected episode and its saved time inside
        // the concatenated source.
        position = episodes.get(selectedEpisode).getPlayerTime();
        window = selectedEpisode;
        prepareEpisodeSources();

        if (castSession != null && castSession.isConnected()) {
            loadRemoteMedia(videoItem.getPlayerTime(), true);
        } else {
            initializePlayer();
        }
    }

    /**
     * Turns player errors into the text the player view shows: decoder initialization failures in
     * renderers get specific messages, every other error gets the generic one.
     */
    private class PlaybackErrorProvider  implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException>{

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException error) {
            String errorString = getString(R.string.error_generic);
            loadingView.setVisibility(View.GONE);
            // 1 = renderer error
            if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = error.getRendererException();
                if (cause instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) {
                    com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) cause;
                    // No codec info means no decoder was chosen, because the decoder query failed,
                    // a secure decoder was needed, or none exists for the MIME type; with codec
                    // info, the named decoder failed to start.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    /**
     * Builds the extras onCreate reads for a movie; type must be "movies" for the saved position
     * to be looked up.
     */
    public static void launchMovie(Context mContext, String type, Integer movieId, String url){
        Intent intent = new Intent(mContext, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", movieId);
        intent.putExtra("url",url);
        mContext.startActivity(intent);
    }

    /**
     * type must be "series"; selectedEpisode indexes the deduplicated episode list of the given
     * season.
     */
    public static void launchSeriesEpisode(Context mContext, String type, Integer movieId, Integer season, Integer selectedEpisode, String url){
        Intent intent = new Intent(mContext, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", movieId);
        intent.putExtra("selectedEpisode",selectedEpisode);
        intent.putExtra("season",season);
        intent.putExtra("url",url);
        mContext.startActivity(intent);
    }

    /**
     * Sets no type, so onCreate takes the direct URL branch; a true live flag hides the
     * controller.
     */
    public static void launchLive(Context mContext, String url, Boolean live){
        Intent intent = new Intent(mContext, PlayerExo.class);
        intent.putExtra("url",url);
        intent.putExtra("live",live);
        mContext.startActivity(intent);
    }

    /**
     * Direct URL playback with a title shown over the player; no type is set and no position is
     * saved on stop.
     */
    public static void launchUrl(Context context, String url, String title){
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Sets the cast button's visibility from the routes known now, then registers a Cast route
     * callback with an active scan that updates it on each route change.
     */
    private void setupCastButton(){

        MediaRouter mediaRouter = MediaRouter.getInstance(this);
        if(mediaRouter.getRoutes().size() > 0)
            mediaRouteButton.setVisibility(View.VISIBLE);
        else
            mediaRouteButton.setVisibility(View.GONE);

        mediaRouter.getRoutes();
        // Show the cast button only while routes are available
        mediaRouter.addCallback(
                new MediaRouteSelector.Builder()
                        .addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.app_id)))
                        .build(),
                routeCallback = new MediaRouter.Callback() {
                    public int lastRoutes = 0;
                    @Override
                    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
                        super.onRouteChanged(router, info);
                        // Counts every route the router currently knows, not only Cast routes,
                        // when deciding visibility.
                        int now = router.getRoutes().size();
                        Log.e("TRTM","dfd"+now);
                        if(now > 0) {

                            mediaRouteButton.setVisibility(View.VISIBLE);
                        }
                        else
                            mediaRouteButton.setVisibility(View.GONE);
                    }
                },
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
    }

    MediaRouteButton mediaRouteButton;
    // Added in setupCastButton with an active scan, and removed when the activity is destroyed.
    private MediaRouter.Callback routeCallback;

    private void setPlaybackRoute(PlaybackRoute playbackRoute) {
        this.playbackRoute = playbackRoute;
    }

    /**
     * Returns without doing anything when there is no session or remote client. The status
     * callback is registered before the load request so the first update from this load opens the
     * expanded controls, and it unregisters itself so that happens only once. position is in
     * milliseconds.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        if (castSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(PlayerExo.this, ExpandedControlsActivity.class);
                startActivity(intent);
                remoteMediaClient.unregisterCallback(this);
            }
        });
        remoteMediaClient.load(
                new MediaLoadRequestData.Builder()
                        .setMediaInfo(buildMediaInfo())
                        .setAutoplay(autoPlay)
                        .setCurrentTime(position)
                        .build());

        // Closes this screen one second after the request is sent; the expanded controls activity
        // is started from the status callback.
        handler.postDelayed(finishRunnable,1000);
    }

    private void initSessionListener(){
        // Started, resumed and resuming sessions take over playback; ended, start-failed and
        // resume-failed sessions fall back to local; starting, ending and suspended events are
        // ignored.
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarting(CastSession session) {

            }

            @Override
            public void onSessionEnding(CastSession session) {

            }

            // Adopts the new session; with a local player running, playback stops locally and
            // continues on the receiver from the current position, otherwise only the options menu
            // is refreshed.
            private void onApplicationConnected(CastSession newCastSession) {
                castSession = newCastSession;
                if (player != null) {
                    player.stop();

                    loadRemoteMedia((int) player.getCurrentPosition(), true);
                } else {
                    PlayerExo.this.supportInvalidateOptionsMenu();
                }
            }

            // Resets the route to LOCAL and the state to IDLE; local playback is not restarted
            // from here.
            private void onDisconnected() {
                setPlaybackRoute(PlaybackRoute.LOCAL);
                playbackState = PlaybackState.IDLE;
                playbackRoute = PlaybackRoute.LOCAL;
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onDisconnected();
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {

            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onDisconnected();
            }
        };
    }

    @Override
    public void preparePlayback() {

    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // READY shows the track button and hides the spinner; ENDED closes the screen; the other
        // states are only logged.
        switch (state) {
            case Player.STATE_IDLE:
                Log.i("OttExoPlayer", "playbackState:STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Log.i("OttExoPlayer", "playbackState:STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                selectTracksButton.setVisibility(View.VISIBLE);
                Log.i("OttExoPlayer", "playbackState:STATE_READY");
                loadingView.setVisibility(View.GONE);

                playerView.getSubtitleView();

                break;
            case Player.STATE_ENDED:
                Log.i("OttExoPlayer", "playbackState:STATE_ENDED");
                // Reaching the end of the media closes the player screen, which runs onStop and
                // saves the start position.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posted to the button's queue so it runs once the button is attached. It reads the external
     * route drawable from the MediaRouter theme, tints it with the app's primary colour and sets
     * it as the remote indicator; the TypedArray is recycled right after reading because it is
     * pooled.
     */
    private void configureRemoteIndicator(){
        final Context mediaRouteButtonTheme = new androidx.appcompat.view.ContextThemeWrapper(
                this, R.style.Theme_MediaRouter);
        mediaRouteButton.post(
                new Runnable() {
                    @Override
                    public void run() {
                        TypedArray attributes =
                                mediaRouteButtonTheme.obtainStyledAttributes(
                                        null,
                                        androidx.mediarouter.R.styleable.MediaRouteButton,
                                        R.attr.mediaRouteButtonStyle,
                                        0);
                        Drawable drawable = attributes.getDrawable(androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
                        attributes.recycle();

                        androidx.core.graphics.drawable.DrawableCompat.setTint(
                                drawable,
                                androidx.core.content.ContextCompat.getColor(PlayerExo.this, R.color.colorPrimary));

                        mediaRouteButton.setRemoteIndicatorDrawable(drawable);
                    }
                });
    }
}
