// Stand-in for the Facebook SDK's user settings manager (relocated by the app's shrinker to
// package "app.listeners2"): the automatic-event settings, kept in the app's preferences.
package app.listeners2;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoEventManager {
    public static final AutoEventManager INSTANCE = new AutoEventManager();
    /** Whether automatic event logging is on at all (from the manifest). */
    public static final Setting requiredSetting = new Setting(true, "com.facebook.sdk.AutoLogAppEventsEnabled");
    /** Whether Facebook lets automatic events be set up, with when that was fetched. */
    public static final Setting autoEventSetting = new Setting(false, "auto_event_setup_enabled");
    /** Set while a fetch of the setting is running. */
    public static final AtomicBoolean isFetching = new AtomicBoolean(false);

    public static final class Setting {
        public final boolean defaultValue;
        public final String key;
        public Boolean value;
        public long lastUpdated;

        public Setting(boolean defaultValue, String key) {
            this.defaultValue = defaultValue;
            this.key = key;
        }

        public boolean isEnabled() {
            if (value != null) {
                return value;
            }
            return "com.facebook.sdk.AutoLogAppEventsEnabled".equals(key) ? SdkSettings.isAutoLogEnabled() : defaultValue;
        }
    }

    private AutoEventManager() {
    }

    /** Keeps the setting's value and time in the SDK's preferences. */
    public void saveSetting(Setting setting) {
        SharedPreferences prefs = SdkSettings.getContext().getSharedPreferences("com.facebook.sdk.USER_SETTINGS", 0);
        prefs.edit()
                .putBoolean(setting.key, setting.isEnabled())
                .putLong(setting.key + "_last_updated", setting.lastUpdated)
                .apply();
    }
}
