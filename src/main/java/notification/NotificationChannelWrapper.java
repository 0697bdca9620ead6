package notification;

import android.app.NotificationChannel;
import android.os.Build;

/** A notification channel, made only where channels exist (API 26 and later; null before). */
public final class NotificationChannelWrapper {
    public final NotificationChannel channel;

    public NotificationChannelWrapper(String id, String name, int importance) {
        this.channel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationChannel(id, name, importance) : null;
    }
}
