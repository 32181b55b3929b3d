/*
 * Shows the program guide for one channel passed in the starting intent. It requests the channel's
 * EPG through ChannelViewModel, groups the listings by day and drives two lists: days, and that
 * day's programs. populateGuide refills the lists both adapters hold by reference and picks the
 * day and program nearest to now. Choosing a day rebuilds the program list, and choosing a program
 * updates the description. Left and right keys move focus between the lists, and playing an
 * archived program opens PlayerExo with a timeshift stream address.
 */
package app.eagle.com.ui.newGuide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.guide.Epg;
import app.eagle.com.data.model.guide.EpgListing;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.ui.exo.PlayerExo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

import settings.AppSettings;

import toast.ToastHelper;

import app.viewmodel.ChannelViewModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NewGuideActivity extends AppCompatActivity implements AdapterEPG.OnEpgActionListener, AdapterDays.OnDaySelectListener {

    @BindView(R.id.channel_logo)
    ImageView channelLogo;
    @BindView(R.id.channel_name)
    TextView channelName;
    @BindView(R.id.epg_rv)
    RecyclerView epg_rv;
    @BindView(R.id.days_epg_rv)
    RecyclerView days_epg_rv;
    @BindView(R.id.epgLoading)
    ProgressBar epgLoading;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    AdapterEPG epgAdapter;
    AdapterDays daysAdapter;
    public String deviceType;
    private String password;
    private String username;
    /**
     * allListings holds every listing with its day label set. dayListings holds the chosen day's
     * listings and backs AdapterEPG, and dayHeaders holds one entry per distinct day and backs
     * AdapterDays. The adapters keep these same list objects, so the lists are cleared and
     * refilled, never replaced.
     */
    ArrayList<EpgListing> allListings = new ArrayList<>();
    ArrayList<EpgListing> dayListings = new ArrayList<>();
    ArrayList<EpgListing> dayHeaders = new ArrayList<>();
    ChannelModel channel;
    private ChannelViewModel viewModel;
    private String focusEpg = "epg";
    private String focusDays = "days";
    /**
     * Tracks which list may hold focus; it starts as "epg" to match AdapterEPG starting focusable
     * and AdapterDays not.
     */
    private String focusState = "epg";
    private AppSettings sessionStore;

    /**
     * Pulls credentials out of the EPG address and saves them in AppSettings, where onEpgPlay
     * reads them. With username=u1&password=p1 the username becomes u1 and the password p1; an
     * address lacking username=, the following & or a later = makes an array lookup throw.
     */
    private void parseCredentials(String url){
        String[] splitFirst = url.split("username=");
        String[] userSplit = splitFirst[1].split("&");
        Log.e("GEtPNAme", userSplit[0].trim());
        String userName = userSplit[0].trim();
        sessionStore.setUsername(userName);
        String[] passSplit = userSplit[1].split("=");
        sessionStore.setPassword(passSplit[1].trim());
    }

    private void hideLoading() {
        epgLoading.setVisibility(View.GONE);
    }

    private void populateGuide(Epg epg) {
        allListings.clear();
        dayHeaders.clear();
        dayListings.clear();
        ArrayList<String> daysName = new ArrayList<>();
        // Each listing's start is formatted as an English weekday, day-of-month and month label
        // and stored on the listing. The first listing with a new label also adds a header, so
        // headers follow the order in which days first appear and duplicates are skipped.
        for (EpgListing epgListing : epg.getEpgListings()) {
            Date dateTime = new Date(Long.parseLong(epgListing.getStartTimestamp()) * 1000L);
            SimpleDateFormat format = new SimpleDateFormat("E dd MMM", new Locale("en"));
            String day = format.format(dateTime);
            epgListing.setDay(day);
            allListings.add(epgListing);
            if (!daysName.contains(day)) {
                daysName.add(day);
                dayHeaders.add(new EpgListing(epgListing.getEpgId(), epgListing.getStartTimestamp(), epgListing.getDay()));
                Log.e("days", day);
            }
        }
        epg.setEpgListings(allListings);
        int currentEpgItem = 0;
        int currentDaysIndex = 0;
        // The first listing starting later than two hours before now marks the current day; at
        // 20:00 a program starting at 18:30 qualifies and one at 17:00 does not. If none
        // qualifies, currentDaysIndex stays 0 and the first day is used.
        for (int i = 0; i < allListings.size(); i++) {
            // Parsing the date
            long dateTimeStamp = Long.parseLong(allListings.get(i).getStartTimestamp());
            Date date = new Date(dateTimeStamp * 1000L);
            if (System.currentTimeMillis() - (2 * 60 * 60 * 1000) < date.getTime()) {
                currentEpgItem = allListings.indexOf(allListings.get(i));
                currentDaysIndex = daysName.indexOf(allListings.get(i).getDay());
                break;
            }
        }
        for (EpgListing epgListing: allListings) {
            if(epgListing.getDay().equals(daysName.get(currentDaysIndex))){
                dayListings.add(epgListing);
            }
        }

        // The same two-hour rule runs again within the chosen day, so the program index points
        // into dayListings rather than allListings.
        for (int i = 0; i < dayListings.size(); i++) {
            // Parsing the date
            long dateTimeStamp = Long.parseLong(dayListings.get(i).getStartTimestamp());
            Date date = new Date(dateTimeStamp * 1000L);
            if (System.currentTimeMillis() - (2 * 60 * 60 * 1000) < date.getTime()) {
                currentEpgItem = dayListings.indexOf(dayListings.get(i));
                break;
            }
        }


        // indexOf gives -1 when it finds no equal element, and this keeps the index at the first
        // row.
        if (currentEpgItem < 0) {
            currentEpgItem = 0;
        }

        // Both adapters read selectedIndex while binding, so it is set before
        // notifyDataSetChanged; the scroll brings the row into view so it is bound and can take
        // focus.
        daysAdapter.setSelectedIndex(currentDaysIndex);
        daysAdapter.notifyDataSetChanged();
        days_epg_rv.getLayoutManager().scrollToPosition(currentDaysIndex);


        epgAdapter.setSelectedIndex(currentEpgItem);
        epgAdapter.notifyDataSetChanged();
        epg_rv.getLayoutManager().scrollToPosition(currentEpgItem);

    }


    public static void start(Context context, ChannelModel channelModel) {
        Intent intent = new Intent(context, NewGuideActivity.class);
        intent.putExtra("channel", channelModel);
        context.startActivity(intent);
    }

    /**
     * LOADING shows the spinner. SUCCESS hides it and fills the guide, or shows a no-data toast
     * when there are no listings. ERROR hides it and shows an error toast. SUCCESS with null data
     * changes nothing.
     */
    public void onEpgResource(Resource<Epg> epgResource) {

        switch (epgResource.status) {
            case LOADING:
                epgLoading.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                if (null != epgResource.data) {
                    int epgSize = epgResource.data.getEpgListings().size();
                    hideLoading();
                    if (epgSize > 0)
                        populateGuide(epgResource.data);
                    else {
                        ToastHelper.makeText(this, "No Data Available", Toast.LENGTH_LONG, 3).show();
                    }

                }

                break;
            case ERROR:
                hideLoading();
                ToastHelper.makeText(this, "Error happened", Toast.LENGTH_LONG, 3).show();
                break;
        }


    }


    /**
     * Called by AdapterDays on click or focus. It rebuilds dayListings for the header's day label
     * and reselects the first program starting after now minus two hours, falling back to 0.
     */
    @Override
    public void onDaySelected(EpgListing epgListing, int position) {
        dayListings.clear();
        for (EpgListing epgList: allListings) {
            if(epgList.getDay().equals(epgListing.getDay())){
                dayListings.add(epgList);
            }
        }
        int currentEpgItem = 0;
        for (int i = 0; i < dayListings.size(); i++) {
            // Parsing the date
            long dateTimeStamp = Long.parseLong(dayListings.get(i).getStartTimestamp());
            Date date = new Date(dateTimeStamp * 1000L);
            if (System.currentTimeMillis() - (2 * 60 * 60 * 1000) < date.getTime()) {
                currentEpgItem = dayListings.indexOf(dayListings.get(i));
                break;
            }
        }
        if (currentEpgItem < 0) {
            currentEpgItem = 0;
        }
        epgAdapter.setSelectedIndex(currentEpgItem);
        epgAdapter.notifyDataSetChanged();
        epg_rv.getLayoutManager().scrollToPosition(currentEpgItem);
    }

    /**
     * Puts the start and stop times in 12-hour English form before the description, as in 09:00 PM
     * - 10:30 PM followed by the text.
     */
    @Override
    public void onEpgSelected(EpgListing epgListing, int position) {
        Date dateTimeS = new Date(Long.parseLong(epgListing.getStartTimestamp()) * 1000L);
        SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a",
                new Locale("en"));
        String startTime = formatTime.format(dateTimeS);

        Date dateTimefF = new Date(Long.parseLong(epgListing.getStopTimestamp()) * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a",
                new Locale("en"));
        String FinishTime = format.format(dateTimefF);
        String descText = startTime + " - " + FinishTime + " " + epgListing.getDescription();
        descriptionTv.setText(descText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device type 0 loads the phone layout and 1 or 2 the tv layout, and deviceType records
        // which one.
        int type = ZalApp.getDeviceType(this);
        switch (type) {
            case 0:
                deviceType = "mobile";
                setContentView(R.layout.activity_new_guide_phone);
                break;

            case 1:
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_new_guide_tv);
                break;
        }
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);
        sessionStore = ZalApp.getSettings();
        // These are read before parseCredentials below updates the store, so they may hold earlier
        // values; onEpgPlay reads the store directly.
        username = sessionStore.getUsername();
        password = sessionStore.getPassword();

        if (getIntent() != null) {
            channel = getIntent().getParcelableExtra("channel");
            RequestOptions options = new RequestOptions().dontTransform().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
            Glide.with(this).load(channel.getLogo()).apply(options).into(channelLogo);
            channelName.setText(channel.getName());
            // The observer is registered before the adapters exist; LiveData delivers values only
            // once the activity is started, which happens after onCreate has created them.
            viewModel.getEpgResult().observe(this, this::onEpgResource);
            viewModel.requestEpg(channel.getEpg());
            parseCredentials(channel.getEpg());
        }


        epgAdapter = new AdapterEPG(this, dayListings, -1, this);
        epg_rv.setAdapter(epgAdapter);

        daysAdapter = new AdapterDays(this, dayHeaders, -1, this);
        days_epg_rv.setAdapter(daysAdapter);




        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }


    /**
     * Right keys hand focus to the program list and left keys to the day list. Each switch flips
     * both adapters' focusable flag and rebinds them so the selected row requests focus. These
     * keys are consumed even when focus is already on the target list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ALT_RIGHT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (focusState.equals(focusDays)) {
                    focusState = focusEpg;
                    epgAdapter.setFocusable(true);
                    epgAdapter.notifyDataSetChanged();
                    daysAdapter.setFocusable(false);
                    daysAdapter.notifyDataSetChanged();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT:
                if (focusState.equals(focusEpg)) {
                    focusState = focusDays;
                    epgAdapter.setFocusable(false);
                    epgAdapter.notifyDataSetChanged();
                    daysAdapter.setFocusable(true);
                    daysAdapter.notifyDataSetChanged();
                }

                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Full screen and sticky immersive hidden navigation are applied again each time the window
     * regains focus, not only once in onCreate.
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
     * Builds the stream address from the stored username and password, the program length in
     * minutes, the start shifted by the stored time offset and formatted as yyyy-MM-dd:HH:mm, and
     * the channel id. It then opens PlayerExo with that address; nothing happens when channel is
     * null.
     */
    @Override
    public void onEpgPlay(EpgListing epgListing, int position) {
        String urlFinal = null;
        if (null != channel) {
            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd:HH:mm",
                    new Locale("en"));

            Date dateTime = new Date(Long.parseLong(epgListing.getStartTimestamp()) * 1000L);
            String strDate = ff.format(dateTime);

            // The offset is added to the start in seconds before conversion to milliseconds, so an
            // offset of 3600 moves the formatted start one hour later.
            Date dateTime2 = new Date((Long.parseLong(epgListing.getStartTimestamp()) + sessionStore.getTimeOffset()) * 1000L);
            String strDate2 = ff.format(dateTime2);


            // Integer division truncates, so a 5430-second program gives 90 minutes.
            Long diffInMinute = (Long.parseLong(epgListing.getStopTimestamp()) - Long.parseLong(epgListing.getStartTimestamp()))/60;


            urlFinal = "http://tv.example:2082/timeshift/" + sessionStore.getUsername() + "/" + sessionStore.getPassword() + "/" + diffInMinute + "/" + strDate2 + "/" + channel.getId()
                    + ".m3u8";

            Log.e("robin1", strDate);
            Log.e("robin1", epgListing.getStartTimestamp());
            Log.e("robin1", "" + (Long.parseLong(epgListing.getStartTimestamp()) + (sessionStore.getTimeOffset())));



            Log.e("robin2", strDate2);
            Log.e("robin2", String.valueOf(Long.parseLong(epgListing.getStartTimestamp()) + 28800));


            // play url

            if (null != urlFinal) {
                Intent intent = new Intent(this, PlayerExo.class);
                intent.putExtra("url", urlFinal);
                startActivity(intent);
            }


        }

    }


}
