/*
 * Checks whether the app may post notifications and, when it may not, sends the user toward the
 * system notification settings a limited number of times. Both shouldShowTooltip and
 * showNotifyDialog call getNotifyStatus first and stop when it reports access. They share two
 * preference keys: "notify_remind" holds the time of the last dialog in milliseconds and
 * "notify_times" holds the dialog count. showNotifyDialog writes both keys and shouldShowTooltip
 * only reads them, so the tooltip appears only after the dialog's limit is used up. Every prompt
 * that is shown gets logged through Analytics with the caller's value and readRecord.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationManagerCompat

import app.analytics.ReadRecord
import app.analytics.Analytics
import com.garrivio.novelenders.R
import androidx.appcompat.app.AlertDialog

object NotificationPermissionHelper {
    /** The object itself, under the names some callers reach it by. */
    @JvmField
    val instance: NotificationPermissionHelper = this

    @JvmField
    val Companion: NotificationPermissionHelper = this

    /**
     * Returns true only when all of these hold: notifications are off, at least 24 hours have
     * passed since the last dialog, the dialog count has reached 2, and the "permanent" time and
     * count keys also allow it. When it returns true it logs the same analytics action as the
     * dialog, but it writes no preference.
     */
    fun shouldShowTooltip(
        context: Context,
        value: Int,
        readRecord: ReadRecord?
    ): Boolean {
        val info = getNotifyStatus(context = context)
        if (info.isAccessed) {
            return false
        }

        var showTip = false
        val lastTime = AppPrefs.getInstance().prefs.getLong("notify_remind", -1)
        val current = System.currentTimeMillis()
        // Whole hours since the last dialog, by integer division. A dialog shown 30 hours ago
        // gives 108000000 / 3600000 = 30. With the default of -1 for a dialog never shown, the gap
        // is the whole current epoch time in hours, so the 24-hour test passes.
        val diff = (current - lastTime) / 3600000
        val times = AppPrefs.getInstance().prefs.getInt("notify_times", -1)
        Log.d("notifyDialogCheck", "showTopTooltip diff:${diff} times:${times}")
        if (diff >= 24 && times >= 2) {
            val lastTime2 = AppPrefs.getInstance().prefs.getLong("notify_remind_permanent", -1)
            val current2 = System.currentTimeMillis()
            val diff2 = (current2 - lastTime2) / 3600000
            val times2 = AppPrefs.getInstance().prefs.getInt("notify_times_permanent", -1)
            // Both permanent keys default to -1, so this test passes when they were never written.
            if (diff2 >= 24 && times2 < 2) {
                showTip = true
                Analytics.Holder.instance
                    .logAction("notificationSwitchNotOpen", value.toString(), "value", readRecord)
            }
        }

        return showTip
    }


    /**
     * Returns a failing result at the first check that finds notifications off. It checks the
     * app-wide switch, then on API 26 and above the default channel, the "miscellaneous" channel
     * and the "novelender_notifications_id" channel. A channel counts as off when its importance
     * is IMPORTANCE_NONE, and a failure on a channel puts that channel in the result.
     */
    fun getNotifyStatus(context: Context): NotifyCheckResult {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        var notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        if (!notificationsEnabled) {
            return NotifyCheckResult(false)
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.areNotificationsEnabled()) {
                return NotifyCheckResult(false)
            }
            val defaultChannelId =
                context.getString(R.string.default_notification_channel_id)
            var channel = notificationManager.getNotificationChannel(defaultChannelId)
            // A missing default channel is created here with default importance and counted as
            // enabled, so this status check can register the channel as a side effect.
            if (channel == null) {
                val defaultChannel = NotificationChannel(
                    defaultChannelId,
                    context.getString(R.string.default_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(defaultChannel)
            } else {
                notificationsEnabled =
                    channel.importance != NotificationManager.IMPORTANCE_NONE
                if (!notificationsEnabled) {
                    return NotifyCheckResult(false, channel)
                }
            }

            channel = notificationManager.getNotificationChannel("miscellaneous")
            // A channel that does not exist is skipped, not counted as off.
            if (channel != null) {
                notificationsEnabled =
                    channel.importance != NotificationManager.IMPORTANCE_NONE
                if (!notificationsEnabled) {
                    return NotifyCheckResult(false, channel)
                }
            }

            channel = notificationManager.getNotificationChannel("novelender_notifications_id")
            if (channel != null) {
                notificationsEnabled =
                    channel.importance != NotificationManager.IMPORTANCE_NONE
                if (!notificationsEnabled) {
                    return NotifyCheckResult(false, channel)
                }
            }
        }
        return NotifyCheckResult(true)
    }

    /**
     * Tells callers when the prompt flow is over. showNotifyDialog calls close on every early
     * return and again when its dialog is dismissed.
     */
    interface DismissCallback {
        fun close()
    }


    /** Same as [showNotifyDialog]. */
    fun request(context: Context, value: Int, readRecord: ReadRecord?, dismissCallback: DismissCallback?) {
        showNotifyDialog(context, value, readRecord, dismissCallback)
    }

    /**
     * show notify permission dialog
     */
    fun showNotifyDialog(
        context: Context,
        value: Int,
        readRecord: ReadRecord?,
        dismissCallback: DismissCallback?
    ) {
        // If access is already granted, the flow ends with no dialog and no preference write.
        val info = getNotifyStatus(context = context)
        if (info.isAccessed) {
            dismissCallback?.close()
            return
        }

        var content = context.getString(R.string.notify_content1)
        // Values 1 and 2 select notify_content2 and 4 selects notify_content3. Value 3, or any
        // other value, keeps notify_content1.
        when (value) {
            1 -> {
                content = context.getString(R.string.notify_content2)
            }

            2 -> {
                content = context.getString(R.string.notify_content2)
            }

            3 -> {
                content = context.getString(R.string.notify_content1)
            }

            4 -> {
                content = context.getString(R.string.notify_content3)
            }
        }
        val lastTime = AppPrefs.getInstance().prefs.getLong("notify_remind", -1)
        val current = System.currentTimeMillis()
        Log.d("notifyDialogCheck", "checkNotificationPermission current:$current lastTime:$lastTime")
        val hour = (current - lastTime) / 3600000
        // Dialogs are at least 24 hours apart, measured from the last one shown.
        if (hour < 24) {
            dismissCallback?.close()
            return
        }
        val times = AppPrefs.getInstance().prefs.getInt("notify_times", -1)
        // The count starts at -1 and goes up before each dialog. Dialogs show while it reads -1, 0
        // and 1 and stop once it reads 2, so at most three are shown.
        if (times >= 2) {
            dismissCallback?.close()
            return
        }
        // Both keys are written before the dialog appears. A dialog therefore counts toward the
        // limit and restarts the 24-hour gap whichever button the user picks.
        AppPrefs.getInstance().prefs.edit().putInt("notify_times", times + 1).apply()
        AppPrefs.getInstance().prefs.edit().putLong("notify_remind", System.currentTimeMillis())
            .apply()

        Analytics.Holder.instance
            .logAction("notificationSwitchNotOpen", value.toString(), "value", readRecord)

        // The dialog cannot be cancelled, so only its two buttons close it. AlertDialog dismisses
        // itself after either button, which fires the dismiss listener below.
        AlertDialog.Builder(context, R.style.AlertDialogThemeTitle).setTitle("")
            .setCancelable(false)
            .setMessage(content)
            .setNegativeButton(
                context.getString(R.string.system_cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // A cancel is logged for every value except 3.
                        if(value != 3) {
                            Analytics.Holder.instance.logAction("notificationSwitchNotOpenCancel", null, null, readRecord)
                        }
                        dialog?.dismiss()
                    }
                })
            .setPositiveButton(context.getString(R.string.system_open),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        Analytics.Holder.instance.logAction("notificationSwitchNotOpenOpen", null, null, readRecord)
                        // On API 26 and above this action opens the app's own notification
                        // settings, named by the package extra. Below that, the action is replaced
                        // by the app details screen, addressed by a package: URI.
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        if (Build.VERSION.SDK_INT >= 26) {  // android 8.0引导
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

                        } else if (Build.VERSION.SDK_INT >= 15) {
                            // 8.0以下跳转到设置
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.data = Uri.parse("package:${context.packageName}")
                        } else {
                            // 其它
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.data = Uri.parse("package:${context.packageName}")
                        }
                        // 2000 is the request code sent with the settings intent.
                        context.try2launchActivityForResult(intent, 2000)
                    }
                }).setOnDismissListener(object : DialogInterface.OnDismissListener {
                // Runs after either button, so the caller's callback fires once for each dialog
                // shown.
                override fun onDismiss(dialog: DialogInterface?) {
                    dismissCallback?.close()
                }
            }).show()

    }

    /**
     * Result of getNotifyStatus. isAccessed is true only when every check passed, and channel is
     * set only when a specific channel was found off.
     */
    data class NotifyCheckResult(
        var isAccessed: Boolean,
        var channel: NotificationChannel? = null
    )
}
