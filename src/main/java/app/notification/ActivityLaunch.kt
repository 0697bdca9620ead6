package app.notification

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Opens a screen and asks for its result when this is an activity; from any other context the
 * screen is opened in a new task, without a result. A screen that does not exist is only logged.
 */
fun Context.try2launchActivityForResult(intent: Intent, requestCode: Int) {
    try {
        if (this is Activity) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    } catch (e: ActivityNotFoundException) {
        Log.w("ActivityLaunch", "No activity for $intent", e)
    }
}
