package device;

import android.provider.Settings;

import app.eagle.com.ZalApp;

/** This device's id, sent with the portal requests. */
public class DeviceInfo {

    public static String get() {
        // From Android 8, ANDROID_ID is scoped per signing key and user, and a factory reset
        // changes it.
        return Settings.Secure.getString(ZalApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        return get();
    }
}
