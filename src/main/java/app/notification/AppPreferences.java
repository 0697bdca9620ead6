package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrivio.novelenders.utils.AppContext;

/**
 * The same settings file as {@link AppPrefs}, under the names the other callers use. Kotlin callers
 * read {@link #instance} directly; it always holds the object that {@link #getInstance()} last gave.
 */
public final class AppPreferences {
    public static AppPreferences instance;

    static {
        if (AppContext.get() != null) {
            getInstance();
        }
    }

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    private AppPreferences(Context context) {
        this.context = context;
        this.preferences = AppPrefs.open(context);
        this.prefs = preferences;
    }

    /** The store of the current application; a new application (as in a test) gets its own. */
    public static synchronized AppPreferences getInstance() {
        Context app = AppContext.get();
        if (instance == null || instance.context != app) {
            instance = new AppPreferences(app);
        }
        return instance;
    }

    public static AppPreferences get() {
        return getInstance();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
