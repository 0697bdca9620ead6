package app.threading;

import android.content.Context;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The metadata written with each crash report: the custom keys the app sets, kept as JSON.
 */
public final class JsonUtils {
    public final Context context;
    public final CustomKeys customKeys = new CustomKeys();

    public JsonUtils(Context context) {
        this.context = context;
    }

    /** The custom keys as one JSON object. */
    public String toJson() {
        return new JSONObject(customKeys.getKeys()).toString();
    }

    /** Named values attached to crash reports; at most 64 keys of up to 1024 characters. */
    public static final class CustomKeys {
        static final int MAX_KEYS = 64;
        static final int MAX_LENGTH = 1024;

        private final Map<String, String> keys = new LinkedHashMap<>();

        /** Fails on a null key; a null value is kept as an empty string. */
        public synchronized void setKey(String key, String value) {
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            String k = trim(key);
            if (!keys.containsKey(k) && keys.size() >= MAX_KEYS) {
                return;
            }
            keys.put(k, value == null ? "" : trim(value));
        }

        public synchronized Map<String, String> getKeys() {
            return new LinkedHashMap<>(keys);
        }

        private static String trim(String s) {
            s = s.trim();
            return s.length() > MAX_LENGTH ? s.substring(0, MAX_LENGTH) : s;
        }
    }
}
