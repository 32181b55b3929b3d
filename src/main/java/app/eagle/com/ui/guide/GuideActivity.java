/*
 * Guide screen that loads a category's channels, fetches each channel's programme list one request
 * at a time, and plays either a channel or an archived programme. onChannelsLoaded fills the
 * channels list it shares with AdapterGuide; binding rows then calls onChannelFocused, which
 * queues rows without EPG in pendingChannels. The queue head is the only row with a request in
 * flight, and each result dequeues it and requests the next. Focusing a programme fills the detail
 * panel, and clicking an archived one builds a timeshift URL for the player.
 */
package app.eagle.com.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.guide.ChannelGuide;
import app.eagle.com.data.model.guide.Epg;
import app.eagle.com.data.model.guide.EpgListing;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.ui.vod.VodZalPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Eagle.appname.R;

import settings.AppSettings;

import toast.ToastHelper;

import app.viewmodel.ChannelViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GuideActivity extends AppCompatActivity implements AdapterGuide.ChannelGuideListener, AdapterEPG.EpgItemListener {

    @BindView(R.id.guide_rv)
    RecyclerView guide_rv;
    @BindView(R.id.epg_disc)
    TextView epg_disc;
    @BindView(R.id.epg_date)
    TextView epg_date;
    @BindView(R.id.epg_time)
    TextView epg_time;
    @BindView(R.id.epg_title)
    TextView epg_title;
    @BindView(R.id.epgTitleLayout)
    ConstraintLayout epgTitleLayout;

    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;
    @BindView(R.id.epgLoading)
    ProgressBar epgLoading;
    @BindView(R.id.channelName)
    TextView channelName;

    private ArrayList<ChannelGuide> channels = new ArrayList<>();
    /**
     * Rows waiting for EPG; the head is the row whose request is in flight, and the rest are
     * requested in order as each answer arrives.
     */
    private ArrayList<ChannelGuide> pendingChannels = new ArrayList<>();
    private AdapterGuide guideAdapter;
    private ChannelViewModel guideViewModel;
    private String categoryId;
    private int channelId;

    CountDownTimer epgHideTimer;
    private String username;
    private String password;
    private String serverUrl;
    private AppSettings userSession;

    private void startEpgHideTimer() {
        // Cancelling the previous timer means only the last one started can hide the spinner.
        if (epgHideTimer != null)
            epgHideTimer.cancel();
        epgHideTimer = new CountDownTimer(200, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The spinner stays visible while any channel is still queued, so it hides only
                // after the queue drains.
                if (pendingChannels.size() == 0)
                    epgLoading.setVisibility(View.GONE);
            }
        }.start();

    }

    private void onChannelsLoaded(List<ChannelModel> channelModels) {

        // A null list is treated as still loading, so the spinner stays and no rows change.
        if (channelModels != null) {
            populateChannels(channelModels);
            progressLoading.setVisibility(View.GONE);
        } else {
            progressLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A second delivery replaces the rows (and the EPG queue of the old rows).
     */
    private void populateChannels(List<ChannelModel> channelModels) {
        channels.clear();
        pendingChannels.clear();

        int scrollPos = 0;
        if (channelModels.size() > 0) {
            for (ChannelModel model : channelModels) {
                channels.add(new ChannelGuide(model.getName(), model.getLogo(), null, null, model.getId()));
                // channelId comes from the intent and defaults to 0; if several models match, the
                // last one sets the scroll and focus position.
                if (model.getId() == channelId) {
                    Log.e("GuideScroll2",String.valueOf(model.getId()));
                    scrollPos = channelModels.indexOf(model);
                    guide_rv.getLayoutManager().scrollToPosition(scrollPos);
                    guideAdapter.setFocusedPosition(scrollPos);
                }
            }
        }
        Log.e("GuideScroll",String.valueOf(scrollPos));
        // Rebinding every row reports each visible row to onChannelFocused again, which refills
        // the EPG queue that was just cleared.
        guideAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChannelPlay(ChannelGuide channelGuide, int position) {
        String recodedUrl = channelGuide.getUrl();
        if (recodedUrl != null) {
            // Playback only starts for channels that have a URL, and the player receives it with
            // type "recorded".
            Intent intent = new Intent(this, VodZalPlayer.class);
            intent.putExtra("type", "recorded");
            intent.putExtra("url", recodedUrl);
            startActivity(intent);

        }
    }

    @Override
    public void onTimeShiftRequested(EpgListing listing, int position, int channelIndex) {

        // Formats use the device time zone; the URL's start has the calendar year (y). For
        // example, 1700000000 plus the offset, times 1000, gives the start value in the URL.
        String startFullDateTime = new SimpleDateFormat("yyyy-MM-dd:HH:mm", new Locale("en")).format(new Date(Long.parseLong(listing.getStartTimestamp()) * 1000L));
        // getTimeOffset is added in seconds before the conversion to milliseconds;
        // startFullDateTime, which lacks the offset, is only logged.
        String finalDate = new SimpleDateFormat("yyyy-MM-dd:HH:mm", new Locale("en")).format(new Date((Long.parseLong(listing.getStartTimestamp()) + userSession.getTimeOffset()) * 1000L));
        // The duration is in whole minutes and truncates, so start 1000 and stop 4630 give 3630 /
        // 60 = 60.
        Long duration = (Long.parseLong(listing.getStopTimestamp()) - Long.parseLong(listing.getStartTimestamp())) / 60;
        // channelIndex is the guide row position the programme adapter was built with, so it must
        // still index the same row in channels.
        int streamId = channels.get(channelIndex).getStream_id();

        // The session's server URL, username and password go into the query string along with the
        // stream id, the offset start and the duration.
        String recordedUrl = "" + userSession.getServerUrl() + "/streaming/timeshift.php?username="
                + userSession.getUsername() +
                "&password=" + userSession.getPassword()
                + "&stream=" + streamId + "&start=" + finalDate + "&duration=" + duration;
        Log.e("epgdev1", startFullDateTime);
        Log.e("epgdev1", listing.getStartTimestamp());
        Log.e("epgdev1", (Long.parseLong(listing.getStartTimestamp())
                + userSession.getTimeOffset()) + "");
        Log.e("epgdev2", finalDate);
        Log.e("epgdev2", (Long.parseLong(listing.getStartTimestamp())
                + (60 * 60 * 8)) + "");
        if (recordedUrl != null) {

            Intent intent = new Intent(this, VodZalPlayer.class);
            intent.putExtra("type", "recorded");
            intent.putExtra("url", recordedUrl);
            startActivity(intent);
        }
    }

    public void onEpgResource(Resource<Epg> epgResource) {
        switch (epgResource.status) {
            case SUCCESS:
                // A success with null data changes nothing: the timer is not restarted and no
                // request is made.
                if (epgResource.data != null) {
                    startEpgHideTimer();
                    handleEpgLoaded(epgResource.data);
                }
                break;
            case ERROR:
                // The spinner is shown on error and stays until the timer started below finds the
                // queue empty.
                epgLoading.setVisibility(View.VISIBLE);
                ToastHelper.makeText(this, "Error happened", Toast.LENGTH_LONG, 3).show();
                // The failed head is dropped, so the chain goes on with the next channel; a later
                // bind of the failed one queues it again.
                if (pendingChannels.size() > 0) {
                    pendingChannels.remove(0);
                }
                if (pendingChannels.size() > 0) {
                    guideViewModel.requestEpg(String.valueOf(pendingChannels.get(0).getStream_id()));
                }
                startEpgHideTimer();
                break;
            case LOADING:
                epgLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void handleEpgLoaded(Epg epg) {
        // The response is assumed to belong to the queue head. The head is dequeued even when no
        // listings are present, so the next request is for the next channel, not the same one.
        if (pendingChannels.size() > 0) {
            // A null listing list leaves the row's EPG null, so the row is queued again the next
            // time it is bound.
            if (epg.getEpgListings() != null) {
                // pendingChannels holds the same objects the adapter read from channels, so
                // indexOf finds the row.
                int index = channels.indexOf(pendingChannels.get(0));
                // keep only programmes that started within the last two days
                ArrayList<EpgListing> listitngs = new ArrayList<>();
                for (EpgListing epgListing : epg.getEpgListings()) {
                    long time = Long.parseLong(epgListing.getStartTimestamp());
                    Date epgDate = (new Date(time*1000L));
                    // The window is 2*24*60*60*1000 = 172,800,000 ms, which still fits in an int,
                    // so the product does not overflow.
                    if (System.currentTimeMillis() - 2*24*60*60*1000 < epgDate.getTime()) {
                        listitngs.add(epgListing);
                    }
                }
                // The filtered list replaces the Epg's own list before it is attached, so
                // AdapterGuide sees only the kept programmes; an empty result shows the
                // no-information text.
                epg.setEpgListings(listitngs);
                channels.get(index).setEpg(epg);
                // The refresh is posted to the list view and runs after this callback returns; it
                // rebinds every row, which also offers rows that still lack EPG to the queue
                // again.
                guide_rv.post(new Runnable() {
                    @Override
                    public void run() {
                        guideAdapter.notifyDataSetChanged();
                    }
                });
            }
            pendingChannels.remove(0);
        }
        // Requests the new head, if there is one; an empty queue ends the chain until a bind
        // queues another row.
        if (pendingChannels.size() > 0) {
            guideViewModel.requestEpg(String.valueOf(pendingChannels.get(0).getStream_id()));
        }
        Log.e("epgdevTEE", String.valueOf(System.currentTimeMillis() - 2*24*60*60*1000));
    }

    @Override
    public void onChannelFocused(int position, ChannelGuide guide) {
        // Rows that already have EPG are never queued again.
        if (guide.getEpg() == null) {
            // With an empty queue nothing is in flight, so the row becomes the head and is
            // requested at once; otherwise it waits in line, only once, until handleEpgLoaded or
            // an error reaches it.
            if (pendingChannels.size() == 0) {
                pendingChannels.add(guide);
                guideViewModel.requestEpg(String.valueOf(guide.getStream_id()));
            } else {
                if (pendingChannels.indexOf(guide) == -1)
                    pendingChannels.add(guide);

            }
        }
    }

    @Override
    public void onChannelSelected(int position, ChannelGuide guide) {
        // Moving to a channel row hides the programme panel until a programme is focused again.
        epgTitleLayout.setVisibility(View.GONE);
        channelName.setText(guide.getName());
    }

    @Override
    public void onEpgItemFocused(EpgListing epgListing, int position) {
        //put this listing on top of epg
        epg_title.setText(epgListing.getTitle());
        epg_disc.setText(epgListing.getDescription());
        epg_disc.setMovementMethod(new ScrollingMovementMethod());
        // The pattern uses HH, the 24-hour clock of the server's start. A parse failure leaves
        // startDate null, and the time and date are then left empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        Date startDate = null;
        try {
            startDate = sdf.parse(epgListing.getStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
        String dateString = startDate == null ? "" : timeFormat.format(startDate);
        epg_time.setText(dateString);
        dateString = startDate == null ? "" : DateFormat.getDateInstance(DateFormat.FULL, new Locale("en")).format(startDate);
        epg_date.setText(dateString);
        epgTitleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Type 0 uses the phone layout and types 1 and 2 the TV layout; any other type sets no
        // layout here, before ButterKnife looks the views up.
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                setContentView(R.layout.activity_guide_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_guide_tv);
                break;
            default:
                break;
        }
        ButterKnife.bind(this);
        userSession = ZalApp.getSettings();
        username = userSession.getUsername();
        password = userSession.getPassword();
        serverUrl = userSession.getServerUrl();

        // The observers are attached before the adapter exists, which works because LiveData only
        // delivers once the activity is started, after onCreate finishes.
        guideViewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);
        guideViewModel.getChannelQueryResult().observe(this, this::onChannelsLoaded);
        guideViewModel.getEpgResult().observe(this, this::onEpgResource);

        // The adapter gets the same channels list, and focus position 0 makes the first row take
        // focus unless populateChannels picks the intent's channel.
        guideAdapter = new AdapterGuide(this, channels, 0, this);
        guide_rv.setAdapter(guideAdapter);
        if (getIntent() != null) {
            // category_id selects which channels are loaded and channel_id which row is focused; a
            // missing channel_id reads as 0.
            categoryId = getIntent().getStringExtra("category_id");
            channelId = getIntent().getIntExtra("channel_id", 0);
            guideViewModel.requestChannelQuery(categoryId);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // The flags are reapplied whenever the window regains focus.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Sticky immersive mode hides the navigation bar, which reappears only briefly after a
            // swipe from the edge.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
