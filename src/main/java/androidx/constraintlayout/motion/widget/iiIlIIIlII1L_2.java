package androidx.constraintlayout.motion.widget;

import android.content.SharedPreferences;

/** The app's outlined helper: stores an int setting. */
public final class iiIlIIIlII1L_2 {
    private iiIlIIIlII1L_2() {
    }

    public static void iiL1lLIil1L1(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
