package app.eagle.com.ui.exo;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.c_2;
import androidx.mediarouter.app.MediaRouteButton;

import app.eagle.com.ZalApp;
import app.eagle.com.cast.ExpandedControlsActivity;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.VideoItem;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;

import com.Eagle.appname.R;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaInfo;

import g.d_2;

import java.util.ArrayList;
import java.util.List;

import k5.r_2;

import l5.k0_2;

import m0.l_2;

import n0.m_2;
import n0.n_2;

import r4.c0_2;
import r4.g0_2;
import r4.j_2;

import t5.e_2;
import t5.q_2;
import t5.s_2;

import v3.e0_2;
import v3.k_2;
import v3.o0_2;
import v3.q0_2;
import v3.z0_2;

public class PlayerExo extends c_2 implements o0_2, com.google.android.exoplayer2.ui.a_2.d_2, q0_2.a_2 {

    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";

    private t5.b_2 castContext;
    private s_2<e_2> sessionListener;
    private e_2 castSession;
    public enum PlaybackState {
        PLAYING, PAUSED, BUFFERING, IDLE
    }

    public enum PlaybackRoute {
        LOCAL, REMOTE
    }

    private PlaybackState playbackState;
    private PlaybackRoute playbackRoute;
    private ZalDB database;
    private VideoItem videoItem;

    private h5.c_2 trackSelector;
    private h5.c_2.d_2 trackSelectorParameters;
    private PlayerView playerView;
    private ProgressBar loadingView;
    z0_2 player;
    private boolean autoPlay;
    private long position;
    private j_2 mediaSource;
    ImageButton selectTracksButton;

    private c1.a_2 settings;
    private MoviesModel movie;
    private int movieId;
    private String type = "else";
    private String title = "";
    private int window = 0;
    int selectedEpisode = 0;
    int season = 0;
    private List<EpisodeModel> episodes = new ArrayList<>();
    Handler handler = new Handler();
    String[] subtitles;
    String url;
    private SeriesModel series;

    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    private MediaInfo buildMediaInfo() {
        // 1 = movie media type
        s5.g_2 movieMetadata = new s5.g_2(1);
        movieMetadata.M("com.google.android.gms.cast.metadata.TITLE", videoItem.getTitle());
        movieMetadata.F(new c6.a_2(Uri.parse(videoItem.getImageUrl())));

        // 1 = buffered stream type
        return new MediaInfo.a_2(videoItem.getUrl())
                .d(1)
                .b("videos/mkv")
                .c(movieMetadata)
                .a();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_exo);

        database = ZalApp.i();
        settings = ZalApp.k();

        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);

        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new PlaybackErrorProvider());
        playerView.requestFocus();

        if (ZalApp.o(PlayerExo.this)){
            Log.e("jdoe","dsafs");
            mediaRouteButton = playerView.findViewById(R.id.mediaRouteButton);
            setupCastButton();
            initSessionListener();
            castContext = t5.b_2.e(this);
            castSession = castContext.c().c();
            t5.a_2.b(this, mediaRouteButton);
            configureRemoteIndicator();
        }


        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
            autoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            window = savedInstanceState.getInt(KEY_WINDOW);
            position = savedInstanceState.getLong(KEY_POSITION);
        } else {
            // On a fresh start the track selector begins with default parameters and playback
            // starts at the default position.
            trackSelectorParameters = new h5.c_2.e_2(/* context= */ this).a();
            clearStartPosition();
        }

        selectTracksButton = playerView.findViewById(R.id.select_tracks_button);
        selectTracksButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        e1.d_2.S1(trackSelector, dialog -> { })
                                .L1(PlayerExo.this.l0(), /* tag= */ null);
                    }
                });

        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (getIntent() != null) {
            boolean isLiveStream = getIntent().getBooleanExtra("live", false);
            // Live streams hide the transport controller, so seeking and pausing controls are not
            // shown.
            if (isLiveStream ){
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
                    movie = database.u().c(movieId);
                    if (movie != null){
                        int currentPosition = movie.getPlayerTime();
                        videoItem = new VideoItem(url,movie.getName(),movie.getLogo(),currentPosition);
                        Log.e("MOVIES",movie.getName());

                        playMovie(url,movie.getName(),movie.getLogo(), currentPosition);
                    }
                } else if (type.equals("series")){
                    series = database.u().G(movieId);
                    if (series != null){
                        List<EpisodeModel> episodeList = database.u().t(String.valueOf(movieId),String.valueOf(season));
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
                        // season query returns nothing the list stays empty and this get throws.
                        videoItem = new VideoItem(url,series.getName() + " - " + episodes.get(selectedEpisode).getName(),series.getLogo(),episodes.get(selectedEpisode).getPlayerTime());

                        playEpisode();
                    }
                }
            } else {
                videoItem = new VideoItem(url,title,"",0);

                Log.e("Url",url);

                position = 0;
                window = 0;
                buildMediaSource ();
                TextView titleText = playerView.findViewById(R.id.title_text);
                titleText.setText(title);

                // When a cast session is already connected the stream is sent to the receiver
                // instead of being played locally, and the activity finishes shortly afterwards.
                if (castSession != null && castSession.c()) {
                    loadRemoteMedia(videoItem.getPlayerTime(), true);
                } else {
                    initializePlayer();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press first brings up the controller if it is hidden, then passes the key on for
        // normal handling.
        if (!playerView.w()) {
            playerView.H();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent releases the current player, which saves its position, then clears the
        // start position, so the next item starts from the default rather than from where the
        // previous one stopped.
        releasePlayer();
        clearStartPosition();
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (k0_2.a > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.C();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player == null check also covers newer APIs when onStop released the player and the
        // activity resumes without a fresh onStart pairing.
        if (k0_2.a <= 23 || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.C();
            }
        }

        if (castContext!= null) {
            castContext.c().a(sessionListener, e_2.class);
        }
        q_2 session = castSession;
        if (session == null || !session.c()) {
            setPlaybackRoute(PlaybackRoute.LOCAL);
        } else {
            setPlaybackRoute(PlaybackRoute.REMOTE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (k0_2.a <= 23) {
            if (playerView != null) {
                playerView.B();
            }
            releasePlayer();
        }
        if (castContext!= null) {
            castContext.c().e(sessionListener,e_2.class);
        }
    }

    @Override
    public void onStop() {
        // update the local db
        if (player != null && type != null){
            if (type.equals("movies")){
                if (movie != null)
                    database.u().J(movie.getId(), (int) player.getCurrentPosition());
            } else if (type.equals("series")){
                // selectedEpisode must still be a valid index into episodes here; an empty list or
                // an out-of-range index from the intent throws rather than returning null.
                EpisodeModel episode  = episodes.get(selectedEpisode);
                if (episode != null){

                    database.u().p(series.getId(),selectedEpisode);
                    // Episode ids are stored as strings, so parseInt throws if an id is not
                    // numeric. The position is cast from long to int, which overflows past about
                    // 24.8 days of milliseconds.
                    database.u().n(Integer.parseInt(episode.getId()), (int) player.getCurrentPosition());
                }
            }
        }
        // On API 24 and above the player lives from onStart to onStop, because windows can be
        // visible while paused in multi-window mode; on older APIs it lives from onResume to
        // onPause instead. The matching checks in onStart, onResume and onPause must keep the same
        // split of 23 or the player leaks or is created twice.
        if (k0_2.a > 23) {
            if (playerView != null) {
                playerView.B();
            }
            releasePlayer();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        if (player == null) {

            // With no media source (for example an unknown type, or a movie or series not found in
            // the database) no player is built and the loading spinner stays visible.
            if (mediaSource == null) {
                return;
            }

            h5.a_2.d_2 trackSelectionFactory = new h5.a_2.d_2();
            trackSelector = new h5.c_2( /* context= */ this, trackSelectionFactory);

            trackSelector.K(this.trackSelectorParameters);

            player =
                    new z0_2.b_2(/* context= */ this,new k_2(this).i(2))
                            .b(trackSelector)
                            .a();

            playerView.setPlayer(player);

            player.B0(mediaSource);

            // Window 0 seeks within the current item only; any other window seeks to that item of
            // the concatenated episode list, which is how a series starts at selectedEpisode.
            if (window == 0) {
                player.X(this.position);
            } else {
                player.h(window,this.position);
            }

            player.a(true);
            player.t(this);

            if (ZalApp.k().j().equals("stretch")) {
                // fill resize mode and cropping video scaling mode
                playerView.setResizeMode(3);
                player.H0(2);
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            updateTrackSelectorParameters();
            updateStartPosition();
            player.D0();
            player = null;
            trackSelector = null;

        }
    }

    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.v();
        }
    }

    /**
     * Clamped at 0 so a negative content position is never saved and restored as a seek target.
     */
    private void updateStartPosition() {
        if (player != null) {
            autoPlay = player.j();
            window = player.N();
            position = Math.max(0, player.f());
        }
    }

    /**
     * Sentinel start values: window -1 and the minimum long marker mean no saved position.
     * initializePlayer treats any window other than 0 as a window index, so the seek there
     * receives these values unchanged.
     */
    private void clearStartPosition() {
        autoPlay = true;
        window = -1;
        position = -9223372036854775807L;
    }

    /**
     * Runs when playback moves to another item in the concatenated episode list. The current
     * window index equals the episode's position in the episodes list because
     * prepareEpisodeSources adds one source per episode in list order, so selectedEpisode tracks
     * what is actually playing.
     */
    @Override
    public void p(int reason) {
        int currentItemIndex = player.N();

        // The tag read back here is the EpisodeModel attached in prepareEpisodeSources; a source
        // built without a tag would make this null and leave the title unchanged.
        EpisodeModel nextEpisode = (EpisodeModel)player.V();

        if (nextEpisode != null){
            selectedEpisode = currentItemIndex;
            TextView titleText = playerView.findViewById(R.id.title_text);
            titleText.setText(series.getName() + " - " + nextEpisode.getName());

            // The new item starts at 0 ms because the player moved to the start of the next
            // window, not to a saved position.
            videoItem = new VideoItem(url,series.getName() + " - " + nextEpisode.getName(),series.getLogo(),0);
        }

    }

    public void prepareEpisodeSources(){
        mediaSource = new j_2();

        // Produces DataSource instances through which media data is loaded.
        r_2 dataSourceFactory =
                new r_2(
                        /* context= */ this,
                        k0_2.Y(/* context= */ this, /* userAgent= */ "yourApplicationName"));

        // Each episode is tagged with its model so the current one can be read back on transitions.
        for (EpisodeModel item :
                episodes) {

            g0_2.a_2 mediaSourceFactory = new g0_2.a_2(dataSourceFactory);
            g0_2 mediaSource = mediaSourceFactory
                    .b(item)
                    .a(Uri.parse(item.getUrl()));

            this.mediaSource.H(mediaSource);
        }
    }

    private void buildMediaSource()      {
        mediaSource = new j_2();

        // Produces DataSource instances through which media data is loaded.
        r_2 dataSourceFactory =
                new r_2(
                        /* context= */ this,
                        k0_2.Y(/* context= */ this, /* userAgent= */ "yourApplicationName"));

        // This is the MediaSource representing the media to be played.

        r4.b_2 videoSource;
        // Any URL containing .m3u8 is treated as HLS; every other URL goes to the progressive
        // source factory.
        if (url.contains(".m3u8"))
            videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .a(Uri.parse(url));
        else
            videoSource = new g0_2.a_2(dataSourceFactory)
                    .a(Uri.parse(url));

        // Each subtitle URL is merged as its own TTML text track, labelled English, on top of the
        // sources merged so far, so n subtitle URLs give n nested merges around the video.
        if (subtitles != null) {
            for (String subtitle : subtitles) {
                e0_2 subtitleFormat = e0_2.C(null, "application/ttml+xml", 1, "en");
                r4.o0_2 subtitleSource = new r4.o0_2.b_2(dataSourceFactory).a(Uri.parse(subtitle), subtitleFormat, -9223372036854775807L);
                videoSource = new c0_2(videoSource, subtitleSource);
            }
        }

        mediaSource.H(videoSource);
    }

    private void playMovie(String movieUrl, String movieTitle, String logo, int startPosition) {
        url = movieUrl;
        TextView titleText = playerView.findViewById(R.id.title_text);
        titleText.setText(movieTitle);
        position = startPosition;
        window = 0;
        buildMediaSource();

        if (castSession != null && castSession.c()) {
            loadRemoteMedia(videoItem.getPlayerTime(), true);
        } else {
            initializePlayer();
        }
    }

    private void playEpisode() {
        TextView titleText = playerView.findViewById(R.id.title_text);
        titleText.setText(series.getName() + " - " + episodes.get(selectedEpisode).getName());
        position = episodes.get(selectedEpisode).getPlayerTime();
        window = selectedEpisode;
        prepareEpisodeSources();

        if (castSession != null && castSession.c()) {
            loadRemoteMedia(videoItem.getPlayerTime(), true);
        } else {
            initializePlayer();
        }
    }

    private class PlaybackErrorProvider  implements l5.g_2<v3.l_2>{

        @Override
        public Pair<Integer, String> a(v3.l_2 error) {
            String errorString = getString(R.string.error_generic);
            // Any reported playback error hides the loading spinner, even errors that keep the
            // generic message.
            loadingView.setVisibility(View.GONE);
            // 1 = renderer error
            if (error.m == 1) {
                Exception cause = error.e();
                if (cause instanceof j4.b_2.a_2) {
                    j4.b_2.a_2 decoderInitializationException = (j4.b_2.a_2) cause;
                    // A decoder exception with no decoder info means no decoder could be found at
                    // all; with decoder info the decoder was found but failed to start, and its
                    // name goes into the message.
                    if (decoderInitializationException.o == null) {
                        if (decoderInitializationException.getCause() instanceof j4.h_2.c_2) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.n) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.m);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.m);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.o.a);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    public static void launchMovie(Context mContext, String type, Integer movieId, String url){
        Intent intent = new Intent(mContext, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", movieId);
        intent.putExtra("url",url);
        mContext.startActivity(intent);
    }

    public static void launchSeriesEpisode(Context mContext, String type, Integer movieId, Integer season, Integer selectedEpisode, String url){
        Intent intent = new Intent(mContext, PlayerExo.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", movieId);
        intent.putExtra("selectedEpisode",selectedEpisode);
        intent.putExtra("season",season);
        intent.putExtra("url",url);
        mContext.startActivity(intent);
    }

    public static void launchLive(Context mContext, String url, Boolean live){
        Intent intent = new Intent(mContext, PlayerExo.class);
        intent.putExtra("url",url);
        intent.putExtra("live",live);
        mContext.startActivity(intent);
    }

    public static void launchUrl(Context context, String url, String title){
        Intent intent = new Intent(context, PlayerExo.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    private void setupCastButton(){

        n_2 mediaRouter = n_2.i(this);
        if(mediaRouter.l().size() > 0)
            mediaRouteButton.setVisibility(View.VISIBLE);
        else
            mediaRouteButton.setVisibility(View.GONE);

        mediaRouter.l();
        // Show the cast button only while routes are available
        mediaRouter.b(
                new m_2.a_2()
                        .b(s5.d_2.a(getString(R.string.app_id)))
                        .d(),
                new n_2.b_2() {
                    public int lastRoutes = 0;
                    @Override
                    public void e(n_2 router, n_2.i_2 info) {
                        super.e(router, info);
                        int now = router.l().size();
                        Log.e("TRTM","dfd"+now);
                        if(now > 0) {

                            mediaRouteButton.setVisibility(View.VISIBLE);
                        }
                        else
                            mediaRouteButton.setVisibility(View.GONE);
                    }
                },
                1);
    }

    MediaRouteButton mediaRouteButton;

    private void setPlaybackRoute(PlaybackRoute playbackRoute) {
        this.playbackRoute = playbackRoute;
    }

    private void loadRemoteMedia(int position, boolean autoPlay) {
        if (castSession == null) {
            return;
        }
        com.google.android.gms.cast.framework.media.i_2 remoteMediaClient = castSession.r();
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.C(new com.google.android.gms.cast.framework.media.i_2.a_2() {
            @Override
            public void g() {
                Intent intent = new Intent(PlayerExo.this, ExpandedControlsActivity.class);
                startActivity(intent);
                // The listener removes itself after its first status update so the expanded
                // controls open only once per load.
                remoteMediaClient.M(this);
            }
        });
        remoteMediaClient.v(
                new com.google.android.gms.cast.d_2.a_2()
                        .j(buildMediaInfo())
                        .e(autoPlay)
                        .h(position)
                        .a());

        // Finishes this activity one second after the remote load request so the expanded controls
        // take over; the delay lets the status listener above open them first.
        handler.postDelayed(finishRunnable,1000);
    }

    private void initSessionListener(){
        sessionListener = new s_2<e_2>() {
            @Override
            public void m(e_2 session) {

            }

            @Override
            public void l(e_2 session) {

            }

            // When a session connects during local playback, local playback is paused and the
            // remote load resumes from the same position in milliseconds, cast to int.
            private void onApplicationConnected(e_2 newCastSession) {
                castSession = newCastSession;
                if (player != null) {
                    player.Y();

                    loadRemoteMedia((int) player.getCurrentPosition(), true);
                } else {
                    PlayerExo.this.t0();
                }
            }

            private void onDisconnected() {
                setPlaybackRoute(PlaybackRoute.LOCAL);
                playbackState = PlaybackState.IDLE;
                playbackRoute = PlaybackRoute.LOCAL;
            }

            @Override
            public void i(e_2 session, boolean z) {
                onApplicationConnected(session);
            }

            @Override
            public void h(e_2 session, int i) {
                onDisconnected();
            }

            @Override
            public void n(e_2 session, int i) {

            }

            @Override
            public void d(e_2 session, int i) {
                onDisconnected();
            }

            @Override
            public void c(e_2 session, String s) {
                onApplicationConnected(session);
            }

            @Override
            public void j(e_2 session, String s) {
                onApplicationConnected(session);
            }

            @Override
            public void g(e_2 session, int i) {
                onDisconnected();
            }
        };
    }

    @Override
    public void N() {

    }

    @Override
    public void d0(int i) {

    }

    @Override
    public void j(boolean playWhenReady, int state) {
        switch (state) {
            case 1:
                Log.i("OttExoPlayer", "playbackState:STATE_IDLE");
                break;
            case 2:
                Log.i("OttExoPlayer", "playbackState:STATE_BUFFERING");
                break;
            case 3:
                selectTracksButton.setVisibility(View.VISIBLE);
                Log.i("OttExoPlayer", "playbackState:STATE_READY");
                loadingView.setVisibility(View.GONE);

                playerView.getSubtitleView();

                break;
            case 4:
                Log.i("OttExoPlayer", "playbackState:STATE_ENDED");
                // Reaching the end of the media closes the player screen, which runs onStop and
                // saves the final position.
                finish();
                break;
            default:
                break;
        }
    }

    private void configureRemoteIndicator(){
        final Context mediaRouteButtonTheme = new d_2(
                this, R.style.Theme_MediaRouter);
        mediaRouteButton.post(
                new Runnable() {
                    @Override
                    public void run() {
                        TypedArray attributes =
                                mediaRouteButtonTheme.obtainStyledAttributes(
                                        null,
                                        l_2.A,
                                        R.attr.mediaRouteButtonStyle,
                                        0);
                        // Index 2 refers to the position of the drawable attribute within the
                        // styleable array passed above.
                        Drawable drawable = attributes.getDrawable(2);
                        attributes.recycle();

                        androidx.core.graphics.drawable.a_2.n(
                                drawable,
                                androidx.core.content.a_2.c(PlayerExo.this, R.color.colorPrimary));

                        mediaRouteButton.setRemoteIndicatorDrawable(drawable);
                    }
                });
    }
}
