package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.Eagle.appname.R;

/**
 * The app's stored settings, on SharedPreferences. Several getters read one stored value: the code reads some values
 * under other names than the ones it saves them with.
 */
public class AppSettings {

    /**
     * This holds the AppSettings constructed last. The static getPlayerType reads through it, so
     * calling that before any constructor runs throws a NullPointerException.
     */
    private static AppSettings instance;

    private final SharedPreferences prefs;
    private final String defaultServerUrl;

    public AppSettings(Context context) {
        // The file name "settings" and the key names are shared with the stored data, and with
        // TestUtil.storeActivatedSettings. Renaming either one loses values that were already
        // saved.
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        defaultServerUrl = context.getString(R.string.server_url);
        instance = this;
    }

    private String get(String key) {
        // A key that was never stored reads as null.
        return prefs.getString(key, null);
    }

    private void put(String key, String value) {
        // apply makes the value visible to later reads at once and writes it to disk in the
        // background.
        prefs.edit().putString(key, value).apply();
    }

    // account: user name and password (also the stream credentials)
    public String getUsername() { return get("username"); }
    public void setUsername(String username) { put("username", username); }

    public String getPassword() { return get("password"); }
    public void setPassword(String password) { put("password", password); }

    // the category-lock password of the menu; a key of its own, so the account password stays apart
    public String getLockPassword() { return get("lock_password"); }
    public void setLockPassword(String password) { put("lock_password", password); }

    // the portal server: nothing in the app sets it, its default ships in res/values
    public String getServerUrl() { return prefs.getString("server_url", defaultServerUrl); }
    public String getPortalUrl() { return getServerUrl(); }

    // activation
    public String getPin() { return get("pin"); }
    public String getPinCode() { return getPin(); }
    public String getActivationCode() { return getPin(); }
    public void setPin(String pin) { put("pin", pin); }

    /**
     * Unlike the other string getters, this returns "" rather than null when nothing is stored.
     * getAccountId returns the same value.
     */
    public String getMac() { return prefs.getString("mac", ""); }
    public String getMacAddress() { return getMac(); }
    public String getAccountId() { return getMac(); }
    public void setMac(String mac) { put("mac", mac); }

    /**
     * This reads the key that setActiveTime writes.
     */
    public String getExpireDate() { return get("active_time"); }
    public void setActiveTime(String activeTime) { put("active_time", activeTime); }

    public String getAccountKey() { return get("account_key"); }
    public String getAccountServer() { return get("account_server"); }
    public String getUserId() { return get("user_id"); }
    public String getAuthToken() { return get("auth_token"); }
    public String getApiKey() { return get("api_key"); }
    public String getSessionKey() { return get("session_key"); }
    public String getPlayerKey() { return get("player_key"); }

    // updates
    public String getUpdateVersion() { return prefs.getString("update_version", "1"); }
    public String getUpdateUrl() { return get("update_url"); }

    // guide: seconds added to the programme times
    public long getTimeOffset() { return prefs.getLong("time_offset", 0); }

    // menu switches and player
    public boolean isEpgEnabled() { return prefs.getBoolean("epg_enabled", false); }
    public void setEpgEnabled(boolean enabled) { prefs.edit().putBoolean("epg_enabled", enabled).apply(); }

    public boolean isTvGuideEnabled() { return prefs.getBoolean("tv_guide_enabled", false); }
    public void setTvGuideEnabled(boolean enabled) { prefs.edit().putBoolean("tv_guide_enabled", enabled).apply(); }

    public boolean isNewPlayer() { return prefs.getBoolean("new_player", false); }
    public void setNewPlayer(boolean newPlayer) { prefs.edit().putBoolean("new_player", newPlayer).apply(); }

    /** 1 ExoPlayer, 2 VLC, 3 IJK. */
    public static int getPlayerType() { return instance.prefs.getInt("player_type", 1); }
    public void setPlayerType(int playerType) { prefs.edit().putInt("player_type", playerType).apply(); }

    /** The player's resize mode; "stretch" fills the screen. */
    public String getResizeMode() { return prefs.getString("resize_mode", "fit"); }

    public void setRebootMode(int rebootMode) { prefs.edit().putInt("reboot_mode", rebootMode).apply(); }

    /**
     * This removes every key, including the lock password and any stored server_url. Afterwards
     * the getters fall back to their defaults, such as player type 1 and the resource server URL.
     */
    public void clear() { prefs.edit().clear().apply(); }
}
