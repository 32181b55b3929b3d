/*
 * Runs the login screen: it picks a phone or TV layout, observes MAC and pin results from
 * ChannelViewModel, and on start requests a MAC. If none is stored it reads a local one from wlan0
 * or eth0, then resends a saved pin or shows the code entry form. A pin result with status 100
 * saves the pin and active time and opens Choose, while errors return to the form. The update path
 * runs from the mandatory dialog through downloadApk, which waits for storage permission, to a
 * DownloadManager job; its polling thread posts UpdateInfo stages to updateViewModel.events, and
 * handleUpdateState reacts to them until installApk launches the installer. A local VPN
 * "CONNECTED" broadcast also submits the code.
 */
package app.eagle.com.ui.login;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.login.MacResponse;
import app.eagle.com.data.model.login.NewLogin;
import app.eagle.com.ui.Choose;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;

import device.DeviceInfo;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.video.VideoListener;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import settings.AppSettings;

import toast.ToastHelper;

import update.UpdateInfo;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.viewmodel.ChannelViewModel;

/**
 * The player and video listener callbacks are all empty except onPlayerStateChanged, which acts on
 * the ended state.
 */
public class Login extends AppCompatActivity implements Player.EventListener, VideoListener {
    @BindView(R.id.ed_mac)
    EditText ed_mac;
    @BindView(R.id.tvloginVpn)
    TextView tvloginVpn;
    @BindView(R.id.tvloginPin)
    TextView tvloginPin;
    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;
    @BindView(R.id.loginMacLayout)

    LinearLayout loginMacLayout;
    @BindView(R.id.tv_reTray)
    TextView tv_reTray;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.playerView)
    PlayerView playerView;


    /**
     * Persistent store for MAC, pin, update version, update URL and active time, taken from ZalApp
     * in onCreate.
     */
    private AppSettings session;
    private ChannelViewModel viewModel;
    /**
     * Its events LiveData carries every download stage; the polling thread posts to it through
     * runOnUiThread.
     */
    private UpdateViewModel updateViewModel;
    private SimpleExoPlayer player;
    /**
     * Written on the main thread before the polling thread starts, and read by that thread on each
     * query together with downloadManager.
     */
    long downloadId;
    DownloadManager downloadManager;
    /**
     * Set to "mobile" or "tv" in onCreate and stays null for any other device type.
     */
    public String  deviceType;
    /**
     * MAC read once in onCreate; later session.setMac calls do not update this copy, which
     * proceedWithPin still checks.
     */
    private String macAddress;
    /**
     * Pin read from the session in onCreate; null sends the screen to the code entry form instead
     * of an automatic login.
     */
    private String pin;

    BroadcastReceiver timeTickReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pick the layout for the device type: 0 is a phone, 1 and 2 are TVs
        switch (ZalApp.getDeviceType(this)) {
            case 0:
                deviceType = "mobile";
                setContentView(R.layout.activity_login_phone);
                break;

            case 1:
            case 2:
                deviceType = "tv";
                setContentView(R.layout.activity_login_tv);
                break;
        }

        ButterKnife.bind(this);
        session = ZalApp.getSettings();

        updateViewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);

        macAddress = session.getMac();

        viewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);
        // Both observers are registered before the network check, so they are in place even when
        // onCreate returns early while offline.
        viewModel.getMacResult().observe(this, this::handleMacResponse);
        viewModel.getPinResult().observe(this, this::handleLoginResponse);

        pin = session.getPin();
        Log.e("pin",pin+"   iss");
        Log.e("mac",macAddress+"   iss");
        // When offline, isNetworkAvailable has already shown the retry view, and the MAC and pin
        // steps wait until CheckUpdate recreates the activity.
        if (!isNetworkAvailable()) {
            return;
        }
        viewModel.requestMacTrigger(DeviceInfo.get());

        // The stored update version must parse as an integer; 1 or less hides the update button,
        // e.g. "1" hides it and "2" leaves it shown.
        if (Integer.parseInt(session.getUpdateVersion().trim()) <= 1) {
            tvUpdate.setVisibility(View.GONE);
        }

        // With no stored MAC, the interface address is read from wlan0 on Wi-Fi or eth0 on
        // Ethernet, and Android 11 and later also ask the view model again.
        if(macAddress == null || macAddress.isEmpty()) {
            if(isOnWifi()) {
                session.setMac(getMacAddress("wlan0"));
                Log.e("isWifiConnectedOk",session.getMac());
            }else if (isOnEthernet()) {
                session.setMac(getMacAddress("eth0"));
                Log.e("getMac",session.getMac());
                Log.e("isEthernetConnected",session.getMac());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                viewModel.requestMacTrigger(DeviceInfo.get());
            }

        }

        // A saved pin is shown and resent at once, so a returning user is logged in without
        // pressing anything; the result arrives in handleLoginResponse.
        if(pin != null) {
            ed_mac.setText(pin);
            viewModel.requestPin(pin);
        }else{
           proceedWithPin();
        }
    }


    /**
     * Receives local "connectionState" broadcasts and passes the state extra to onVpnStateChanged;
     * any exception is caught and printed.
     */
    BroadcastReceiver connectionStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                String state = intent.getStringExtra("state");
                onVpnStateChanged(state);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so VPN state changes are handled only
        // while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectionStateReceiver, new IntentFilter("connectionState"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionStateReceiver);
    }


    /**
     * Besides answering, it switches the screen to the retry view when offline, so callers simply
     * return on false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
           return true;
        } else {
           tv_reTray.setVisibility(View.VISIBLE);
           loginLoadingView.setVisibility(View.GONE);
           loginMacLayout.setVisibility(View.GONE);
           return false;
        }
    }

    @OnClick
    public void update() {
        // A click does nothing unless the stored update version is above 1.
        if (Integer.parseInt(session.getUpdateVersion().trim()) > 1) {
            showOutdatedVersionDialog();
        }
    }

    @AfterPermissionGranted(1)
    private void downloadApk() {
        String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // storage is asked for only where the manifest declares it (up to Android 9), and the
        // download waits for the answer, which runs this method again once granted
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !EasyPermissions.hasPermissions(this, per)) {
            EasyPermissions.requestPermissions(this, "", 1, per);
            return;
        }
        beginUpdateDownload();
        // Observing after the first setValue still delivers that downloading event, because
        // LiveData hands its latest value to a newly active observer.
        updateViewModel.events.observe(
                this,
                this::handleUpdateState
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions rerun the @AfterPermissionGranted(1) method once storage
        // access is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Posts a downloading state first so the progress text appears before the first poll result.
     */
    void beginUpdateDownload() {
        UpdateInfo downloadUpdate = new UpdateInfo();
        downloadUpdate.downloading = true;
        updateViewModel.events.setValue(downloadUpdate);
        startUpdateDownload(session.getUpdateUrl());
    }

    private void startUpdateDownload(String url) {
        // Allows Wi-Fi and mobile data but not roaming, and saves to a fixed file name in the
        // public Downloads folder, so every run targets the same path.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(ZalApp.getInstance().getResources().getString(R.string.app_name))
                .setDescription("DreamTvUpdate");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "DreamTvUpdate.apk");
        downloadManager = (DownloadManager) ZalApp.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned here is the key the polling thread filters its queries on.
        downloadId = downloadManager.enqueue(request);

        // poll the download and post its progress until it has finished
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean downloading = true;
                while (downloading) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(query);
                    cursor.moveToFirst();
                    // a download that failed or left the queue ends the poll and shows the login again
                    if (cursor.getCount() == 0 || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        cursor.close();
                        // LiveData.setValue must run on the main thread, so every post from the
                        // polling thread goes through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UpdateInfo downloadFailed = new UpdateInfo();
                                downloadFailed.failed = true;
                                updateViewModel.events.setValue(downloadFailed);
                            }
                        });
                        return;
                    }
                    int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        downloading = false;
                        String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        Log.i("Update Progress: ", "success");
                        Log.i("Update Progress: ", localUri);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UpdateInfo downloadComplete = new UpdateInfo();
                                downloadComplete.downloaded = true;
                                // COLUMN_LOCAL_URI holds a file URI, so its path gives the APK
                                // File handed to installApk.
                                downloadComplete.apkFile =  new File(Uri.parse(localUri).getPath());
                                updateViewModel.events.setValue(downloadComplete);
                            }
                        });
                    }
                    // Multiplying as long avoids int overflow on large files; e.g. 3,000,000 of
                    // 12,000,000 bytes gives 25, and a total of 0 or an unknown -1 gives 0.
                    final int dl_progress = bytes_total > 0 ? (int) ((long) bytes_downloaded * 100 / bytes_total) : 0;
                    cursor.close();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UpdateInfo updateDownload = new UpdateInfo();
                            updateDownload.downloading = true;
                            updateDownload.progress = dl_progress;
                            updateViewModel.events.setValue(updateDownload);
                        }
                    });
                    try {
                        // Polls twice a second; an interrupt ends the thread without posting
                        // anything.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }


                }
            }
        }).start();

    }

    /**
     * Returns the hardware address of the named interface (matched case-insensitively) as
     * upper-case hex pairs joined by colons, e.g. bytes 0A 1B 2C become "0A:1B:2C". A missing
     * interface, a null address or any exception gives an empty string.
     */
    private String getMacAddress(String interfaceName) {
        Log.e("dcc","get mac address");
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Log.e("dcc","get mac address"+interfaces.size());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac==null){
                    Log.e("dcc","get mac address"+mac);
                    return "";}
                Log.e("GetMAcNew0",intf.getName());
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                // Drops the trailing colon left by the loop, and is skipped for a zero-length
                // address.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                String macAddress = buf.toString();
                Log.e("macAddress",macAddress);
                return macAddress;
            }
        } catch (Exception ex) {
        }
        return "";
    }

    private void installApk(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.Eagle.appname.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            grantUriPermission(getPackageName(), apkUri , Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            // Older versions take a plain file URI with ACTION_INSTALL_PACKAGE, and the process
            // exits right after the installer is started.
            Uri apkUri = Uri.parse("file://"+file.getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            System.exit(0);
        }

        // Reached only on Android 7 and later, since the older branch exits the process first.
        finish();

    }

    /**
     * isNetworkConnecting first confirms that an active network exists, so getActiveNetworkInfo is
     * expected to be non-null when its type is read.
     */
    public Boolean isOnWifi(){
        if(isNetworkConnecting()) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.e("isWifiConnected", "start 1");
            return cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    public Boolean isOnEthernet(){
        if(isNetworkConnecting()){
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_ETHERNET;
        }
        return false;
    }

    /**
     * Counts a network that is still connecting as well as a connected one, unlike
     * isNetworkAvailable.
     */
    private Boolean isNetworkConnecting(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =cm.getActiveNetworkInfo();
        return networkInfo !=null &&
                networkInfo.isConnectedOrConnecting();
    }

    /**
     * Checks flags in a fixed order: a required update shows the dialog, downloading shows
     * progress, downloaded installs, an up-to-date result continues to the pin step, and a failure
     * shows an error. A state with none of these does nothing.
     */
    private void handleUpdateState(UpdateInfo updateInfo) {
        if (updateInfo.updateRequired) {
            showOutdatedVersionDialog();
        } else {
            if (updateInfo.downloading) {
                loginMacLayout.setVisibility(View.GONE);
                progressText.setVisibility(View.VISIBLE);
                // E.g. progress 25 shows "Downloading Update 25%".
                progressText.setText("Downloading Update " + String.valueOf(updateInfo.progress) + "%");
            } else {
                if (updateInfo.downloaded) {
                    loginMacLayout.setVisibility(View.VISIBLE);
                    installApk(updateInfo.apkFile);
                }else if(!updateInfo.failed && updateInfo.upToDate){
                    proceedWithPin();
                }else if(updateInfo.failed){
                    progressText.setVisibility(View.GONE);
                    showError("Update download failed");
                }
            }
        }
    }

    private void onUpdateConfirmed(DialogInterface dialog, int which) {
        downloadApk();
    }

    /**
     * The dialog cannot be cancelled and has only a download button, so the user can leave it only
     * by starting the update.
     */
    private void showOutdatedVersionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Outdated version installed")
                .setMessage("A newer version is available. You have to download and install it before continue to use app.")
                .setCancelable(false)
                .setPositiveButton("Download and Install", (dialog, which) -> {
                    onUpdateConfirmed(dialog, which);
                })
                .show();
    }

    private void onVpnStateChanged(String state) {
        // Only the exact "CONNECTED" state submits the code; null and other states are ignored.
        if (state != null && state.equals("CONNECTED")) {
            Toast.makeText(this, "Connected to VPN", Toast.LENGTH_LONG).show();
            submitLoginCode();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timeTickReceiver != null) {
            this.unregisterReceiver(timeTickReceiver);
        }
    }


    @OnClick
    public void CheckUpdate() {
        if(isNetworkAvailable() == false ){
            return;
        }
        loginLoadingView.setVisibility(View.VISIBLE);
        tv_reTray.setVisibility(View.GONE);
        // recreate reruns onCreate, which repeats the MAC request, the update check and the
        // saved-pin login.
        recreate();
    }
    /**
     * Sends the trimmed code typed into ed_mac; an empty field shows a toast and sends nothing.
     */
    void submitLoginCode() {
        Log.e("macc",session.getMac());
        String formStr = ed_mac.getText().toString().trim();

        if(!formStr.isEmpty()) {
            // With no MAC stored, Android 11 and later ask the view model again and Wi-Fi reads
            // wlan0. The pin request still goes out right after, without waiting for either.
            if (session.getMac() == null || session.getMac().isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    viewModel.requestMacTrigger(DeviceInfo.get());
                }
                if(isOnWifi()) {
                    session.setMac(getMacAddress("wlan0"));
                    Log.e("isWifiConnectedOk",session.getMac());
                }
            }
            viewModel.requestPin(formStr);
        }else{
            Toast.makeText(this, "PLease Enter the code", Toast.LENGTH_LONG).show();
        }
    }

    private void showLoading() {
        loginLoadingView.setVisibility(View.VISIBLE);

    }

    /**
     * Returns the screen to the entry form and shows the message in a toast.
     */
    private void showError(String message) {
        loginLoadingView.setVisibility(View.GONE);
        loginMacLayout.setVisibility(View.VISIBLE);
        ToastHelper.makeText(this,message, Toast.LENGTH_LONG,3).show();

    }

    /**
     * With a pin, it fills the MAC from eth0 when none was read in onCreate and resubmits the
     * code; without one, it shows the entry form.
     */
    private void proceedWithPin(){

        if(pin != null){
            if(macAddress == null || macAddress.isEmpty()){
                session.setMac(getMacAddress("eth0"));
            }
            loginClickedPin();

        }else{
            loginLoadingView.setVisibility(View.GONE);
            loginMacLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * SUCCESS shows the entry form and stores the server's MAC in the session when data is
     * present; ERROR shows the message.
     */
    private void handleMacResponse(Resource<MacResponse> result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    showLoading();
                    Log.e("ggenMacloadi,","loading");
                    break;

                case SUCCESS: {

                    loginLoadingView.setVisibility(View.GONE);
                    loginMacLayout.setVisibility(View.VISIBLE);
                    if (result.data != null) {
                        Log.e("ggenMac",result.data.getMac());
                        session.setMac(result.data.getMac());
                        Log.e("geeeeeeeenMac",session.getMac()+"");
                    }
                    break;
                }
                case ERROR: {
                    showError(result.message);
                    Log.e("ggenMacerrror",result.message);
                    break;
                }
            }
        }
    }

    private void handleLoginResponse(Resource<NewLogin> result) {
        if (result != null) {
            switch (result.status) {
                case SUCCESS: {
                    if(result.data != null){
                        NewLogin login = result.data;
                        // Status 100 is the only success here; any other status shows the server's
                        // message.
                        if (login.getStatus() == 100) {
                            // The pin is saved from the edit text, which onCreate fills with the
                            // stored pin for automatic logins.
                            session.setPin(ed_mac.getText().toString().trim());
                            Log.e("pin", session.getPin());
                            // The message must contain a colon, and the piece after the first
                            // colon loses its last two characters; e.g. "A:12345" stores "123".
                            String[] activeTime = login.getMessage().split("\\:");
                            String teki = activeTime[1];
                            teki = teki.substring(0, teki.length() - 2);
                            session.setActiveTime(teki);
                            openChooseScreen();
                        }else{
                            showError(login.getMessage());
                        }
                    }
                    break;
                }

                case ERROR: {
                    // Prefers the server's own message when an error carries a login body.
                    if(result.data != null){
                        NewLogin login = result.data;
                        showError(login.getMessage());
                    }else{
                        showError(result.message);
                    }
                    break;
                }
                case LOADING:
                    showLoading();
                    break;
            }

        }
    }

    @OnClick
    void loginClickedPin(){
        submitLoginCode();
    }
    @OnClick
    void loginVpnMac(){
    }

    /**
     * finish removes the login screen, so Back from Choose does not return here.
     */
    private void openChooseScreen() {
        Intent choose = new Intent(Login.this, Choose.class);
        startActivity(choose);
        finish();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Removing the listeners before release and nulling the field makes later calls no-ops.
     */
    public void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.removeVideoListener(this);
            player.release();
            player = null;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotation, float ratio) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // When playback ends, the player is released and its view hidden; other states are
        // ignored.
        if (state == Player.STATE_ENDED) {
            releasePlayer();
            playerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }
}
