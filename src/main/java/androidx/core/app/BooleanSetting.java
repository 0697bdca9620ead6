package androidx.core.app;

import android.content.SharedPreferences;

/** The app's outlined helper: stores a boolean setting. */
public final class BooleanSetting {
    private BooleanSetting() {
    }

    public static void save(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
