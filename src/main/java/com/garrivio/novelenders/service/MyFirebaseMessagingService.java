/*
 * Turns incoming push messages into system notifications that open the main screen, or that fire a
 * broadcast for sign-in reminders. onNewToken stores each new registration token in app
 * preferences. onMessageReceived sends any message that has a data payload or a notification
 * payload into sendNotification, and drops messages with neither. sendNotification copies the data
 * entries into intent extras and then chooses a case: web/24h messages and messages with remind
 * "1" post nothing, and the rest get a PendingIntent and a notification built for them. When the
 * notification payload has an image URL, the builder and manager go to NotificationTarget after
 * Glide loads the image; otherwise the notification is posted at id 0.
 */
package com.garrivio.novelenders.service;

import app.notification.AppPreferences;
import app.notification.DensityUtil;
import app.notification.StringUtils;

import push.PushMessage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.ui.main.MainActivity;

import app.notification2.NotificationTarget;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when the FCM registration token is updated.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "Refreshed token: " + token);
        //把token存到storage里面
        AppPreferences.getInstance().preferences.edit().putString("firebase_token", token).apply();

    }
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(@NonNull PushMessage remoteMessage) {
        // Handle FCM messages here.
        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"));


        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // The data payload is checked first, so a message that carries both payloads is
            // handled once, through this branch.
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            sendNotification(remoteMessage);

        } else if (remoteMessage.getNotification() != null) {
            // Otherwise check if message contains a notification payload.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().body);
            // Only notification-only messages reach this branch; sendNotification then finds no
            // data and routes the message to "mall".
            sendNotification(remoteMessage);
        }
    }

    /**
     * 通知栏消息跳转
     *
     * @param remoteMessage 表示从FCM接收的消息的对象
     */
    public final void sendNotification(PushMessage remoteMessage) {
        // Title and body stay null for data-only messages; the title later falls back to the
        // default text, and a null body leaves the notification with no content text.
        String messageBody = remoteMessage.getNotification() != null ? remoteMessage.getNotification().body : null;
        String messageTitle = remoteMessage.getNotification() != null ? remoteMessage.getNotification().title : null;
        Intent goIntent = new Intent(this, MainActivity.class);
        // Every data entry becomes a string extra so MainActivity can read routing keys such as
        // target and showTag.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            for (String key : remoteMessage.getData().keySet()) {//把data里面的东西都丢进去
                goIntent.putExtra(key, remoteMessage.getData().get(key));
            }
        } else {
            // With no data the tap target defaults to "mall".
            goIntent.putExtra("target", "mall");
        }

        // A message with target "web" and showTag "24h" leads to the empty branch below, so no
        // notification is posted for it.
        boolean isWeb24MsgType = false;
        Bundle extras = goIntent.getExtras();
        if (extras != null) {
            String target = extras.getString("target");
            String showTag = extras.getString("showTag");
            isWeb24MsgType = "web".equals(target) && "24h".equals(showTag);
        }
        if (isWeb24MsgType) {
            Bundle bundle = goIntent.getExtras();
        } else {
            boolean isSignPush = false;//标识是否是签到定时推送
            Bundle extras1 = goIntent.getExtras();
            // A sign push replaces the activity intent with a broadcast intent whose only extra is
            // target "sign", so all other data extras are dropped.
            if (extras1 != null && "sign".equals(extras1.getString("target"))) {//签到的定时推送
                isSignPush = true;
                goIntent = new Intent("novelenders.notify.CommonBroadcastReceiver");
                goIntent.putExtra("target", "sign");
            }
            // A remind value of "1" stops the method before any notification is built; the new
            // broadcast intent of a sign push has no remind extra, so this check never stops a
            // sign push.
            if (goIntent.getStringExtra("remind") != null){
                if ("1".equals(goIntent.getStringExtra("remind"))) {
                    return;
                }
            }
            // Android 12 and later require a mutability flag on every PendingIntent. There,
            // FLAG_IMMUTABLE replaces FLAG_ONE_SHOT rather than being combined with it.
            // FLAG_UPDATE_CURRENT puts this message's extras on the one PendingIntent of request
            // code 0, which would otherwise keep the first message's.
            int fla = PendingIntent.FLAG_ONE_SHOT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                fla = PendingIntent.FLAG_IMMUTABLE;
            }
            fla |= PendingIntent.FLAG_UPDATE_CURRENT;
            // CLEAR_TOP makes the tap reuse a MainActivity already in the task and remove the
            // activities above it.
            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The activity PendingIntent is always created and is then replaced for sign pushes;
            // both kinds use request code 0 with the flags above.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, /* Request code */
                    goIntent, fla);
            if (isSignPush) {//签到定时推送广播
                pendingIntent = PendingIntent.getBroadcast(this
                        , 0, /* Request code */
                        goIntent, fla);
            }
            // One channel id is shared by the builder and the channel created below, so the two
            // must match for the notification to show on Android 8.0 and later.
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            //用NotificationCompat的builder来兼容各个版本
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.notice_pic)
                    .setColor(getResources().getColor(R.color.color_primary))
                    .setContentTitle(StringUtils.isEmpty(messageTitle) ? "You have a new message" : messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            //sdk 8.0需要专门创建通道，不然不显示
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling createNotificationChannel on every message is allowed; when a channel with
            // this id already exists, it keeps its user-set importance and sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.default_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // Only the notification payload supplies an image, so data-only messages always take
            // the plain path.
            String icon = null;
            if (remoteMessage.getNotification() != null) {
                icon = remoteMessage.getNotification().imageUrl;
            }
            Uri uri = null;
            if (icon != null) {
                uri = Uri.parse(icon);
            }

            boolean hasIcon = uri != null;
            if (hasIcon) {
                // The image is decoded as a 50dp square, center-cropped bitmap; NotificationTarget
                // receives the builder and manager, so this branch posts nothing itself.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .override(DensityUtil.dp2px(50)
                                , DensityUtil.dp2px(50))
                        .centerCrop()
                        .load(uri.toString())
                        .into(new NotificationTarget(this, notificationBuilder, notificationManager));
            } else {


                // A fixed id of 0 makes each new notification replace the one before it.
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }
}
