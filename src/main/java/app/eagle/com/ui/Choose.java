/*
 * Runs the home menu: a row of tiles for live TV, movies, series, radio, latest updates and
 * settings, where the live, movie and series tiles open category lists filled from
 * CategoriesViewModel LiveData through three adapters. The field currentMenu is the shared state
 * that decides what Back and the D-pad keys do; in the "choose" state, left and right keys walk a
 * fixed chain of tiles, enlarging the active one and shrinking the one left. Password dialogs
 * check the lock password before opening a menu that lists every live category, locked ones
 * included, so they can be locked or unlocked. Switches, checkboxes and dialogs write their
 * choices to AppSettings. A time-tick receiver registered in onStart and removed in onStop keeps
 * the clock current.
 */
package app.eagle.com.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.eagle.com.ui.lastUpdate.LastUpdateActivity;
import app.eagle.com.ui.live.subMenu.AdapterCategories;
import app.eagle.com.ui.login.Login;
import app.eagle.com.ui.newLive.NewLiveActivity;
import app.eagle.com.ui.vod.movies.AdapterMoviesCategories;
import app.eagle.com.ui.vod.movies.MoviesActivity;
import app.eagle.com.ui.vod.series.AdapterSeriesCategories;
import app.eagle.com.ui.vod.series.SeriesActivity;

import com.Eagle.appname.R;

import settings.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Choose extends AppCompatActivity implements
        AdapterSeriesCategories.SeriesCategoryListener,
        AdapterCategories.CategoryListener,
        AdapterMoviesCategories.CategoryListener{
    /**
     * Set in onCreate from ZalApp.getDeviceType: 0 gives "mobile", 1 and 2 give "tv", and any
     * other value leaves it unset. The dialog layouts, dialog widths and tile widths branch on it.
     */
    public String deviceType;
    @BindView(R.id.fr_choose)
    FrameLayout chooseFr;
    @BindView(R.id.rv_categories_live)
    RecyclerView liveCategoriesRV;
    @BindView(R.id.rv_categories_series)
    RecyclerView seriesCategoriesRV;
    @BindView(R.id.rv_categories_movies)
    RecyclerView vodCategoriesRV;
    @BindView(R.id.customize_settings)
    ConstraintLayout customizeSettingsView;
    @BindView(R.id.category_layout_menu)
    ConstraintLayout categoryLayoutMenu;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.current_date)
    TextView current_date;
    @BindView(R.id.tv_lock_category)
    TextView tv_lock_category;
    @BindView(R.id.help_view)
    ConstraintLayout help_View;
    @BindView(R.id.rv_category)
    RecyclerView rv_categoryS;
    @BindView(R.id.checkbox_EPG)
    CheckBox checkboxEPG;
    @BindView(R.id.checkbox_reboot)
    CheckBox checkboxReboot;
    @BindView(R.id.ll_live)
    LinearLayout linearLive;
    @BindView(R.id.ll_movies)
    LinearLayout movies;
    @BindView(R.id.ll_radio)
    LinearLayout linearRadio;
    @BindView(R.id.ll_series)
    LinearLayout series;
    @BindView(R.id.ll_setting)
    LinearLayout linearSetting;
    @BindView(R.id.first_layout_help)
    LinearLayout first_layout_help;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_app_version)
    TextView tv_App_Version;
    @BindView(R.id.current_version)
    TextView tv_OS_Version;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_pin_code)
    TextView tv_Pin_Code;
    @BindView(R.id.tv_mac)
    TextView tv_mac;
    @BindView(R.id.tv_expire_Date)
    TextView tv_expireDate;
    @BindView(R.id.tv_date)
    TextView tv_Date;
    @BindView(R.id.fl_live)
    LinearLayout liveCategoriesLO;
    @BindView(R.id.fl_movies_categories)
    LinearLayout vodCategoriesLO;
    @BindView(R.id.sv_series_categories)
    LinearLayout seriesCategoriesLO;
    @BindView(R.id.sw_EPG_Layout)
    Switch switchEpg;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.switch_tv_guide)
    Switch switchTVguide;
    @BindView(R.id.img_live)
    ImageView liveImage;
    @BindView(R.id.img_radio)
    ImageView RadioImage;
    @BindView(R.id.img_movies)
    ImageView movieImage;
    @BindView(R.id.img_series)
    ImageView seriesImage;
    @BindView(R.id.img_last_update)
    ImageView lastupdateImage;
    @BindView(R.id.img_settings)
    ImageView settingImage;
    @BindView(R.id.ll_last_update)
    LinearLayout linearLastUpdate;
    @BindView(R.id.newPlayer)
    Switch newPlayer;
    @BindView(R.id.horizontalScrollView)
    CustomHorizontalScrollView horizontalScrollView;
    @BindView(R.id.ll_AspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.ll_ShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.ll_reboot)
    LinearLayout linearReboot;
    @BindView(R.id.ll_clearDisk)
    LinearLayout linearClearDisk;

    /**
     * Only rv_categoryS uses this manager; the other three lists keep whatever layout manager the
     * inflated layout gives them.
     */
    private RecyclerView.LayoutManager layoutManager;
    private AdapterCategories liveAdapter;
    private AdapterMoviesCategories movieAdapter;
    private AdapterSeriesCategories seriesAdapter;
    CategoriesViewModel viewModel;
    private String userName;
    private String password;
    private AppSettings settings;
    /**
     * Takes "choose", "sub_menu_cat" or "help" in this class; "customize_settings" is also handled
     * in onKeyDown. Key handling reads it before acting, so any new screen state must be added to
     * both switches there.
     */
    private String currentMenu = "choose";

    private ArrayList<LiveCategoryModel> allLiveCategories = new ArrayList<>(); // all live categories
    /**
     * This is the list handed to the live adapter in onCreate; every update clears and refills
     * this same instance and then calls notifyDataSetChanged.
     */
    private ArrayList<LiveCategoryModel> visibleLiveCategories = new ArrayList<>(); // categories shown on screen

    /**
     * The fixed English locale keeps digits and month names the same whatever the device language;
     * "HH:mm" is a 24-hour clock, so 2:05 pm shows as 14:05.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("en"));
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("en"));
    private List<MoviesCategoriesModel> movieCategories = new ArrayList<>();
    private List<SeriesCategoriesModel> seriesCategories = new ArrayList<>();

    /**
     * Reads the "state" extra and passes it to onConnectionState; an exception thrown while
     * handling is printed and dropped.
     */
    BroadcastReceiver connectionStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String status = intent.getStringExtra("state");
                onConnectionState(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Becomes true on the first "CONNECTED" state and is not set back to false anywhere in this
     * class.
     */
    boolean connected = false;
    /**
     * A new instance is built on each onStart so that onStop has the exact receiver object to
     * unregister.
     */
    BroadcastReceiver timeTickReceiver;

    @Override
    public void onCategoryClick(LiveCategoryModel item, int position) {
        NewLiveActivity.start(Choose.this, item);
    }

    @OnClick
    void openRadio() {
        // Opens the live screen with a category built here by hand rather than one taken from the
        // view model.
        NewLiveActivity.start(Choose.this, new LiveCategoryModel("604", "Radio", "0"));
    }

    @OnClick
    void openLastUpdate() {
        // Opens the same screen as goLastUpdate.
        startActivity(new Intent(Choose.this, LastUpdateActivity.class));
    }

    @Override
    public void onCategorySelected(MoviesCategoriesModel item) {
        MoviesActivity.start(this, item);
    }

    @Override
    public void onSeriesCategoryClicked(SeriesCategoriesModel categories) {
        SeriesActivity.start(this, categories);
    }

    /**
     * Runs on each LiveData emission of movie categories; the list is refilled in place because
     * the movie adapter was built around this instance.
     */
    private void updateMovieCategories(List<MoviesCategoriesModel> data) {
        movieCategories.clear();
        movieCategories.addAll(data);
        movieAdapter.notifyDataSetChanged();
    }

    private void updateSeriesCategories(List<SeriesCategoriesModel> data) {
        seriesCategories.clear();
        seriesCategories.addAll(data);
        seriesAdapter.notifyDataSetChanged();
    }

    @OnClick
    void ChangePassword() {
        showChangePasswordDialog();
    }

    @OnClick
    void ChangePlayer() {
        showChangePlayerDialog();
    }

    @OnClick
    void ChangeVpn() {
    }

    @Override
    public void onCategoryFocused(int position) {
    }

    @Override
    public void onCategoryFocused(LiveCategoryModel currentCategory) {
    }


    private void showChangePasswordDialog() {
        // The password layout depends on the device: "mobile" gets the phone layout and everything
        // else the TV layout.
        View view = LayoutInflater.from(Choose.this)
                .inflate(deviceType.equals("mobile") ?
                        R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog dialog = new AlertDialog.Builder(Choose.this)
                .setView(view).create();
        // The views are wired in the show listener, so the window width set there applies to a
        // dialog that is already on screen.
        dialog.setOnShowListener(dialog1 -> {
            setupChangePasswordDialog(view, dialog, dialog1);
        });
        dialog.show();
    }

    private void showChangePlayerDialog() {
        View view = LayoutInflater.from(Choose.this)
                .inflate(R.layout.dialog_change_player, null);
        // The player list layout is the same for every device; only the width set in
        // setupChangePlayerDialog differs.
        AlertDialog dialog = new AlertDialog.Builder(Choose.this)
                .setView(view).create();
        dialog.setOnShowListener(dialog1 -> {
            setupChangePlayerDialog(view, dialog, dialog1);
        });
        dialog.show();
    }

    // asks for the password before opening the category lock menu
    private void showCategoryLockDialog() {
        // Reuses the change-password layout; setupCategoryLockDialog only touches the old-password
        // field and the two buttons.
        View view = LayoutInflater.from(Choose.this)
                .inflate(deviceType.equals("mobile") ?
                        R.layout.dialog_change_pass_phone : R.layout.dialog_change_pass_tv, null);
        AlertDialog dialog = new AlertDialog.Builder(Choose.this)
                .setView(view).create();
        dialog.setOnShowListener(dialog1 -> {
            setupCategoryLockDialog(view, dialog, dialog1);
        });
        dialog.show();
    }

    // Reset size and elevation when losing focus
    private void resetFocusScale(View view) {
        float normalScale = 1.0f;
        float originalElevation = 0f;

        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(view, "elevation", originalElevation);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", normalScale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", normalScale);

        elevationAnimator.setDuration(200);
        scaleXAnimator.setDuration(200);
        scaleYAnimator.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(elevationAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

    // Enlarge the size of the button when it gains focus
    private void enlargeFocusedView(View view) {
        float focusedScale = 1.2f;
        float focusedElevation = 20f;

        ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(view, "elevation", focusedElevation);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", focusedScale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", focusedScale);

        elevationAnimator.setDuration(200);
        scaleXAnimator.setDuration(200);
        scaleYAnimator.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(elevationAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

    /**
     * Any status other than "CONNECTED", null included, leaves the flag unchanged.
     */
    private void onConnectionState(String status) {
        if (status != null && status.equals("CONNECTED")) {
            connected = true;
        }
    }

    // shows all live categories, locked ones included, once the password was accepted
    private void showAllLiveCategories() {
        customizeSettingsView.setVisibility(View.GONE);
        currentMenu = "sub_menu_cat";
        liveAdapter.setCurrentViewTag(currentMenu);
        liveAdapter.setLocked(true);
        visibleLiveCategories.clear(); // Clear the existing visible list
        visibleLiveCategories.addAll(allLiveCategories); // Replace with all categories
        liveAdapter.notifyDataSetChanged(); // Refresh the adapter
        categoryLayoutMenu.setVisibility(View.VISIBLE); // Show the category menu
    }

    @OnClick
    void categoryLock() {
        showCategoryLockDialog();
    }

    /**
     * Fills the help panel from stored settings and the Build constants; the OS line joins model
     * and release, so a model "Box" on release "9" shows "Box - 9". The app version field is
     * cleared to an empty text.
     */
    private void fillHelpInfo() {
        help_View.setVisibility(View.VISIBLE);
        customizeSettingsView.setVisibility(View.GONE);
        currentMenu = "help";
        tv_App_Version.setText("");
        tv_userName.setText(userName);
        tv_password.setText(password);
        tv_Pin_Code.setText(settings.getPinCode());
        tv_Date.setText(settings.getExpireDate());
        String OS = Build.MODEL + " - " + Build.VERSION.RELEASE;
        tv_OS_Version.setText(OS);
        String deviceName = Build.MANUFACTURER;
        tv_device.setText(deviceName);
        tv_mac.setText(settings.getMacAddress());
    }

    @OnClick
    void showHelp() {
        fillHelpInfo();
    }

    //To clear cache
    public static boolean deleteRecursively(File file) {
        if (file == null)
            return false;
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));

                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Deletes the cache directory itself along with its contents; the toast is shown without
     * checking the boolean from deleteRecursively.
     */
    @OnClick
    void clearDisk() {
        //Cache Cleaner
        try {
            deleteRecursively(this.getCacheDir());
            Toast.makeText(Choose.this, "Disk Cleared", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    //To convert dp to px
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }


    /**
     * Reached from Back when currentMenu is "customize_settings"; it shows the main tiles again
     * and hides the settings panel.
     */
    private void showMainMenu() {
        linearLive.setVisibility(View.VISIBLE);
        movies.setVisibility(View.VISIBLE);
        series.setVisibility(View.VISIBLE);
        linearLastUpdate.setVisibility(View.VISIBLE);
        linearSetting.setVisibility(View.VISIBLE);
        currentMenu = "choose";
        customizeSettingsView.setVisibility(View.GONE);
    }

    /**
     * Back from the help panel returns to the settings panel in the "choose" state, with focus on
     * the help entry so D-pad navigation resumes there.
     */
    private void showHelpMenu() {
        customizeSettingsView.setVisibility(View.VISIBLE);
        help_View.setVisibility(View.GONE);
        currentMenu = "choose";
        tv_help.requestFocus();
    }

    /**
     * Called from onStart; IMMERSIVE_STICKY lets a swipe show the hidden bars for a moment without
     * clearing these flags.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN            // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the connection receiver through the local broadcast manager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionStateReceiver);
    }

    /**
     * Each of these refresh helpers only calls notifyDataSetChanged on one adapter; callers post
     * them through RecyclerView.post, so the refresh runs after the panel's visibility change has
     * been handled on the main thread.
     */
    private void refreshLiveList() {
        liveAdapter.notifyDataSetChanged();
    }

    private void refreshMovieList() {
        movieAdapter.notifyDataSetChanged();
    }

    /**
     * CompoundButton only notifies listeners when the checked state really changes, so calling
     * setChecked with the same value here does not run this listener again. The value is then
     * stored as the EPG setting.
     */
    private void onEpgSwitchChanged(CompoundButton compoundButton, boolean b) {
        switchEpg.setChecked(b);
        settings.setEpgEnabled(b);
    }

    /**
     * Same pattern as the EPG switch: the state is echoed back to the switch and stored as the TV
     * guide setting.
     */
    private void onTvGuideSwitchChanged(CompoundButton compoundButton, boolean b) {
        switchTVguide.setChecked(b);
        settings.setTvGuideEnabled(b);
    }

    /**
     * Posted by the left key when moving from radio back to the series panel.
     */
    private void refreshSeriesListFromRadio() {
        seriesAdapter.notifyDataSetChanged();
    }

    /**
     * Posted by the left key when moving from the series panel to the movies panel.
     */
    private void refreshMovieListFromSeries() {
        movieAdapter.notifyDataSetChanged();
    }

    /**
     * Posted by the left key when moving from the movies panel to the live panel.
     */
    private void refreshLiveListFromMovies() {
        liveAdapter.notifyDataSetChanged();
    }

    /**
     * Posted by the right key when moving from the live panel to the movies panel.
     */
    private void refreshMovieListFromLive() {
        movieAdapter.notifyDataSetChanged();
    }

    /**
     * Posted by the right key when moving from the movies panel to the series panel.
     */
    private void refreshSeriesListFromMovies() {
        seriesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId;
        // The value decides both the layout and deviceType; setContentView has to come before
        // ButterKnife.bind so the bound ids exist.
        int deviceLayout = ZalApp.getDeviceType(this);
        switch (deviceLayout) {
            case 0:
                deviceType = "mobile";
                layoutId = R.layout.activity_choose_phone;
                setContentView(layoutId);
                break;
            case 1:
            case 2:
                deviceType = "tv";
                layoutId = R.layout.activity_choose_tv;
                setContentView(layoutId);
                break;
            default:
                break;
        }
        ButterKnife.bind(this);
        this.current_time.setText(this.timeFormat.format(new Date()));
        this.current_date.setText(this.dateFormat.format(new Date()));

        viewModel = ViewModelProviders.of(this).get(CategoriesViewModel.class);
        // The observers are registered before the adapters exist, but LiveData only delivers to
        // observers whose lifecycle is at least STARTED, so the first update arrives after
        // onCreate has created all three adapters.
        viewModel.getLiveCategories().observe(this, this::updateLiveCategories);
        viewModel.getMoviesCategories().observe(this, this::updateMovieCategories);
        viewModel.getSeriesCategories().observe(this, this::updateSeriesCategories);

        layoutManager = new LinearLayoutManager(Choose.this);

        seriesCategoriesRV.setHasFixedSize(true);
        seriesAdapter = new AdapterSeriesCategories(this, seriesCategories, this);
        seriesCategoriesRV.setAdapter(seriesAdapter);

        liveCategoriesRV.setHasFixedSize(true);
        // The live adapter is built on the filtered list, not the full one, so locked categories
        // are hidden until the lock menu opens.
        liveAdapter = new AdapterCategories(Choose.this, visibleLiveCategories, 0, Choose.this);
        liveCategoriesRV.setAdapter(liveAdapter);

        vodCategoriesRV.setHasFixedSize(true);
        movieAdapter = new AdapterMoviesCategories(this, movieCategories, this);
        vodCategoriesRV.setAdapter(movieAdapter);


        // This list shares the live adapter and its visibleLiveCategories with liveCategoriesRV,
        // so both show the same rows and react to the same locked flag.
        rv_categoryS.setLayoutManager(layoutManager);
        rv_categoryS.setHasFixedSize(true);
        rv_categoryS.setAdapter(liveAdapter);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        settings = ZalApp.getSettings();
        // With no lock password stored yet, "0000" becomes the lock password, so the lock and
        // change-password dialogs always have a value to compare with.
        if (settings.getLockPassword() == null) {
            settings.setLockPassword("0000");
        }
        userName = settings.getUsername();
        // The help screen shows the account password; the dialogs check the lock password.
        password = settings.getPassword();

        // The live tile starts enlarged because it is the left end of the D-pad chain in
        // onKeyDown.
        enlargeFocusedView(liveImage);
        tv_expireDate.setText(settings.getExpireDate());

        switchEpg.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    onEpgSwitchChanged(compoundButton, b);
                });
        // Setting the stored state after the listener is attached runs the listener only when the
        // stored value differs from the layout's initial state, and then it just writes that value
        // back.
        switchEpg.setChecked(settings.isEpgEnabled());

        switchTVguide.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    onTvGuideSwitchChanged(compoundButton, b);
                });
        switchTVguide.setChecked(settings.isTvGuideEnabled());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Four tiles fit across the screen. On TV, 8% of a quarter is taken off as margin: on a
        // 1920 px wide screen a quarter is 480, 480 * 8 / 100 is 38 after integer division, so
        // each tile is 442 px; a 1080 px phone gets 270 px. Multiplying before dividing keeps the
        // integer maths from truncating the 8% to zero.
        int deviceWidth;
        if (deviceType.equals("tv")) {
            int margin = displayMetrics.widthPixels / 4;  // 1/4 of available width
            margin = margin * 8 / 100;
            deviceWidth = displayMetrics.widthPixels / 4 - margin;
        } else {
            deviceWidth = displayMetrics.widthPixels / 4;
        }
        setViewWidth(deviceWidth, linearLive);
        setViewWidth(deviceWidth, movies);
        setViewWidth(deviceWidth, series);
        setViewWidth(deviceWidth, linearLastUpdate);
        setViewWidth(deviceWidth, linearRadio);
        setViewWidth(deviceWidth, linearSetting);

        if (settings.isNewPlayer()) {
            newPlayer.setChecked(true);
        } else {
            newPlayer.setChecked(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Destroy", "onDestroy1");
    }

    /**
     * The view must already have layout params from inflation; setting them back on the view
     * requests a new layout with the new width.
     */
    void setViewWidth(int width, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * The item's current isLocked value decides the direction: 1 unlocks it, any other value locks
     * it. The clicked row then becomes the adapter's selected index before the whole list is
     * redrawn.
     */
    @Override
    public void onLockedCategoryClick(LiveCategoryModel item, int position) {
        if (item.getIsLocked() == 1) {
            viewModel.unlockCategory(item);
        } else {
            viewModel.lockCategory(item);
        }
        liveAdapter.setSelectedIndex(position);
        liveAdapter.notifyDataSetChanged();
    }

    // Method to hide all category views
    void hideAllCategoryPanels() {
        if (liveCategoriesLO.getVisibility() == View.VISIBLE) {
            liveCategoriesLO.setVisibility(View.GONE);
            resetFocusScale(liveImage);
        }
        if (vodCategoriesLO.getVisibility() == View.VISIBLE) {
            vodCategoriesLO.setVisibility(View.GONE);
            resetFocusScale(movieImage);
        }
        if (seriesCategoriesLO.getVisibility() == View.VISIBLE) {
            seriesCategoriesLO.setVisibility(View.GONE);
            resetFocusScale(seriesImage);
        }
        if (RadioImage.hasFocus()) {
            RadioImage.setFocusable(false);
            resetFocusScale(RadioImage);
        }
        if (customizeSettingsView.getVisibility() == View.VISIBLE) {
            customizeSettingsView.setVisibility(View.GONE);
            resetFocusScale(settingImage);
        }
    }


    @OnClick
    void liveImageClick() {
        // All other panels are closed first, so only one category panel is visible after the
        // click.
        hideAllCategoryPanels();
        liveCategoriesLO.setVisibility(View.VISIBLE);
        enlargeFocusedView(liveImage);

        // Refresh the live categories list
        liveCategoriesRV.post(this::refreshLiveList);
    }

    /**
     * In the "choose" state, right moves live → movies → series → radio → last update → settings,
     * and left walks the same chain back. Tiles with a panel are tracked by the panel's
     * visibility; radio and last update have no panel and are tracked by focus, so the code makes
     * one of them focusable at a time. A key at either end of the chain, or in another state,
     * falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("OnKey", String.valueOf(keyCode));
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                // contentEquals on the literal gives false rather than throwing when the state
                // differs.
                if ("choose".contentEquals(currentMenu)) {
                    if (liveCategoriesLO.getVisibility() == View.VISIBLE) {
                        liveCategoriesLO.setVisibility(View.GONE);
                        resetFocusScale(liveImage);
                        vodCategoriesLO.setVisibility(View.VISIBLE);
                        enlargeFocusedView(movieImage);
                        vodCategoriesRV.post(this::refreshMovieListFromLive);
                        return true;
                    } else if (vodCategoriesLO.getVisibility() == View.VISIBLE) {
                        vodCategoriesLO.setVisibility(View.GONE);
                        resetFocusScale(movieImage);
                        seriesCategoriesLO.setVisibility(View.VISIBLE);
                        enlargeFocusedView(seriesImage);
                        seriesCategoriesRV.post(this::refreshSeriesListFromMovies);
                        return true;
                    } else if (seriesCategoriesLO.getVisibility() == View.VISIBLE) {
                        seriesCategoriesLO.setVisibility(View.GONE);
                        resetFocusScale(seriesImage);
                        enlargeFocusedView(RadioImage);
                        RadioImage.setFocusable(true);
                        RadioImage.requestFocus();
                        return true;
                    } else if (RadioImage.hasFocus()) {
                        RadioImage.setFocusable(false);
                        lastupdateImage.setFocusable(true);
                        resetFocusScale(RadioImage);
                        enlargeFocusedView(lastupdateImage);
                        lastupdateImage.requestFocus();
                        return true;
                    } else if (lastupdateImage.hasFocus()) {
                        lastupdateImage.setFocusable(false);
                        resetFocusScale(lastupdateImage);
                        customizeSettingsView.setVisibility(View.VISIBLE);
                        enlargeFocusedView(settingImage);
                        tv_help.requestFocus();
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT:
                if ("choose".contentEquals(currentMenu)) {
                    // The settings panel is checked first because it is the right end of the
                    // chain; each branch below hides the current tile and shows the tile to its
                    // left.
                    if (customizeSettingsView.getVisibility() == View.VISIBLE) {
                        customizeSettingsView.setVisibility(View.GONE);
                        resetFocusScale(settingImage);
                        enlargeFocusedView(lastupdateImage);
                        lastupdateImage.setFocusable(true);
                        lastupdateImage.requestFocus();
                        return true;
                    } else if (lastupdateImage.hasFocus()) {
                        resetFocusScale(lastupdateImage);
                        enlargeFocusedView(RadioImage);
                        lastupdateImage.setFocusable(false);
                        RadioImage.setFocusable(true);
                        RadioImage.requestFocus();
                        return true;
                    } else if (RadioImage.hasFocus()) {
                        RadioImage.setFocusable(false);
                        resetFocusScale(RadioImage);
                        seriesCategoriesLO.setVisibility(View.VISIBLE);
                        enlargeFocusedView(seriesImage);
                        seriesCategoriesRV.post(this::refreshSeriesListFromRadio);
                        return true;
                    } else if (seriesCategoriesLO.getVisibility() == View.VISIBLE) {
                        seriesCategoriesLO.setVisibility(View.GONE);
                        resetFocusScale(seriesImage);
                        vodCategoriesLO.setVisibility(View.VISIBLE);
                        enlargeFocusedView(movieImage);
                        vodCategoriesRV.post(this::refreshMovieListFromSeries);
                        return true;
                    } else if (vodCategoriesLO.getVisibility() == View.VISIBLE) {
                        vodCategoriesLO.setVisibility(View.GONE);
                        resetFocusScale(movieImage);
                        liveCategoriesLO.setVisibility(View.VISIBLE);
                        enlargeFocusedView(liveImage);
                        liveCategoriesRV.post(this::refreshLiveListFromMovies);
                        return true;
                    }
                }
                break;
            // Back is always consumed here; in "choose" it falls to onBackPressed. Leaving
            // "sub_menu_cat" rebuilds the visible list from allLiveCategories, keeping only items
            // whose isLocked is not 1, so categories locked in that menu drop out as soon as the
            // menu closes.
            case KeyEvent.KEYCODE_BACK:
                switch (currentMenu) {
                    case "sub_menu_cat":
                        currentMenu = "choose";
                        customizeSettingsView.setVisibility(View.VISIBLE);
                        categoryLayoutMenu.setVisibility(View.GONE);
                        tv_lock_category.requestFocus();
                        liveAdapter.setLocked(false);
                        visibleLiveCategories.clear();
                        for (LiveCategoryModel item : allLiveCategories) {
                            if (item.getIsLocked() != 1) {
                                visibleLiveCategories.add(item);
                            }
                        }
                        liveAdapter.notifyDataSetChanged();
                        break;
                    case "help":
                        showHelpMenu();
                        break;
                    case "customize_settings":
                        showMainMenu();
                        break;
                    default:
                        onBackPressed();
                        break;
                }
                return true;
            // Up and down go to the default focus search in the four states listed and are
            // swallowed in any other state.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                switch (this.currentMenu) {
                    case "sub_menu_cat":
                    case "help":
                    case "customize_settings":
                    case "choose":
                        return super.onKeyDown(keyCode, event);
                    default:
                        return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    // keeps all categories and shows only the unlocked ones, unless the lock menu is open
    private void updateLiveCategories(List<LiveCategoryModel> data) {
        if (liveAdapter.isLocked()) {
            return;
        }
        allLiveCategories.clear();
        allLiveCategories.addAll(data);
        visibleLiveCategories.clear();
        for (LiveCategoryModel item : allLiveCategories) {
            if (item.getIsLocked() != 1) {
                visibleLiveCategories.add(item);
            }
        }
        liveAdapter.notifyDataSetChanged();
    }

    @OnClick
    void movieImageClick() {
        // Same steps as liveImageClick, for the movies panel.
        hideAllCategoryPanels();
        vodCategoriesLO.setVisibility(View.VISIBLE);
        enlargeFocusedView(movieImage);

        vodCategoriesRV.post(this::refreshMovieList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();
        // ACTION_TIME_TICK is sent once a minute and only reaches receivers registered in code, so
        // the clock is only kept current between onStart and onStop.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // compareTo returns 0 only for an identical action string, so only time ticks
                // update the clock and the date.
                if (action.compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    current_time.setText(timeFormat.format(new Date()));
                    current_date.setText(dateFormat.format(new Date()));
                }
            }
        };
        registerReceiver(timeTickReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the receiver registered in onStart; the same instance is stored in
        // timeTickReceiver so it can be removed here.
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called again when the window regains focus, such as after a dialog closes, so full
        // screen and hidden navigation are applied once more.
        if (hasFocus) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @OnClick
    void SignOut() {
        // Stored settings and cached categories are cleared before the login screen opens; finish
        // removes this screen so Back from login does not return to it.
        settings.clear();
        viewModel.clearAllCategories();
        startActivity(new Intent(Choose.this, Login.class));
        finish();
    }

    @OnClick
    public void appInfo() {
    }

    @OnClick
    void goLastUpdate() {
        startActivity(new Intent(Choose.this, LastUpdateActivity.class));
    }

    @OnClick
    void reboot() {
        // A checked box gives mode 0 and an unchecked one gives mode 1; after storing the mode,
        // the box is set to mode != 0, so a checked box ends up unchecked and the reverse.
        int rebootMode;
        if (checkboxReboot.isChecked()) {
            rebootMode = 0;
        } else {
            rebootMode = 1;
        }
        settings.setRebootMode(rebootMode);
        checkboxReboot.setChecked(rebootMode != 0);
    }

    @OnClick
    void seriesImageClick() {
        // Same steps as liveImageClick, for the series panel.
        hideAllCategoryPanels();
        seriesCategoriesLO.setVisibility(View.VISIBLE);
        enlargeFocusedView(seriesImage);

        seriesCategoriesRV.post(this::refreshSeriesList);
    }

    private void refreshSeriesList() {
        seriesAdapter.notifyDataSetChanged();
    }

    /**
     * The new-player switch is read from settings each time the panel opens, so it matches the
     * stored value even if it changed elsewhere.
     */
    @OnClick
    void settingImageClick() {
        hideAllCategoryPanels();
        customizeSettingsView.setVisibility(View.VISIBLE);
        enlargeFocusedView(settingImage);

        // Move the focus to "tv_help"
        tv_help.requestFocus();
        newPlayer.setChecked(settings.isNewPlayer());
    }

    @OnClick
    void setOpenNewPlayer() {
        // Stores the switch's state at the moment of the click.
        settings.setNewPlayer(newPlayer.isChecked());
    }

    @OnClick
    void showEPG() {
        // Only flips the checkbox; nothing is written to settings here.
        if (checkboxEPG.isChecked()) {
            checkboxEPG.setChecked(false);
        } else {
            checkboxEPG.setChecked(true);
        }

    }

    /**
     * The shared password layout is set up for a change: header and hint text are set and the new
     * and confirm fields are shown. On anything other than "mobile" the window is widened to 450
     * dp, and the phone keeps the dialog's default width.
     */
    private void setupChangePasswordDialog(View view, AlertDialog dialog, DialogInterface dialog1) {
        TextView textHeader = view.findViewById(R.id.text_header);
        EditText et_Pass = view.findViewById(R.id.et_pass);
        EditText et_new_Pass = view.findViewById(R.id.et_new_pass);
        EditText et_confirm_Pass = view.findViewById(R.id.et_confirm_pass);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        textHeader.setText("Change password");
        et_Pass.setHint("Old Password");
        et_new_Pass.setVisibility(View.VISIBLE);
        et_confirm_Pass.setVisibility(View.VISIBLE);
        et_Pass.requestFocus();
        if (!deviceType.equals("mobile")) {
            dialog.getWindow().setLayout(dpToPx(450), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        tv_ok.setOnClickListener(v -> {
            savePassword(et_Pass, et_new_Pass, et_confirm_Pass, dialog, v);
        });
        tv_close.setOnClickListener(v -> {
            cancelDialog(dialog1, v);
        });
    }

    /**
     * Clicking a row stores its player code and closes the dialog. The code stored in settings
     * decides which row shows its tick image and gets focus; a code other than 1, 2 or 3 leaves
     * the images as inflated and moves no focus.
     */
    private void setupChangePlayerDialog(View view, AlertDialog dialog, DialogInterface dialog1) {
        // VLC
        LinearLayout vlcLayout = view.findViewById(R.id.tv_vlc);
        ImageView img_vlc = view.findViewById(R.id.img_vlc);

        //EXO
        LinearLayout exoPlayer = view.findViewById(R.id.tv_exo);
        ImageView img_Exo = view.findViewById(R.id.img_exo);

        // IJK
        LinearLayout ijkPlayer = view.findViewById(R.id.tv_ijk);
        ImageView img_Ijk = view.findViewById(R.id.img_ijk);

        if (deviceType.equals("mobile")) {
            dialog.getWindow().setLayout(dpToPx(350), WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(dpToPx(450), WindowManager.LayoutParams.WRAP_CONTENT);
            vlcLayout.setFocusable(true);
            vlcLayout.setFocusableInTouchMode(true);
            exoPlayer.setFocusable(true);
            exoPlayer.setFocusableInTouchMode(true);
        }
        // Player type: 1 for Exo, 2 for VLC and 3 for IJK
        vlcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.setPlayerType(2);  //VLC
                Log.e("ChangePlayer", "Vlc");
                Toast.makeText(Choose.this, "The PLayer Has Peen Changed ", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });

        exoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.setPlayerType(1);   // exo
                Log.e("ChangePlayer", "exo");
                dialog.dismiss();
            }
        });

        ijkPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.setPlayerType(3);  // ijk
                dialog.dismiss();
            }
        });

        // This reads the player type through a static getter on AppSettings, while the click
        // handlers above write through the settings instance.
        int playerType = AppSettings.getPlayerType();

        switch (playerType) {
            case 2:
                img_vlc.setVisibility(View.VISIBLE);
                img_Exo.setVisibility(View.GONE);
                img_Ijk.setVisibility(View.GONE);
                vlcLayout.requestFocus();
                break;
            case 1:
                img_vlc.setVisibility(View.GONE);
                img_Ijk.setVisibility(View.GONE);
                img_Exo.setVisibility(View.VISIBLE);
                exoPlayer.requestFocus();
                break;
            case 3:
                img_vlc.setVisibility(View.GONE);
                img_Exo.setVisibility(View.GONE);
                img_Ijk.setVisibility(View.VISIBLE);
                ijkPlayer.requestFocus();
                break;
        }

    }

    /**
     * Only the password field and the two buttons are wired; OK checks the lock password and Close
     * cancels the dialog.
     */
    private void setupCategoryLockDialog(View view, AlertDialog dialog, DialogInterface dialog1) {
        EditText et_Pass = view.findViewById(R.id.et_pass);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        et_Pass.requestFocus();
        if (!deviceType.equals("mobile")) {
            dialog.getWindow().setLayout(dpToPx(450), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        tv_ok.setOnClickListener(v -> {
            verifyPasswordForSubMenu(et_Pass, dialog, v);
        });


        tv_close.setOnClickListener(v -> {
            dismissDialog(dialog1, v);
        });
    }

    /**
     * Input shorter than 3 characters is rejected before any comparison, and input that differs
     * from the stored lock password is rejected next. With the default lock password "0000", "12"
     * gives "please write password", "123" gives "wrong password" and "0000" opens the lock menu
     * and closes the dialog.
     */
    private void verifyPasswordForSubMenu(EditText et_Pass, AlertDialog dialog, View v) {
        String pass = et_Pass.getText().toString();
        Boolean cancel = false;
        if (pass.length() == 0 || pass.length() < 3) {
            String error = "please write password";
            et_Pass.setError(error);
            cancel = true;
            Toast toast = Toast.makeText(Choose.this, error, Toast.LENGTH_SHORT);
            toast.show();
        } else if (!settings.getLockPassword().equals(et_Pass.getText().toString())) {
            String CheckError = "wrong password";
            et_Pass.setError(CheckError);
            cancel = true;
            Toast toast = Toast.makeText(Choose.this, CheckError, Toast.LENGTH_SHORT);
            toast.show();


        } else if (!cancel) {
            showAllLiveCategories();
            dialog.dismiss();
        }

    }

    /**
     * The checks run in order and only the first failure is reported: old password length, old
     * password against the stored lock password (not the account password), new password of at
     * least 4 characters, then confirmation equal to the new password. For example, old "0000",
     * new "abcd" and confirm "abcd" stores "abcd"; a new "abc" stops at the length check.
     */
    private void savePassword(EditText et_Pass, EditText et_new_Pass, EditText et_confirm_Pass, AlertDialog dialog, View v) {
        String pass = et_Pass.getText().toString();
        Boolean Check = true;
        if (pass.length() == 0 || pass.length() < 3) {
            String error = "please write password";
            et_Pass.setError(error);
            Check = false;
            Toast toast = Toast.makeText(Choose.this, error, Toast.LENGTH_SHORT);
            toast.show();
        } else if (!settings.getLockPassword().equals(et_Pass.getText().toString())) {
            String CheckError = "wrong password";
            et_Pass.setError(CheckError);
            Check = false;
            Toast toast = Toast.makeText(Choose.this, CheckError, Toast.LENGTH_SHORT);
            toast.show();
        } else if (et_new_Pass.getText().length() < 4) {
            String CheckError = "The new password must be at least four letters";
            et_new_Pass.setError(CheckError);
            Check = false;
            Toast toast = Toast.makeText(Choose.this, CheckError, Toast.LENGTH_LONG);
            toast.show();
        } else if (!et_new_Pass.getText().toString().equals(et_confirm_Pass.getText().toString())) {
            String CheckError = "The password is not match";
            et_confirm_Pass.setError(CheckError);
            Check = false;
            Toast toast = Toast.makeText(Choose.this, CheckError, Toast.LENGTH_LONG);
            toast.show();
        }
        if (Check) {
            settings.setLockPassword(et_new_Pass.getText().toString());
            Toast toast = Toast.makeText(Choose.this, "Password successfully changed", Toast.LENGTH_LONG);
            toast.show();
            dialog.dismiss();
        }
    }

    /**
     * cancel on a DialogInterface runs any cancel listener and dismisses the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, View v) {
        dialog.cancel();
    }

    /**
     * Same as dismissDialog: both cancel the dialog.
     */
    private static void cancelDialog(DialogInterface dialog, View v) {
        dialog.cancel();
    }
}
