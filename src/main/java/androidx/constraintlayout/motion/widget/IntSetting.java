package androidx.constraintlayout.motion.widget;

import android.content.SharedPreferences;

/** The app's outlined helper: stores an int setting. */
public final class IntSetting {
    private IntSetting() {
    }

    public static void save(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
