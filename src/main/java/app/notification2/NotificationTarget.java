/*
 * Image-load target that posts a notification once its icon bitmap loads or fails. On success the
 * bitmap becomes the large icon; on failure the notification goes out without one. Both paths post
 * with id 0, so each post replaces any earlier notification with id 0 from this manager.
 */
package app.notification2;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.garrivio.novelenders.service.MyFirebaseMessagingService;

import target.ImageTarget;
import transition.Transition2;

public class NotificationTarget extends ImageTarget {
    public final NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;

    public NotificationTarget(MyFirebaseMessagingService myFirebaseMessagingService, NotificationCompat.Builder builder, NotificationManager notificationManager) {
        this.builder = builder;
        this.notificationManager = notificationManager;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        notificationManager.notify(0, builder.build());
    }

    @Override
    public void onResourceReady(@NonNull Object obj, @Nullable Transition2 transition2) {
        // The loaded resource is expected to be a Bitmap; any other type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        builder.setLargeIcon(bitmap);
        notificationManager.notify(0, builder.build());
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
