package storage;

import android.content.Context;

import com.garrivio.novelenders.utils.AppContext;

/** Strings kept across launches in the app's preferences, each under its own key. */
public final class KeyValueStore {
    private static final String NAME = "key_value_store";

    private KeyValueStore() {
    }

    public static void put(String key, String value) {
        AppContext.get().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
