package androidx.core.app;

import android.content.SharedPreferences;

/** The app's outlined helper: stores a boolean setting. */
public final class iiL1lLIil1L1_2 {
    private iiL1lLIil1L1_2() {
    }

    public static void iiL1lLIil1L1(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
