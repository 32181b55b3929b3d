/*
 * Starts the app's shared services once per process. onCreate builds the settings, a Room database
 * and the Retrofit API, keeps them in static fields, then hands the same three to the channel,
 * movie and series repositories. The static getters therefore return null until onCreate has run.
 * Static helpers report the device type and Cast availability, check free space, and write
 * recordings into a records folder, falling back to internal storage when external storage is
 * absent.
 */
package app.eagle.com;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.room.Room;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import api.ApiService;
import app.eagle.com.data.db.ZalDB;
import app.repository.ChannelRepository;
import app.repository.MovieRepository;
import app.repository.SeriesRepository;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import settings.AppSettings;

/** The application: creates the settings, the database and the API, and hands them to the repositories. */
public class ZalApp extends Application {

    /**
     * Set in onCreate. recordDir and the space helpers read it, so they need onCreate to have run
     * first.
     */
    private static ZalApp instance;
    private static AppSettings settings;
    private static ZalDB database;
    private static ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = new AppSettings(this);
        // allowMainThreadQueries lets the DAO's plain List and single-row methods run on whatever
        // thread calls them, including the UI thread, without Room's check throwing.
        database = Room.databaseBuilder(this, ZalDB.class, "zal.db").allowMainThreadQueries().build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Retrofit requires a base URL ending in "/", and relative paths such as record.php
        // resolve under it. The server URL is read only here, so a later change in settings does
        // not reach this ApiService. The callback executor posts enqueue callbacks to the main
        // looper, so those callbacks may touch views.
        apiService = new Retrofit.Builder()
                .baseUrl(settings.getServerUrl() + "/")
                .addConverterFactory(MoshiConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(ApiService.class);
        // The repositories need the instances built just above, so these calls must come after
        // them.
        ChannelRepository.init(apiService, settings, database);
        MovieRepository.init(apiService, settings, database);
        SeriesRepository.init(apiService, settings, database);
    }

    public static ZalApp getInstance() {
        return instance;
    }

    public String getServerAddress() {
        return settings.getServerUrl();
    }

    public static AppSettings getSettings() {
        return settings;
    }

    public static ZalDB getDatabase() {
        return database;
    }

    public static ApiService getApiService() {
        return apiService;
    }

    /** 0 phone, 1 TV. */
    public static int getDeviceType(Context context) {
        // The mask keeps only the type bits of uiMode and drops the night-mode bits. A television
        // type gives 1, and every other type gives 0.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION ? 1 : 0;
    }

    /** Cast needs Google Play services and a Cast context. */
    public static Boolean isCastSupported(Context context) {
        // Checked first, so no Cast call is made on a device without working Play services.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            return false;
        }
        try {
            // getSharedInstance throws a RuntimeException when the Cast context cannot be created;
            // that is logged and mapped to false.
            CastContext.getSharedInstance(context);
            return true;
        } catch (RuntimeException e) {
            Log.w("ZalApp", "Cast not available", e);
            return false;
        }
    }

    public static String decode(String value) {
        return value;
    }

    private static File recordDir() {
        // getExternalFilesDir returns null when shared storage is unavailable, and files then go
        // to internal storage.
        File dir = instance.getExternalFilesDir("records");
        return dir != null ? dir : instance.getFilesDir();
    }

    public static Long getAvailableSpace() {
        File dir = recordDir();
        // mkdirs ensures StatFs gets a path that exists; it does nothing when the folder is
        // already there.
        dir.mkdirs();
        return new StatFs(dir.getPath()).getAvailableBytes();
    }

    public static boolean hasAvailableSpace(Long size) {
        // Example: with 2,000,000,000 bytes free and a size of 1,500,000,000, the result is true.
        // Equal values also pass.
        return getAvailableSpace() >= size;
    }

    /** Writes a downloaded recording to a file named after the channel, off the main thread. */
    public static void saveRecord(ResponseBody body, String channelName, Context context) {
        if (body == null) return;
        // A recording with the same channel name replaces the earlier file, because
        // FileOutputStream truncates it.
        File file = new File(recordDir(), channelName + ".ts");
        new Thread(() -> {
            // Try-with-resources closes both the body stream and the file even when copying fails.
            // Errors are only logged, so the caller never learns the outcome.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                Log.i("ZalApp", "record saved: " + file);
            } catch (Exception e) {
                Log.e("ZalApp", "record not saved", e);
            }
        }).start();
    }

    /** TV focus styling of a card: it grows while focused. */
    public static void setupTvCard(CardView card) {
        card.setFocusable(true);
        card.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            // The card grows by 10 percent while focused and returns to its normal size when focus
            // leaves.
            float scale = hasFocus ? 1.1f : 1f;
            v.setScaleX(scale);
            v.setScaleY(scale);
        });
    }
}
