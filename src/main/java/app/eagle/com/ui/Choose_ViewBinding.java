/*
 * Connects a Choose screen to its layout through ButterKnife. The constructor looks up each view
 * by resource id in source, casts it to the declared widget type and stores it in a field of
 * target. For clickable views it also attaches a DebouncingOnClickListener that forwards the click
 * to a no-argument method on target, and it keeps those views in this object's own fields so their
 * listeners can be detached later. unbind reverses all of this: it nulls every bound field on
 * target, removes every listener and marks the binding cleared, after which a second call throws.
 * Construct the binding only once source holds the inflated layout, because every lookup is
 * required.
 */
package app.eagle.com.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

/**
 * Single-use binding: the constructor is the only place views are looked up, and unbind can run
 * only once.
 */
public class Choose_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, so a null here means the binding has
     * already been cleared.
     */
    private Choose target;

    /**
     * Each of these holds the raw View that received a click listener, so that unbind can call
     * setOnClickListener(null) on exactly those views. The last five, from logOutView on, are
     * bound only for clicks and have no matching field on target.
     */
    private View newPlayerView;
    private View linearRebootView;
    private View linearShowEPGView;
    private View linearClearDiskView;
    private View tvHelpView;
    private View tvLockCategoryView;
    private View linearLastUpdateView;
    private View seriesImageView;
    private View liveImageView;
    private View movieImageView;
    private View settingImageView;
    private View radioImageView;
    private View lastUpdateImageView;
    private View logOutView;
    private View changePassView;
    private View changeVpnView;
    private View appInfoView;
    private View changePlayerView;

    /**
     * Every lookup is required. If source lacks one of these ids, or a view's type differs from
     * what its field expects, Utils throws IllegalStateException and construction stops, leaving
     * the fields bound so far set on target.
     */
    public Choose_ViewBinding(Choose target, View source) {
        this.target = target;

        // The text strings passed to Utils only describe the field or method in lookup
        // errors; they do not affect which view is found.
        target.linearLive = Utils.findRequiredViewAsType(source, R.id.linearLive, "field 'linearLive'", LinearLayout.class);
        // The field name and the id differ here (movies is filled from R.id.linearMovies), so
        // renaming either side means editing this line.
        target.movies = Utils.findRequiredViewAsType(source, R.id.linearMovies, "field 'movies'", LinearLayout.class);
        target.series = Utils.findRequiredViewAsType(source, R.id.linearSeries, "field 'series'", LinearLayout.class);
        target.linearRadio = Utils.findRequiredViewAsType(source, R.id.linearRadio, "field 'linearRadio'", LinearLayout.class);
        target.linearSetting = Utils.findRequiredViewAsType(source, R.id.linearSetting, "field 'linearSetting'", LinearLayout.class);
        target.help_View = Utils.findRequiredViewAsType(source, R.id.help_View, "field 'help_View'", ConstraintLayout.class);
        target.first_layout_help = Utils.findRequiredViewAsType(source, R.id.first_layout_help, "field 'first_layout_help'", LinearLayout.class);
        target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
        target.tv_OS_Version = Utils.findRequiredViewAsType(source, R.id.tv_OS_Version, "field 'tv_OS_Version'", TextView.class);
        target.tv_Date = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tv_Date'", TextView.class);
        target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
        target.tv_App_Version = Utils.findRequiredViewAsType(source, R.id.tv_App_Version, "field 'tv_App_Version'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
        target.tv_Pin_Code = Utils.findRequiredViewAsType(source, R.id.tv_Pin_Code, "field 'tv_Pin_Code'", TextView.class);
        target.customizeSettingsView = Utils.findRequiredViewAsType(source, R.id.customizeSettingsView, "field 'customizeSettingsView'", ConstraintLayout.class);

        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast for the field. The uncast reference is kept for the listener and for unbind.
        // The description string names the method as well, so a lookup error points at both uses.
        View view = Utils.findRequiredView(source, R.id.newPlayer, "field 'newPlayer' and method 'setOpenNewPlayer'");
        target.newPlayer = Utils.castView(view, R.id.newPlayer, "field 'newPlayer'", Switch.class);
        newPlayerView = view;
        // The listener calls through the constructor's target parameter, not this.target, so it
        // would keep reaching Choose even after unbind nulls this.target; removing the listeners
        // in unbind is what stops that. ButterKnife's debouncing wrapper drops further clicks,
        // from this or any other debounced view, until the main thread has run the re-enable step
        // it posts after a click. As a result, two clicks delivered together reach target only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOpenNewPlayer();
            }
        });

        // The same find, cast, remember and listen sequence repeats for each clickable field
        // below. Each one must be paired with lines in unbind that null both its field and its
        // listener.
        view = Utils.findRequiredView(source, R.id.linearReboot, "field 'linearReboot' and method 'reboot'");
        target.linearReboot = Utils.castView(view, R.id.linearReboot, "field 'linearReboot'", LinearLayout.class);
        linearRebootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reboot();
            }
        });

        view = Utils.findRequiredView(source, R.id.linearShowEPG, "field 'linearShowEPG' and method 'showEPG'");
        target.linearShowEPG = Utils.castView(view, R.id.linearShowEPG, "field 'linearShowEPG'", LinearLayout.class);
        linearShowEPGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEPG();
            }
        });

        // These views only become fields and get no listener, so unbind just nulls them.
        target.checkboxEPG = Utils.findRequiredViewAsType(source, R.id.checkboxEPG, "field 'checkboxEPG'", CheckBox.class);
        target.checkboxReboot = Utils.findRequiredViewAsType(source, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
        target.linearAspectRatio = Utils.findRequiredViewAsType(source, R.id.linearAspectRatio, "field 'linearAspectRatio'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.linearClearDisk, "field 'linearClearDisk' and method 'clearDisk'");
        target.linearClearDisk = Utils.castView(view, R.id.linearClearDisk, "field 'linearClearDisk'", LinearLayout.class);
        linearClearDiskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearDisk();
            }
        });

        target.chooseFr = Utils.findRequiredViewAsType(source, R.id.chooseFr, "field 'chooseFr'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'showHelp'");
        target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
        tvHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHelp();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_lock_category, "field 'tv_lock_category' and method 'categoryLock'");
        target.tv_lock_category = Utils.castView(view, R.id.tv_lock_category, "field 'tv_lock_category'", TextView.class);
        tvLockCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.categoryLock();
            }
        });

        target.categoryLayoutMenu = Utils.findRequiredViewAsType(source, R.id.categoryLayoutMenu, "field 'categoryLayoutMenu'", ConstraintLayout.class);
        // The field rv_categoryS is filled from R.id.rv_categorySubMenu. Because the names differ,
        // trace this RecyclerView by its id.
        target.rv_categoryS = Utils.findRequiredViewAsType(source, R.id.rv_categorySubMenu, "field 'rv_categoryS'", RecyclerView.class);
        target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
        target.current_date = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'current_date'", TextView.class);
        target.tv_expireDate = Utils.findRequiredViewAsType(source, R.id.tv_expireDate, "field 'tv_expireDate'", TextView.class);
        // switchEpg and switchTVguide are bound without listeners, unlike newPlayer, so any
        // reaction to toggling them has to be set up by Choose itself.
        target.switchEpg = Utils.findRequiredViewAsType(source, R.id.switchEpg, "field 'switchEpg'", Switch.class);
        target.switchTVguide = Utils.findRequiredViewAsType(source, R.id.switchTVguide, "field 'switchTVguide'", Switch.class);
        target.seriesCategoriesRV = Utils.findRequiredViewAsType(source, R.id.seriesCategoriesRV, "field 'seriesCategoriesRV'", RecyclerView.class);
        target.liveCategoriesRV = Utils.findRequiredViewAsType(source, R.id.liveCategoriesRV, "field 'liveCategoriesRV'", RecyclerView.class);
        target.vodCategoriesRV = Utils.findRequiredViewAsType(source, R.id.vodCategoriesRV, "field 'vodCategoriesRV'", RecyclerView.class);
        target.seriesCategoriesLO = Utils.findRequiredViewAsType(source, R.id.seriesCategoriesLO, "field 'seriesCategoriesLO'", LinearLayout.class);
        target.liveCategoriesLO = Utils.findRequiredViewAsType(source, R.id.liveCategoriesLO, "field 'liveCategoriesLO'", LinearLayout.class);
        target.vodCategoriesLO = Utils.findRequiredViewAsType(source, R.id.vodCategoriesLO, "field 'vodCategoriesLO'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.linearLastUpdate, "field 'linearLastUpdate' and method 'openLastUpdate'");
        target.linearLastUpdate = Utils.castView(view, R.id.linearLastUpdate, "field 'linearLastUpdate'", LinearLayout.class);
        linearLastUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openLastUpdate();
            }
        });

        view = Utils.findRequiredView(source, R.id.seriesImage, "field 'seriesImage' and method 'seriesImageClick'");
        target.seriesImage = Utils.castView(view, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
        seriesImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.seriesImageClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.liveImage, "field 'liveImage' and method 'liveImageClick'");
        target.liveImage = Utils.castView(view, R.id.liveImage, "field 'liveImage'", ImageView.class);
        liveImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.liveImageClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.movieImage, "field 'movieImage' and method 'movieImageClick'");
        target.movieImage = Utils.castView(view, R.id.movieImage, "field 'movieImage'", ImageView.class);
        movieImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.movieImageClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.settingImage, "field 'settingImage' and method 'settingImageClick'");
        target.settingImage = Utils.castView(view, R.id.settingImage, "field 'settingImage'", ImageView.class);
        settingImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingImageClick();
            }
        });

        // The capitalised field RadioImage and the method openRadio must exist on Choose under
        // exactly these names. The compiler checks those names, while the quoted strings are only
        // error text.
        view = Utils.findRequiredView(source, R.id.RadioImage, "field 'RadioImage' and method 'openRadio'");
        target.RadioImage = Utils.castView(view, R.id.RadioImage, "field 'RadioImage'", ImageView.class);
        radioImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRadio();
            }
        });

        view = Utils.findRequiredView(source, R.id.lastupdateImage, "field 'lastupdateImage' and method 'goLastUpdate'");
        target.lastupdateImage = Utils.castView(view, R.id.lastupdateImage, "field 'lastupdateImage'", ImageView.class);
        lastUpdateImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goLastUpdate();
            }
        });

        // The scroll view is the CustomHorizontalScrollView in this package, whose
        // dispatchKeyEvent returns false for the left and right D-pad keys and the Alt keys
        // without scrolling. The layout's view must be of that class, or the cast fails.
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", CustomHorizontalScrollView.class);

        // This is a method-only binding: the view is kept solely to attach and later remove the
        // SignOut listener, and the string mentions only the method.
        logOutView = Utils.findRequiredView(source, R.id.tv_logOut, "method 'SignOut'");
        logOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SignOut();
            }
        });

        changePassView = Utils.findRequiredView(source, R.id.tv_change_pass, "method 'ChangePassword'");
        changePassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ChangePassword();
            }
        });

        changeVpnView = Utils.findRequiredView(source, R.id.tv_change_Vpn, "method 'ChangeVpn'");
        changeVpnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ChangeVpn();
            }
        });

        appInfoView = Utils.findRequiredView(source, R.id.appInfo, "method 'appInfo'");
        appInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.appInfo();
            }
        });

        // tv_change_player drives ChangePlayer, while the newPlayer switch above calls
        // setOpenNewPlayer; they are separate views with separate listeners.
        changePlayerView = Utils.findRequiredView(source, R.id.tv_change_player, "method 'ChangePlayer'");
        changePlayerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ChangePlayer();
            }
        });
    }

    /**
     * Releases the binding so that neither Choose nor the views keep the references this object
     * created.
     */
    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the lines below can still clear
        // Choose's fields.
        Choose target = this.target;
        // A second call fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the binding counts as unbound even if a later line
        // throws.
        this.target = null;

        // Nulls each target field that the constructor set. A field added to the constructor
        // without a matching line here keeps its view alive on Choose after unbind.
        target.linearLive = null;
        target.movies = null;
        target.series = null;
        target.linearRadio = null;
        target.linearSetting = null;
        target.help_View = null;
        target.first_layout_help = null;
        target.tv_device = null;
        target.tv_OS_Version = null;
        target.tv_Date = null;
        target.tv_mac = null;
        target.tv_App_Version = null;
        target.tv_userName = null;
        target.tv_password = null;
        target.tv_Pin_Code = null;
        target.customizeSettingsView = null;
        target.newPlayer = null;
        target.linearReboot = null;
        target.linearShowEPG = null;
        target.checkboxEPG = null;
        target.checkboxReboot = null;
        target.linearAspectRatio = null;
        target.linearClearDisk = null;
        target.chooseFr = null;
        target.tv_help = null;
        target.tv_lock_category = null;
        target.categoryLayoutMenu = null;
        target.rv_categoryS = null;
        target.current_time = null;
        target.current_date = null;
        target.tv_expireDate = null;
        target.switchEpg = null;
        target.switchTVguide = null;
        target.seriesCategoriesRV = null;
        target.liveCategoriesRV = null;
        target.vodCategoriesRV = null;
        target.seriesCategoriesLO = null;
        target.liveCategoriesLO = null;
        target.vodCategoriesLO = null;
        target.linearLastUpdate = null;
        target.seriesImage = null;
        target.liveImage = null;
        target.movieImage = null;
        target.settingImage = null;
        target.RadioImage = null;
        target.lastupdateImage = null;
        target.horizontalScrollView = null;

        // Removing each listener drops the anonymous class that captured target, so a surviving
        // view can no longer call into Choose. The stored view reference is then nulled as well.
        newPlayerView.setOnClickListener(null);
        newPlayerView = null;
        linearRebootView.setOnClickListener(null);
        linearRebootView = null;
        linearShowEPGView.setOnClickListener(null);
        linearShowEPGView = null;
        linearClearDiskView.setOnClickListener(null);
        linearClearDiskView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
        tvLockCategoryView.setOnClickListener(null);
        tvLockCategoryView = null;
        linearLastUpdateView.setOnClickListener(null);
        linearLastUpdateView = null;
        seriesImageView.setOnClickListener(null);
        seriesImageView = null;
        liveImageView.setOnClickListener(null);
        liveImageView = null;
        movieImageView.setOnClickListener(null);
        movieImageView = null;
        settingImageView.setOnClickListener(null);
        settingImageView = null;
        radioImageView.setOnClickListener(null);
        radioImageView = null;
        lastUpdateImageView.setOnClickListener(null);
        lastUpdateImageView = null;
        // The method-only views are cleared in the same way as those that also have fields.
        logOutView.setOnClickListener(null);
        logOutView = null;
        changePassView.setOnClickListener(null);
        changePassView = null;
        changeVpnView.setOnClickListener(null);
        changeVpnView = null;
        appInfoView.setOnClickListener(null);
        appInfoView = null;
        // changePlayerView is the last listener the constructor set. This list follows the
        // constructor's order, which makes a missing pair easy to spot.
        changePlayerView.setOnClickListener(null);
        changePlayerView = null;
    }
}
