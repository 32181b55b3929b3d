/*
 * Plays the live channels of one category in an activity, using ExoPlayer when
 * AppSettings.getPlayerType() is 1 and LibVLC otherwise, or sending the stream to a connected cast
 * session. onCreate reads the category from the intent and observes the ChannelViewModel LiveData
 * for channels, EPG, recording status and recorded files; the first loaded channel then plays, and
 * each playCurrentChannel() call also asks for that channel's EPG. Remote keys are routed by the
 * currentView string ("player", "full_screen" or "search") and the fullscreen flag: in fullscreen,
 * UP and DOWN zap and digits build a channel number that a timer resolves. Fullscreen moves the
 * player view from main_media_frame into the full_screen container and back. A long press of 0
 * asks for a recording, and a later response that carries a URL leads to a space check, a save
 * prompt and the file download.
 */
package app.eagle.com.ui.newLive;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.guide.Epg;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.data.model.liveChannels.RecordResponse;
import app.eagle.com.ui.exo.PlayerExo;
import app.eagle.com.ui.newGuide.NewGuideActivity;

import settings.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.viewmodel.ChannelViewModel;

import toast.ToastHelper;

import okhttp3.ResponseBody;

import trackselection.TrackSelectionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.video.VideoListener;

import com.bumptech.glide.request.RequestOptions;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.gms.cast.MediaMetadata;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class NewLiveActivity extends AppCompatActivity implements AdapterChannels.OnChannelPlayListener, Player.EventListener,
        VideoListener, AdapterSearch.OnSearchItemListener {
    /**
     * Set in onCreate to "mobile" for device type 0 and to "tv" for types 1 and 2; for any other
     * value it stays null and no content view is set.
     */
    public String deviceType;

    @BindView(R.id.main_media_frame)
    FrameLayout main_media_frame;
    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;
    @BindView(R.id.channel_info)
    CardView channel_info;
    @BindView(R.id.channel_info_logo)
    ImageView channel_info_logo;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.info_now_title)
    TextView info_now_title;
    @BindView(R.id.info_next_title)
    TextView info_next_title;
    @BindView(R.id.info_next_time)
    TextView info_next_time;
    @BindView(R.id.tv_channel_num)
    TextView tv_channel_num;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.liveChannelsRV)
    RecyclerView liveChannelsRV;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    /**
     * The container that playerView or viewVlcLayout is moved into while fullscreen; it is shown
     * by openFullscreen() and hidden by exitFullscreen().
     */
    @BindView(R.id.liveChannelsRV2)
    FrameLayout full_screen;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.mediaRouteButton)
    MediaRouteButton mediaRouteButton;

    /**
     * LibVLC draws into this layout whenever the player type is not 1; like playerView, it is
     * moved between main_media_frame and full_screen.
     */
    @BindView(R.id.viewVlcLayout)
    VLCVideoLayout viewVlcLayout;

    /**
     * True from a record response without a URL until hideRecordingUi(); while it is set, Enter
     * and centre in the player view skip long-press tracking and their key-up goes to the
     * superclass.
     */
    private boolean recording = false;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.epglayout)
    LinearLayout epglayout;
    @BindView(R.id.now_egp)
    TextView now_egp;
    @BindView(R.id.now_text)
    TextView now_text;
    @BindView(R.id.next_text)
    TextView next_text;
    @BindView(R.id.next_egp)
    TextView next_egp;
    @BindView(R.id.epgLoading)
    ProgressBar epgLoading;
    @BindView(R.id.item_count)
    TextView item_count;

    private com.google.android.gms.cast.framework.CastContext castContext;
    private SessionManagerListener<CastSession> sessionManagerListener;
    private CastSession castSession;
    /**
     * onResume picks REMOTE when a cast session exists and is connected, and LOCAL otherwise.
     */
    public enum PlaybackLocation {
        LOCAL,
        REMOTE
    }

    private PlaybackLocation playbackLocation;

    @BindView(R.id.recordStateText)
    TextView recordStateText;
    @BindView(R.id.recordStateIcon)
    ImageView recordStateIcon;
    @BindView(R.id.recordRateRootView)
    ConstraintLayout recordRateRootView;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.linear_favorite_btn)
    LinearLayout favorite_btn;

    /**
     * Set true only by the in-place path of openFullscreen() and false by exitFullscreen(); the
     * digit keys, the channel number input and the video click toggles read it.
     */
    private boolean fullscreen = false;
    private String displayMode = "channel";
    /**
     * Holds the digits typed in fullscreen; it is cleared when the lookup timer fires, when a
     * fifth digit is typed, or at once when a digit arrives outside fullscreen.
     */
    private String channelNumberBuffer = "";
    private int savedPosition = -1;
    /**
     * The same list object is handed to channelAdapter, so adapter positions index into it and
     * every change here has to be followed by an adapter notify call.
     */
    private ArrayList<ChannelModel> channelList = new ArrayList<>();
    /**
     * onKeyDown switches on this value, so a new view state needs its own cases there.
     */
    private String currentView = "player";
    LiveCategoryModel currentCategory;
    ChannelModel currentChannel;
    private ChannelViewModel channelViewModel;
    private DefaultTrackSelector trackSelector;
    private AdapterChannels channelAdapter;
    AdapterSearch searchAdapter;
    private TextWatcher searchWatcher;


    private String userId;
    private String authToken;
    private String apiKey;

    UsbManager usbManager;


    private SimpleExoPlayer exoPlayer;
    private final Handler stopHandler = new Handler();
    /**
     * Runs the repeated VLC aspect-ratio runnable posted by applyVideoScale(); onStop removes its
     * pending callback.
     */
    private final Handler retryHandler = new Handler();
    /**
     * Both formats use an English locale, so the month name in the date text is always English;
     * for example the time format gives "14:05".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("en"));
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("en"));
    ProgressDialog progressDialog;
    private AppSettings appConfig;

    /**
     * The category goes in as the extra "category"; onCreate reads it back under the same key and
     * calls getId() on it, so it must not be null.
     */
    public static void start(Context context, LiveCategoryModel category) {
        Intent starter = new Intent(context, NewLiveActivity.class);
        starter.putExtra("category", category);
        context.startActivity(starter);
    }

    CountDownTimer channelNumberTimer;

    /**
     * In fullscreen, shows the typed number and schedules its lookup. For example, keys 1 then 2
     * give "12", shown on screen; three seconds after the last digit the timer parses 12, calls
     * getChannel(12) on a worker thread and, on the UI thread, switches to that channel if it
     * differs from the current one. A fifth digit, as in "12345", hides the overlay and clears the
     * buffer, but the text view still holds the number, so the timer still looks it up.
     */
    private void handleChannelNumberInput(String buffer) {

        if (!fullscreen) {
            channelNumberBuffer = "";
            return;
        }

        if (buffer.length() < 5) {
            tv_channel_number.setVisibility(View.VISIBLE);
            tv_channel_number.setText(buffer);

        } else {
            tv_channel_number.setVisibility(View.GONE);
            tv_channel_number.setText(buffer);
            channelNumberBuffer = "";
        }


        // Each new digit cancels the previous countdown, so only the countdown started by the last
        // digit fires and a multi-digit number is looked up once.
        if (channelNumberTimer != null) {
            channelNumberTimer.cancel();
        }

        channelNumberTimer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The lookup runs off the main thread; the view and field updates are then posted
                // back with runOnUiThread, because views may only be touched on the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        int index = Integer.parseInt(tv_channel_number.getText().toString());
                        ChannelModel channel = channelViewModel.getChannel(index);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_channel_number.setVisibility(View.GONE);
                                channelNumberBuffer = "";
                                // A parsed number of 0 only hides the overlay and clears the
                                // buffer; no channel is looked up or changed.
                                if (index > 0) {
                                    if (channel != null) {
                                        // Ids are compared so that typing the number of the
                                        // channel already playing does not restart its stream.
                                        if (!currentChannel.getId().equals(channel.getId())) {
                                            currentChannel = channel;
                                            playCurrentChannel();
                                            // The typed channel's row, when listed, becomes the
                                            // one that UP and DOWN zap from, and its card shows.
                                            int row = channelList.indexOf(channel);
                                            if (row >= 0) {
                                                channelAdapter.selectChannel(row);
                                                showChannelInfo(channel);
                                            }
                                        }
                                        // Runs even when the typed channel was already playing, so
                                        // the query and the category name are refreshed from the
                                        // current channel's category.
                                        channelViewModel.requestChannelQuery(currentChannel.getCategoryId());
                                        loadCategoryName(currentChannel.getCategoryId());
                                    } else {
                                        ToastHelper.makeText(NewLiveActivity.this, "Channel Not Found").show();
                                    }
                                }

                            }
                        });


                    }
                }.start();
            }
        }.start();
    }

    /**
     * Reacts only to the custom permission action: a denied request is logged and shown as a
     * toast, and a granted one does nothing here.
     */
    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.android.example.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // Permission denied
                        Log.d("NewLiveActivity", "permission denied for device " + usbDevice);
                        Toast.makeText(NewLiveActivity.this, "permission denied for USB device ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    };

    Handler mHandler = new Handler();

    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Asks for the EPG of the current channel, then starts playback in one of three ways: a
     * connected cast session gets the media through loadCastMedia(), player type 1 builds a new
     * ExoPlayer, and any other type hands the URL to playVlc(). A null currentChannel makes it a
     * no-op, which covers the lifecycle calls made before the channel list has loaded.
     */
    private void playCurrentChannel() {
        if(currentChannel==null){
            return;
        }
        String streamUrl = currentChannel.getChannelStreamUrl();
        channelViewModel.requestEpg(currentChannel.getGet_short_epg());
        if (AppSettings.getPlayerType() == 1) {
            playerView.setVisibility(View.VISIBLE);
            if (castSession != null && castSession.isConnected()) {
                loadCastMedia(0, true);
            } else {
                // The old ExoPlayer is released before a new one is built, so only one player
                // holds the surface and the activity's listeners; every zap builds a fresh player
                // and track selector.
                releasePlayer();
                playerView.setVisibility(View.VISIBLE);
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "yourApplicationName"));
                // The URL is played as a single progressive stream, not parsed as an HLS or DASH
                // manifest.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(streamUrl));
                AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                DefaultTrackSelector.Parameters initialParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
                // Kept in a field so openTrackSelector() and onPlayerStateChanged() use the
                // selector of the player now playing; until the first ExoPlayer is built it is
                // null and openTrackSelector() returns early.
                trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
                trackSelector.setParameters(initialParameters);
                DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                exoPlayer = new SimpleExoPlayer.Builder(this, rendererFactory).setTrackSelector(trackSelector).build();
                playerView.setPlayer(exoPlayer);
                exoPlayer.prepare(mediaSource);
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
                playerView.setUseController(false);
                // The activity receives player state and video events; releasePlayer() removes
                // both listeners again.
                exoPlayer.addListener(this);
                exoPlayer.addVideoListener(this);
                // Fill resize mode together with scale-to-fit-with-cropping makes the video cover
                // the whole view whatever its aspect ratio.
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

                playerView.getVideoSurfaceView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return false;
                    }
                });

                // The click listener is set again on every new player build, and tapping the video
                // toggles fullscreen.
                playerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fullscreen) {
                            exitFullscreen();
                        } else {
                            openFullscreen();
                        }

                    }
                });
            }
        } else {
            viewVlcLayout.setVisibility(View.VISIBLE);
            playVlc(streamUrl);
        }


    }
    Runnable scaleRunnable;
    /**
     * Chooses the layout by device type before ButterKnife binds the views, since the bound ids
     * come from that layout. LiveData observers tied to this lifecycle only receive values once
     * the activity is started, so the adapter created below exists before onChannelsResource() or
     * onFavoritesLoaded() use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenType = ZalApp.getDeviceType(this);
        switch (screenType) {
            case 0:
                deviceType = "mobile";
               setContentView(R.layout.activity_new_live_phone);
                break;
            case 1:
                deviceType = "tv";
               setContentView(R.layout.activity_new_live_tv);
                break;
            case 2:
                deviceType = "tv";
               setContentView(R.layout.activity_new_live_tv);
                break;
        }
        ButterKnife.bind(this);

        appConfig = ZalApp.getSettings();
        userId = appConfig.getUserId();
        authToken = appConfig.getAuthToken();
        apiKey = appConfig.getApiKey();
        // The observers are registered before any request is made, so the first results of those
        // requests reach their handlers.
        channelViewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);
        channelViewModel.getEpgResult().observe(this, this::onEpgResource);
        channelViewModel.getRecordResult().observe(this, resource -> onRecordResourceChanged(resource));
        channelViewModel.getRecordFileResult().observe(this, file -> onRecordSaved(file));
        channelViewModel.getChannelsByCategory().observe(this, this::onChannelsResource);

        // Category id "-1" (Favorite) loads the favourite channels. Any other id loads
        // that category. The id is also parsed as an integer, so it must be numeric.
        if (getIntent() != null) {
            currentCategory = getIntent().getParcelableExtra("category");
            channelViewModel.requestChannelQuery(currentCategory.getId());
            new ChannelModel().setId(Integer.parseInt(currentCategory.getId()));
            if (!currentCategory.getId().equals("-1")) {
                channelViewModel.requestChannelsByCategory(currentCategory);
            } else {
                // Favourites come as a LiveData list instead of a resource, and each emission
                // replaces the whole channel list in onFavoritesLoaded().
                channelViewModel.getFavoriteChannels().observe(this, list -> {
                    onFavoritesLoaded(list);
                });
            }
        }


        channelAdapter = new AdapterChannels(this, channelList, this);
        liveChannelsRV.setAdapter(channelAdapter);
        time.setText(timeFormat.format(new Date()));
        date.setText(dateFormat.format(new Date()));
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        progressDialog = new ProgressDialog(NewLiveActivity.this);
        // Keeps the screen on while the activity is visible and hides the status bar;
        // onWindowFocusChanged() reapplies the immersive flags later.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ZalApp.isCastSupported(this).booleanValue();
    }

    /**
     * LOADING shows the spinner and hides the EPG block with INVISIBLE, so the layout keeps its
     * space; ERROR hides only the spinner, and a SUCCESS without data leaves the spinner as it
     * was.
     */
    void onEpgResource(Resource<Epg> response) {
        if (response != null) {
            switch (response.status) {
                case SUCCESS:
                    if (response.data != null) {
                        onEpgLoaded(response.data);
                    }
                    break;
                case ERROR:
                    epgLoading.setVisibility(View.GONE);
                    break;
                case LOADING:
                    epgLoading.setVisibility(View.VISIBLE);
                    epglayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * All now and next fields are cleared first, so titles from the previous channel never linger.
     * The first listing fills "now" and the second fills "next"; with one listing the next fields
     * stay blank. With no listings both labels are hidden and the EPG block stays as LOADING left
     * it.
     */
    public void onEpgLoaded(Epg epg) {
        info_now_title.setText("");
        now_egp.setText("");
        info_next_title.setText("");
        info_next_time.setText("");
        next_egp.setText("");
        if (epg.getEpgListings() != null && epg.getEpgListings().size() > 0) {
            epgLoading.setVisibility(View.GONE);
            epglayout.setVisibility(View.VISIBLE);
            now_text.setVisibility(View.VISIBLE);
            next_text.setVisibility(View.VISIBLE);
            info_now_title.setText(epg.getEpgListings().get(0).getTitle());
            now_egp.setText(epg.getEpgListings().get(0).getTitle());
            if (epg.getEpgListings().size() > 1) {
                info_next_title.setText(epg.getEpgListings().get(1).getTitle());
                info_next_time.setText(epg.getEpgListings().get(1).getStart());
                next_egp.setText(epg.getEpgListings().get(1).getTitle());
            }

        } else {
            now_text.setVisibility(View.GONE);
            next_text.setVisibility(View.GONE);

            epgLoading.setVisibility(View.GONE);

        }
    }



    /**
     * A SUCCESS adds the loaded channels to the end of channelList and plays the one at index 0;
     * an empty result only refreshes the adapter. ERROR and LOADING reuse the EPG spinner.
     */
    public void onChannelsResource(Resource<List<ChannelModel>> response) {
        if (response != null) {
            switch (response.status) {
                case SUCCESS:
                    if (response.data != null) {
                        channelList.addAll(response.data);
                        if (channelList.size() > 0) {
                            currentChannel = channelList.get(0);

                            playCurrentChannel();
                        }
                        channelAdapter.notifyDataSetChanged();

                    }
                    break;
                case ERROR:
                    epgLoading.setVisibility(View.GONE);
                    break;
                case LOADING:
                    epgLoading.setVisibility(View.VISIBLE);
                    epglayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Fills the info card from the channel, but takes the group name from currentCategory, which
     * loadCategoryName() may have replaced.
     */
    private void showChannelInfo(ChannelModel channel) {
        Log.e("ShowChannelsInfo", channel.getName());
        channel_info.setVisibility(View.VISIBLE);
        // The number is turned into a String, because TextView.setText(int) would treat an int as
        // a string resource id.
        tv_channel_num.setText(channel.getOrder() + "");
        tv_channel_name.setText(channel.getName());
        tv_group_name.setText(currentCategory.getName());
        RequestOptions options = new RequestOptions().dontTransform()
                .placeholder(R.drawable.icon).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)

                .priority(Priority.HIGH);

        Glide.with(this).load(channel.getLogo()).apply(options).into(channel_info_logo);
        // The previous hide timer is cancelled, so the card stays up for 8 seconds after the last
        // call instead of vanishing early during fast zapping.
        if (channelInfoTimer != null) {
            channelInfoTimer.cancel();
        }
        channelInfoTimer = new CountDownTimer(8000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                channel_info.setVisibility(View.GONE);
            }
        };
        channelInfoTimer.start();
    }

    CountDownTimer channelInfoTimer;
    CountDownTimer longPressTimer;

    /**
     * Handles the remote keys by currentView. In fullscreen, UP and DOWN zap through channelList;
     * in the player view, UP on the first row wraps to the last and DOWN on the last wraps to the
     * first; BACK leaves fullscreen or search. Digits build a channel number, and 0 on an empty
     * buffer prepares a long-press recording.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("onKeyDown", currentView);
        Log.e("onKeyDown", String.valueOf(fullscreen));
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                switch (currentView) {
                    case "full_screen":
                        // UP moves to the next higher index and stops at the last channel; it
                        // always returns true, so focus never leaves the full-screen video.
                        if (channelAdapter.getSelectedPosition() < channelList.size() - 1) {
                            channelAdapter.selectChannel(channelAdapter.getSelectedPosition() + 1);
                            currentChannel = channelList.get(channelAdapter.getSelectedPosition());
                            showChannelInfo(currentChannel);

                            playCurrentChannel();
                        }
                        return true;

                    case "player":
                        // Only UP on row 0 is taken here, moving the selection to the last row and
                        // scrolling there; other rows let the superclass move the focus normally.
                        if (channelAdapter.getSelectedPosition() == 0) {
                            channelAdapter.setSelectedPosition(channelList.size() - 1);
                            liveChannelsRV.getLayoutManager().scrollToPosition(channelList.size() - 1);

                            channelAdapter.notifyDataSetChanged();
                            return true;
                        }
                        return super.onKeyDown(keyCode, event);
                }
                // any other view continues with the DPAD_DOWN handling
            case KeyEvent.KEYCODE_DPAD_DOWN:
                try {
                    // With one channel in the list, DOWN on its row sends focus to the favourite
                    // button. When no view has focus, getCurrentFocus() is null and the caught
                    // exception only logs.
                    if (getCurrentFocus().getId() == R.id.linear_channel_item) {
                        if (channelAdapter.getItemCount() == 1) {
                            favorite_btn.requestFocus();
                            return true;
                        }

                    }
                } catch (NullPointerException ex) {
                    Log.e("NullPointerException", ex.getMessage());
                }
                switch (currentView) {
                    case "full_screen":
                        // DOWN moves to the next lower index and stops at 0, mirroring UP.
                        if (channelAdapter.getSelectedPosition() > 0) {
                            channelAdapter.selectChannel(channelAdapter.getSelectedPosition() - 1);
                            currentChannel = channelList.get(channelAdapter.getSelectedPosition());
                            showChannelInfo(currentChannel);
                            playCurrentChannel();
                        }
                        return true;
                    case "player":
                        // DOWN on the last row wraps the selection to row 0.
                        if (channelAdapter.getSelectedPosition() == channelList.size() - 1) {
                            channelAdapter.setSelectedPosition(0);
                            liveChannelsRV.getLayoutManager().scrollToPosition(0);

                            channelAdapter.notifyDataSetChanged();
                            return true;
                        }
                        return super.onKeyDown(keyCode, event);
                }
                return super.onKeyDown(keyCode, event);

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                Log.e("currentView", currentView);
                // Tracking is started only in the player view when no recording runs, so holding
                // the key there reaches onKeyLongPress() and opens the guide.
                if (currentView.equals("player")) {
                    if (recording) {
                        return super.onKeyDown(keyCode, event);
                    }
                    event.startTracking();
                }
                return super.onKeyDown(keyCode, event);

            case KeyEvent.KEYCODE_0:

                // 0 cannot start a channel number: on an empty buffer it starts tracking for the
                // record long press and shows the hint unless a recording is already running.
                // After other digits it is appended in fullscreen, so 1 then 0 gives "10".
                if (channelNumberBuffer.equals("")) {
                    event.startTracking();
                    if (!recording) {
                        Toast.makeText(this, "long press to record", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (fullscreen) {
                        channelNumberBuffer += "0";
                        handleChannelNumberInput(channelNumberBuffer);
                    }

                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // BACK leaves fullscreen, or closes search and restores the channel list; in the
                // player view the superclass handles it.
                switch (currentView) {
                    case "full_screen":

                        exitFullscreen();
                        return true;
                    case "search":
                        resetToChannelList();
                        return true;

                    default:
                        return super.onKeyDown(keyCode, event);
                }


            // Outside fullscreen there is no return, so the key falls through to the colour key
            // below; 1 opens the guide, and 2, 3 and 4 likewise open search, toggle the favourite
            // and open the track selector.
            case KeyEvent.KEYCODE_1:
                if (fullscreen) {
                    channelNumberBuffer += "1";
                    handleChannelNumberInput(channelNumberBuffer);
                    return true;
                }
            case KeyEvent.KEYCODE_PROG_RED:
                openTvGuide();
                return true;

            case KeyEvent.KEYCODE_2:
                if (fullscreen) {
                    channelNumberBuffer += "2";
                    handleChannelNumberInput(channelNumberBuffer);
                    return true;
                }
            case KeyEvent.KEYCODE_PROG_GREEN:
                showSearch();
                return true;

            case KeyEvent.KEYCODE_3:
                if (fullscreen) {
                    channelNumberBuffer += "3";
                    handleChannelNumberInput(channelNumberBuffer);
                    return true;
                }
            case KeyEvent.KEYCODE_PROG_YELLOW:
                favorite();
                return true;
            case KeyEvent.KEYCODE_4:
                if (fullscreen) {
                    channelNumberBuffer += "4";
                    handleChannelNumberInput(channelNumberBuffer);
                    return true;
                }
            case KeyEvent.KEYCODE_PROG_BLUE:
                openTrackSelector();
                return true;

            // Keys 5 to 9 add a digit in any view. handleChannelNumberInput() then returns early
            // when not in fullscreen and clears the buffer.
            case KeyEvent.KEYCODE_5:
                channelNumberBuffer += "5";
                handleChannelNumberInput(channelNumberBuffer);
                return true;
            case KeyEvent.KEYCODE_6:
                channelNumberBuffer += "6";
                handleChannelNumberInput(channelNumberBuffer);
                return true;
            case KeyEvent.KEYCODE_7:

                channelNumberBuffer += "7";
                handleChannelNumberInput(channelNumberBuffer);

                return true;
            case KeyEvent.KEYCODE_8:
                channelNumberBuffer += "8";
                handleChannelNumberInput(channelNumberBuffer);
                return true;
            case KeyEvent.KEYCODE_9:

                channelNumberBuffer += "9";
                handleChannelNumberInput(channelNumberBuffer);

                return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    private boolean ignoreKeyUp;

    /**
     * A long press of centre or Enter opens the TV guide. The ignoreKeyUp flag is set for 3
     * seconds and then cleared by the timer. A long press of 0 requests a recording of the channel.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        Log.e("onKeyLongPress",String.valueOf(keyCode));
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
              openTvGuide();
                ignoreKeyUp=true;
                longPressTimer = new CountDownTimer(3000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        ignoreKeyUp=false;
                    }
                }.start();
                return true;
            case KeyEvent.KEYCODE_0:
                // The recording request carries the current channel id; its result comes back
                // through the record LiveData to onRecordResourceChanged().
                channelViewModel.requestRecord(String.valueOf(currentChannel.getId()));
                return true;



        }

        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Enter and centre are reported as handled, so the superclass default is skipped, except in
     * the player view while a recording runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.e("onKeyUp",String.valueOf(keyCode));
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:

                if(currentView.equals("player")&&recording){
                    return super.onKeyUp(keyCode, event);

                }
                return true;


        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * applyVideoScale() is posted to the layout's message queue, so it runs after the current call
     * returns, for example after the view has moved between containers.
     */
    void scheduleVideoScale() {

        viewVlcLayout.post(() -> applyVideoScale());
    }

    private static void onTrackDialogDismissed(DialogInterface dialogFragment) {
    }

    /**
     * Opens the track dialog for the current ExoPlayer; in VLC mode, or before the first ExoPlayer
     * build, there is no selector and nothing happens.
     */
    @OnClick(R.id.channel_track_btn)
    public void openTrackSelector() {
        if (trackSelector == null) {
            return;
        }
        TrackSelectionDialog.create(trackSelector, NewLiveActivity::onTrackDialogDismissed)
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Outside search, this uses the list selection. In search, it opens the guide of the chosen
     * result, which is the current channel.
     */
    @OnClick(R.id.channel_epg_btn)
    public void openTvGuide() {
        if (channelList.size() == 0) {
            return;
        }

        ChannelModel channel;
        if (searchAdapter == null) {
            channel = channelList.get(channelAdapter.getSelectedPosition());
        } else {
            channel = currentChannel;
        }
        if(channel==null){
            return;
        }

        // The guide activity gets the chosen channel; an empty list or a null channel returns
        // before it is started.
        NewGuideActivity.start(this, channel);

    }
    /**
     * Switches to search: the search results replace the channel adapter in the same RecyclerView
     * until resetToChannelList() puts it back. The candidates are the channels of currentChannel's
     * category, loaded on a worker thread, so a channel must be playing before search opens.
     */
    @OnClick(R.id.search_img_btn)
    public void showSearch() {
        currentView = "search";

        ed_search.setVisibility(View.VISIBLE);
        ed_search.requestFocus();
        new Thread() {
            @Override
            public void run() {
                List<ChannelModel> list = channelViewModel.getChannelsByCategoryList(currentChannel.getCategoryId());
                runOnUiThread(() -> {
                    searchAdapter = new AdapterSearch(list, NewLiveActivity.this, NewLiveActivity.this);
                    liveChannelsRV.setAdapter(searchAdapter);
                    // The watcher of an earlier search is removed, so each keystroke filters once.
                    if (searchWatcher != null) {
                        ed_search.removeTextChangedListener(searchWatcher);
                    }
                    searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Empty text is never filtered, so clearing the field keeps the last
                            // filtered results on screen.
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
                    };
                    ed_search.addTextChangedListener(searchWatcher);
                    ed_search.requestFocus();

                });
            }
        }.start();

    }

    /**
     * Toggles favourite on the selected channel, or on the chosen search result while search is
     * open. In the favourites category, removing also drops the channel from the list.
     */
    @OnClick(R.id.linear_favorite_btn)
    public void favorite() {
        if (channelList.size() == 0) {
            return;
        }

        ChannelModel channel;
        if (searchAdapter == null) {
            channel = channelList.get(channelAdapter.getSelectedPosition());
        } else {
            channel = currentChannel
            ;
        }
        if (channel == null) {
            return;
        }
        // Set on every toggle, whichever way it goes.
        favoriteChanged = true;
        // A favourite value of 1 means the channel is already a favourite, so this branch removes
        // it.
        if (channel.getFavorite() == 1) {
            ToastHelper.makeText(this, "Channel remove from favorite", Toast.LENGTH_LONG, 3).show();
            channelViewModel.removeFavorite(channel);
            if (currentCategory.getId().equals("-1")) {
                // The index is looked up before the channel is removed; the removed row needs no
                // refresh below.
                int index = channelList.indexOf(channel);
                channelList.remove(channel);
                channelAdapter.notifyItemRemoved(index);
                return;

            }
            // Outside the favourites category the row stays in the list and only that row is
            // redrawn.
            channelAdapter.notifyItemChanged(channelList.indexOf(channel));


        } else {
            // An addition redraws the whole list instead of one row.
            channelViewModel.addFavorite(channel);
            channelAdapter.notifyDataSetChanged();
            ToastHelper.makeText(this, "Channel added to favorite", Toast.LENGTH_LONG, 3).show();

        }


    }

    /**
     * The first pick of a result plays it and the result list is redrawn; picking the playing
     * channel again closes search.
     */
    @Override
    public void onSearchItemSelected(ChannelModel channel) {
        if (!channel.equals(currentChannel)) {
            currentChannel = channel;
            playCurrentChannel();
            // The redraw is posted, so it runs after the adapter callback that delivered the
            // selection has returned.
            liveChannelsRV.post(() -> refreshSearchResults());
        } else {
            resetToChannelList();
        }
    }

    @Override
    public void onChannelPlay(ChannelModel channel, int position) {
        if (!channel.equals(currentChannel)) {
            currentChannel = channel;
            playCurrentChannel();
            liveChannelsRV.post(() -> refreshChannelList());
        } else {
            openFullscreen();
        }
    }

    /**
     * Clearing searchAdapter is what tells favorite() and openTvGuide() to go back to the list
     * selection. The channel query and the category name are then reloaded from the category of
     * the channel that was playing.
     */
    private void resetToChannelList() {
        currentView = "player";
        ed_search.setText("");
        ed_search.setVisibility(View.GONE);
        liveChannelsRV.setAdapter(channelAdapter);
        searchAdapter = null;
        channelViewModel.requestChannelQuery(currentChannel.getCategoryId());
        loadCategoryName(currentChannel.getCategoryId());
    }

    /**
     * The category lookup runs on a worker thread; a non-null result replaces currentCategory,
     * which showChannelInfo() reads for the group name, and a null result leaves everything as it
     * was.
     */
    private void loadCategoryName(String categoryId) {
        new Thread() {
            @Override
            public void run() {
                LiveCategoryModel category = channelViewModel.getCategory(categoryId);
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

    private void refreshSearchResults() {
        searchAdapter.notifyDataSetChanged();
    }

    Boolean favoriteChanged = false;

    private void refreshChannelList() {
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike onChannelsResource(), this clears the list before adding, so each emission of the
     * favourites LiveData replaces the list and plays its first channel again.
     */
    private void onFavoritesLoaded(List<ChannelModel> list) {

        Log.e("fav", ZalApp.getDatabase().dao().getFavoriteChannelsList().size() + " ");
        channelList.clear();
        channelList.addAll(list);
        if (channelList.size() > 0) {
            currentChannel = channelList.get(0);

            playCurrentChannel();
        }
        channelAdapter.notifyDataSetChanged();
    }


    String keyFilePath = "KEY_FILE_PATH";


    /**
     * Yes asks for the file and shows the blocking spinner, and the file arrives later in
     * onRecordSaved(); No only hides the recording bar.
     */
    private void confirmSaveRecording(final String url) {
        new AlertDialog.Builder(NewLiveActivity.this).setTitle("Save Record").setMessage("Are you want to save recorded video ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        channelViewModel.requestRecordFile(url);
                        showLoadingDialog();
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        recordRateRootView.setVisibility(View.GONE);
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }



    /**
     * Only a status of "success" with both a URL and a file size leads to the space check; every
     * other case shows the same generic error toast.
     */
    private void handleRecordFile(RecordResponse recordResponse) {
        if (recordResponse.getStatus().equals("success")) {
            String fileUrl = recordResponse.getUrl();
            Long fileSize = recordResponse.getFilesize();
            if (fileUrl != null && fileSize != null) {
                Log.i("Info", "available size: " + ZalApp.getAvailableSpace().toString());

                if(ZalApp.hasAvailableSpace(fileSize)){
                    confirmSaveRecording(fileUrl);
                    Log.i("fileUrl", fileUrl);

                }else {
                    Toast.makeText(NewLiveActivity.this, "No available space to save record.", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(NewLiveActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(NewLiveActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

        }
    }







    /**
     * The fullscreen and immersive flags are set again every time the window regains focus, such
     * as after the save dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * The dialog cannot be cancelled by the user; it stays up until dismissLoadingDialog() is
     * called from onRecordResourceChanged() or onRecordSaved().
     */
    public void showLoadingDialog() {
        String msg = currentChannel.getName();
        progressDialog.setIcon(R.drawable.icon);
        progressDialog.setMessage("loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The base is set to the current elapsed time, so the chronometer counts up from zero when the
     * recording starts.
     */
    public void showRecordingUi() {
        recordStateIcon.setImageResource(R.drawable.ic_stop_white_24dp);
        chronometer.setVisibility(View.VISIBLE);
        recordStateText.setVisibility(View.GONE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

    }

    /**
     * Resets the record state as well as the views: recording becomes false and the whole
     * recording bar is hidden.
     */
    public void hideRecordingUi() {

        recordStateIcon.setImageResource(R.drawable.ic_fiber_manual_record);
        chronometer.setVisibility(View.GONE);
        recordStateText.setVisibility(View.VISIBLE);
        chronometer.stop();
        recording = false;
        recordRateRootView.setVisibility(View.GONE);
        Log.d("adfasf", "asdfsadfsdfs dfsd fsad fsad ");

    }

    public void dismissLoadingDialog() {

        progressDialog.dismiss();

    }

    /**
     * A null body gives an error toast and nothing is saved; both paths then hide the recording
     * bar and close the spinner.
     */
    private void onRecordSaved(ResponseBody file) {
        Log.e("down", "Ok");
        if (file == null) {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } else {
        ZalApp.saveRecord(file,currentChannel.getName(),this);
        Toast.makeText(this, "video saved successfully", Toast.LENGTH_SHORT).show();
        }

        recordRateRootView.setVisibility(View.GONE);
        dismissLoadingDialog();

    }

    /**
     * The spinner is closed first for every status and shown again only for LOADING; an ERROR
     * status therefore just closes it.
     */
    private void onRecordResourceChanged(Resource<RecordResponse> response) {
        if (response != null) {
            dismissLoadingDialog();

            switch (response.status) {
                case SUCCESS:
                    if (response.data != null) {
                        onRecordResponse(response.data);

                    }
                    break;

                case LOADING:
                    showLoading();
                    break;
            }
        }
    }

    /**
     * hideRecordingUi() first resets the state. A response without a URL is treated as the start
     * of a recording and brings back the bar with a running chronometer; one with a URL goes to
     * handleRecordFile() for the space check and save prompt.
     */
    private void onRecordResponse(RecordResponse recordResponse) {
        hideRecordingUi();
        if (recordResponse.getUrl() == null) {

            Toast.makeText(this, "Recording started", Toast.LENGTH_SHORT).show();
            recording = true;
            recordRateRootView.setVisibility(View.VISIBLE);
            showRecordingUi();

        } else {

            handleRecordFile(recordResponse);

        }
    }

    private void showLoading() {
        showLoadingDialog();
    }

    /**
     * With the new player setting, the stream opens in the PlayerExo activity and the fullscreen
     * flag is not touched. Otherwise the video view moves into full_screen in place; this is
     * skipped for the category id "604", when already fullscreen, or when playerView has no
     * surface view, a check made in VLC mode too.
     */
    private void openFullscreen() {
        Log.e("openFullscreenDialog", String.valueOf(AppSettings.getPlayerType()));
        if (appConfig.isNewPlayer()) {
            PlayerExo.launchLive(this, currentChannel.getChannelStreamUrl(), true);

        } else {
            if (currentChannel.getCategoryId().equals("604")) {
                return;
            }
            if (fullscreen) {
                return;
            }
            if (playerView.getVideoSurfaceView() == null) {
                return;
            }


            contentLayout.setVisibility(View.GONE);
            currentView = "full_screen";


            if (AppSettings.getPlayerType() == 1) {
                Log.e("openFullscreenDialogExo", String.valueOf(AppSettings.getPlayerType()));
                // The view is removed from its parent before addView(), because a view with a
                // parent cannot be added to another container.
                main_media_frame.removeView(playerView);

                full_screen.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            } else {
                main_media_frame.removeView(viewVlcLayout);
                Log.e("openFullscreenDialogVlc", String.valueOf(AppSettings.getPlayerType()));
                full_screen.addView(viewVlcLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The VLC surface must be sized again for its new container, so the scale is
                // reapplied after the move.
                scheduleVideoScale();
            }


            full_screen.setVisibility(View.VISIBLE);
            fullscreen = true;
            // The video surface takes focus, so the following remote keys reach the full-screen
            // handling.
            playerView.getVideoSurfaceView().requestFocus();
            showChannelInfo(currentChannel);

        }
    }

    /**
     * Reverses openFullscreen(): the video view goes back into main_media_frame and the list is
     * shown again. The list selection follows the channel watched in fullscreen, so the zapped-to
     * channel is selected and scrolled into view.
     */
    private void exitFullscreen() {

        channel_info.setVisibility(View.GONE);
        currentView = "player";
        contentLayout.setVisibility(View.VISIBLE);


        if (AppSettings.getPlayerType() == 1) {
            full_screen.removeView(playerView);

            main_media_frame.addView(playerView);
        } else {
            full_screen.removeView(viewVlcLayout);
            main_media_frame.addView(viewVlcLayout);
            // The VLC surface is sized again for main_media_frame after the move.
            scheduleVideoScale();

        }


        full_screen.setVisibility(View.GONE);
        fullscreen = false;
        channelAdapter.selectChannel(channelList.indexOf(currentChannel));
        liveChannelsRV.scrollToPosition(channelList.indexOf(currentChannel));
        channelAdapter.notifyDataSetChanged();


    }


    /**
     * Idle, buffering and ready are logged; other states are ignored.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        String stateString;
        switch (playbackState) {
            case Player.STATE_IDLE:
                stateString = "playbackState:STATE_IDLE";
                Log.i("NewLiveActivity", stateString);
                break;
            case Player.STATE_BUFFERING:
                stateString = "playbackState:STATE_BUFFERING";
                Log.i("NewLiveActivity", stateString);
                break;
            case Player.STATE_READY:
                stateString = "playbackState:STATE_READY";
                Log.i("NewLiveActivity", stateString);
                playerView.getSubtitleView();
                TrackSelectionDialog.hasContent(trackSelector);


                break;
            default:

                break;
        }

    }


    /**
     * The null check lets this be called more than once; clearing the field also tells onResume()
     * that a new player is needed.
     */
    public void releasePlayer() {

        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer.removeListener(this);
            exoPlayer.removeVideoListener(this);
            exoPlayer = null;

        }


    }


    /**
     * On API levels above 23 playback starts in onStart and stops in onStop, so video keeps
     * playing while the activity is visible but paused, as in multi-window; API 23 and below use
     * onResume and onPause instead.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playCurrentChannel();
            if (playerView != null) {
                playerView.onResume();
            }
        }

    }

    @Override
    public void onResume() {

        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
        }
        // The playback location is worked out again on each resume from whether the cast session
        // is connected.
        setPlaybackLocation(
                castSession != null && (castSession.isConnected())
                        ? PlaybackLocation.REMOTE
                        : PlaybackLocation.LOCAL);
        super.onResume();
        // In VLC mode exoPlayer stays null, so on newer API levels playCurrentChannel() runs here
        // as well as in onStart().
        if ((Util.SDK_INT <= Build.VERSION_CODES.M || exoPlayer == null)) {
            playCurrentChannel();
            if (playerView != null) {
                playerView.onResume();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player is released when the activity pauses, pairing with the
        // start in onResume().
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();

        }
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionManagerListener, CastSession.class);
        }

    }

    /**
     * Stops VLC and detaches its views, cancels pending scale retries, then on newer API levels
     * releases ExoPlayer, pairing with the start in onStart().
     */
    @Override
    public void onStop() {
        if (layoutChangeListener != null) {
            viewVlcLayout.removeOnLayoutChangeListener(layoutChangeListener);
            ;
            layoutChangeListener = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.getVLCVout().detachViews();
        }
        if (retryHandler != null && scaleRunnable != null) {
            retryHandler.removeCallbacks(scaleRunnable);
        }
        super.onStop();



        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    /**
     * The VLC player and its LibVLC instance, only stopped in onStop, are released when the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            libVlc.release();
        }
        super.onDestroy();
    }

    /**
     * Only stores the value; nothing else happens here.
     */
    private void setPlaybackLocation(PlaybackLocation location) {
        playbackLocation = location;
    }

    /**
     * positionMs is the start offset in milliseconds, and playCurrentChannel() passes 0 with
     * autoplay on. Without a session or remote media client nothing is sent.
     */
    private void loadCastMedia(int positionMs, boolean autoPlay) {
        if (castSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        remoteMediaClient.load(
                new MediaLoadRequestData.Builder()
                        .setMediaInfo(buildCastMediaInfo())
                        .setAutoplay(autoPlay)
                        .setCurrentTime(positionMs)
                        .build());
    }

    /**
     * Builds the cast item from the current channel's name, logo and stream URL, with every ".ts"
     * in the URL replaced, so "live/5.ts" becomes "live/5.m3u8".
     */
    private MediaInfo buildCastMediaInfo() {
        MediaMetadata channelMetadata =
                new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        channelMetadata.putString(MediaMetadata.KEY_TITLE, currentChannel.getName());
        channelMetadata.addImage(new com.google.android.gms.common.images.WebImage(Uri.parse(currentChannel.getLogo())));
        Log.e("devlog", currentChannel.getChannelStreamUrl().replace(".ts", ".m3u8"));

        return new MediaInfo.Builder(currentChannel.getChannelStreamUrl().replace(".ts", ".m3u8"))
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mkv")
                .setMetadata(channelMetadata)
                .build();
    }

    //region vlc player
    LibVLC libVlc = null;
    /**
     * The two flags below are passed to every attachViews() call, in playVlc() and in
     * applyVideoScale().
     */
    MediaPlayer mediaPlayer = null;
    Boolean overlayEnabled = false;
    Boolean subtitlesEnabled = true;

    /**
     * Each call tears down the previous player and its LibVLC instance and builds new ones, so
     * zapping in VLC mode never reuses a player.
     */
    private void playVlc(String mUri) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.detachViews();
            mediaPlayer.release();
            libVlc.release();
        }

        ArrayList<String> options = new ArrayList<>();
        // These options ask LibVLC to keep late frames instead of dropping or skipping them, to
        // carry RTSP over TCP, and to log verbosely.
        options.add("--no-drop-late-frames");
        options.add("--no-skip-frames");
        options.add("--rtsp-tcp");
        options.add("-vvv");

        libVlc = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.attachViews(viewVlcLayout, null, subtitlesEnabled, overlayEnabled);
        Uri uri = Uri.parse(mUri);
        Media media = new Media(libVlc, uri);
        media.addOption(":fullscreen");
        mediaPlayer.setMedia(media);

        // The scale is posted to run after this call; the player keeps its own reference to the
        // media set above, so releasing this handle does not stop playback.
        scheduleVideoScale();
        media.release();
        mediaPlayer.play();


        viewVlcLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        // In VLC mode, tapping the video layout toggles fullscreen, like the ExoPlayer surface
        // click.
        viewVlcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullscreen) {
                    exitFullscreen();
                } else {
                    openFullscreen();
                }


            }
        });


    }

    /**
     * onStop removes this listener from viewVlcLayout when it is set and clears it.
     */
    private View.OnLayoutChangeListener layoutChangeListener = null;


    /**
     * Attaches the player again to the layout in its current container and passes the layout's
     * pixel size as the aspect ratio, so 1920 by 1080 gives "1920:1080". Scale 0 lets LibVLC fit
     * the video to the surface. Width and height are read once, so later runs of the retry reuse
     * these values.
     */
    private void applyVideoScale() {
        final int[] i = {0};
        mediaPlayer.detachViews();
        mediaPlayer.attachViews(viewVlcLayout, null, subtitlesEnabled, overlayEnabled);
        ViewGroup.LayoutParams layoutParams = viewVlcLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        final int h = viewVlcLayout.getHeight();
        final int w = viewVlcLayout.getWidth();
        mediaPlayer.setAspectRatio(w + ":" + h);
        mediaPlayer.setScale(0);

        // re-applies the aspect ratio once a second, a few times, until the video track is up
        scaleRunnable = new Runnable() {
            public void run() {
                if(mediaPlayer.getCurrentVideoTrack()!=null) {
                    mediaPlayer.setAspectRatio(w + ":" + h);
                }

                // The counter starts at 0 and posts again while it is at most 5, so the runnable
                // runs seven times in all, about one second apart, and stops after roughly seven
                // seconds.
                if (i[0] <= 5) {

                    ++i[0];
                    retryHandler.removeCallbacks(scaleRunnable);
                    retryHandler.postDelayed(scaleRunnable, 1000);
                }
                Log.e("devlogsss", "I:" + i[0] + "w:" + h + " h:" + w);
            }
        };
        // Any pending run is removed before posting, so only one scale runnable waits in the queue
        // at a time.
        retryHandler.removeCallbacks(scaleRunnable);
        retryHandler.postDelayed(scaleRunnable, 1000);
    }


    //endregion


}
