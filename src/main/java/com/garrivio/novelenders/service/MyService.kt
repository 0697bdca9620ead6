/*
 * Runs a foreground service that shows a reading reminder for one book and then fills in the
 * book's cover. onStartCommand stores the NotificationBean passed in the intent and posts a
 * notification without a cover under id 777. It then starts a Glide load of the bean's bookUrl.
 * When the load ends or fails, NotificationLoadListener calls buildNotification again and reposts
 * under the same id, which replaces the first notification. buildNotification reads the
 * notificationBean field, so the bean must be set before any call, and onDestroy takes the
 * notification away.
 */
package com.garrivio.novelenders.service

import transform.RoundedCornersTransform
import app.notification.DensityUtil
import notification.NotificationChannelWrapper
import imagerequest.FutureImageTarget
import image.ImageOptions
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.NotificationBean
import com.garrivio.novelenders.ui.main.MainActivity
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ReflectiveInvoker
import java.lang.reflect.Method

class MyService : Service() {
    /**
     * Set from each start intent and read by every buildNotification call, including the later
     * ones from the image listener. When it is null, the title, chapter and description texts are
     * set to null and a null extra goes into the tap intent.
     */
    var notificationBean: NotificationBean? = null
    /**
     * Builds a fresh notification on each call from the current bean, with drawable as the cover;
     * null leaves the cover view unset. On API 26 and up it registers the channel before building,
     * and calling createNotificationChannel again with the same id does not add a second channel.
     */
    fun buildNotification(drawable: Drawable?): Notification {
        val channelId = "novelender_notifications_id"
        val channelName = "Continue reading reminder"
        val app_wrapper_notif_channel = NotificationChannelWrapper(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        // Channel settings exist only from API 26 (Android O); on older versions the wrapper's
        // channel is never touched and only the builder's settings apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app_wrapper_notif_channel.channel.setBypassDnd(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app_wrapper_notif_channel.channel.lightColor = Color.GREEN //// 改变通知灯颜色
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app_wrapper_notif_channel.channel.setShowBadge(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app_wrapper_notif_channel.channel.setSound(null, null) ///// 设置通知消息是否响铃
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app_wrapper_notif_channel.channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC //// 设置锁屏显示消息
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = AppContext.getContext().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(app_wrapper_notif_channel.channel)
        }
        val builder = NotificationCompat.Builder(AppContext.getContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(app_wrapper_notif_channel.channel.id)
        }
        // The large layout is the default; the check after the reflective lookup may swap it for
        // the mini layout.
        var remoteViews = RemoteViews(packageName, R.layout.layout_permanent_message_large)
        // Look up the MIUI version property through reflection
        val systemProperties: Class<*> = try {
            Class.forName("android.os.SystemProperties")
        } catch (e: ClassNotFoundException) {
            throw ReflectiveInvoker.ReflectionError(e)
        }
        val invoker = ReflectiveInvoker(systemProperties)
        // The only argument is a String, so argTypes becomes [String]; a null argument would be
        // typed as ReflectiveInvoker.NullType instead.
        val args = arrayOf<Any?>("ro.miui.ui.version.name")
        val argTypes = Array<Class<*>>(args.size) { index ->
            val arg = args[index]
            if (arg == null) ReflectiveInvoker.NullType::class.java else arg.javaClass
        }
        try {
            var owner: Class<*> = invoker.type
            var method: Method? = null
            // Tries the public method first, then walks the declared methods of the class and each
            // superclass. Reaching a class with no superclass throws NoSuchMethodException, which
            // the outer catch turns into a looser search with findSimilarMethod.
            try {
                method = owner.getMethod("get", *argTypes)
            } catch (e: NoSuchMethodException) {
                while (method == null) {
                    try {
                        method = owner.getDeclaredMethod("get", *argTypes)
                    } catch (e1: NoSuchMethodException) {
                        owner = owner.superclass ?: throw NoSuchMethodException()
                    }
                }
            }
            invoker.callMethod(method, invoker.target, args)
        } catch (e: NoSuchMethodException) {
            try {
                // If no similar method exists either, the failure is rethrown as ReflectionError,
                // so buildNotification throws before any layout is chosen.
                invoker.callMethod(invoker.findSimilarMethod("get", argTypes), invoker.target, args)
            } catch (e1: NoSuchMethodException) {
                throw ReflectiveInvoker.ReflectionError(e1)
            }
        }
        // The mini layout is used when the invoker's target is non-null or the device runs API 25
        // (N_MR1) or lower; otherwise the large layout stays.
        if (invoker.target != null || Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            remoteViews = RemoteViews(packageName, R.layout.layout_permanent_message_mini)
        }
        remoteViews.setTextViewText(R.id.tvTitle, notificationBean?.bookName)
        remoteViews.setTextViewText(R.id.tvChapterName, notificationBean?.chapterName)
        remoteViews.setTextViewText(R.id.tvDesc, notificationBean?.content)
        if (drawable != null) {
            val bmp: Bitmap?
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                bmp = drawable.bitmap
            } else {
                // Opaque drawables use RGB_565, which takes 2 bytes per pixel against 4 for
                // ARGB_8888, because there is no alpha to keep.
                val config: Bitmap.Config =
                        if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888
                        else Bitmap.Config.RGB_565
                // A drawable without an intrinsic size reports -1, as a ColorDrawable does, so it
                // is drawn into a 1×1 bitmap; createBitmap would fail with a zero or negative
                // size.
                bmp = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                    Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, config)
                } else {
                    Bitmap.createBitmap(1, 1, config)
                }
                val canvas = Canvas(bmp)
                // Drawable bounds start out empty, so without this the bitmap would stay blank.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
            remoteViews.setImageViewBitmap(R.id.ivCover, bmp)
        }
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // MainActivity can tell from the source extra that this launch came from the reminder, and
        // it gets the bean back as notification_item.
        intent.putExtra("source", "notification")
        intent.putExtra("notification_item", notificationBean)
        // With its own request code (pushes use 0) and FLAG_UPDATE_CURRENT, each rebuild refreshes
        // the extras of the same PendingIntent instead of creating another one.
        val pendingIntent = PendingIntent.getActivity(this, 777, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // setWhen stamps each rebuild with the current time, so the notification refreshed after
        // the cover load shows the later time.
        builder.setSmallIcon(R.mipmap.notice_pic)
                .setTicker(notificationBean?.bookName)
                .setContent(remoteViews)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
        return builder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification posted under id 777.
        stopForeground(true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each start replaces the stored bean and rebuilds the notification, so a second start shows
     * the new book and begins another cover load.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationBean = intent?.getParcelableExtra("notification_item")
        // The notification without a cover puts the service in the foreground at once. The cover
        // arrives later through the listener, which reuses id 777 and so updates this same
        // notification.
        startForeground(777, buildNotification(null))
        // Covers are center-cropped with corners rounded by 4 dp converted to pixels, and a solid
        // colour placeholder is set.
        val transformation = RoundedCornersTransform(DensityUtil.dp2px(4f))
        val options = ImageOptions.centerCropTransform().transform(transformation)
        val requestOptions = options
                .placeholder(ColorDrawable(Color.parseColor("#f7f7f7")))
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Load the cover image and refresh the notification once it arrives
        val requestManager = Glide.with(baseContext)
        val bookUrl = notificationBean?.bookUrl
        val requestBuilder = requestManager.asDrawable()
        requestBuilder.load(bookUrl)
        val request = requestBuilder.apply(requestOptions)
        val listener = NotificationLoadListener(notificationManager, this)
        request.listener(listener)
        val target = FutureImageTarget<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE)
        request.into(target)
        // START_NOT_STICKY means that if the process is killed, the system does not restart the
        // service without a bean.
        return START_NOT_STICKY
    }
}
