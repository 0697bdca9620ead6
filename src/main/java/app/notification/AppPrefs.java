package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrivio.novelenders.utils.AppContext;

/**
 * The app's settings store: one SharedPreferences file of the application, which the callers reach
 * under several field names. {@link AppPreferences} opens the same file, so a value written through
 * one is read through the other.
 */
public final class AppPrefs {
    private static AppPrefs instance;

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences store;

    private AppPrefs(Context context) {
        this.context = context;
        this.prefs = open(context);
        this.preferences = prefs;
        this.sharedPreferences = prefs;
        this.store = prefs;
    }

    /** The store of the current application; a new application (as in a test) gets its own. */
    public static synchronized AppPrefs getInstance() {
        Context app = AppContext.get();
        if (instance == null || instance.context != app) {
            instance = new AppPrefs(app);
        }
        return instance;
    }

    public static AppPrefs get() {
        return getInstance();
    }

    static SharedPreferences open(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
