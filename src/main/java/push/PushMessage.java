package push;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One push message as it arrives: the raw extras, the app's own data entries, and the
 * notification part (title, body, image) when the message has one.
 */
public final class PushMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    public final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The data entries: every string extra except the sender, the message type, the collapse key
     * and the transport's own "google." and "gcm." keys.
     */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null when the message carries data only. */
    public Notification getNotification() {
        if (notification == null && hasNotification()) {
            notification = new Notification(
                    bundle.getString(NOTIFICATION_PREFIX + "title"),
                    bundle.getString(NOTIFICATION_PREFIX + "body"),
                    bundle.getString(NOTIFICATION_PREFIX + "image"));
        }
        return notification;
    }

    private boolean hasNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    public static final class Notification {
        public final String title;
        public final String body;
        public final String imageUrl;

        public Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }
    }
}
