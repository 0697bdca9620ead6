/*
 * When the dismiss callback fires, sets RESULT_OK as TopupActivity's result and then finishes the
 * activity.
 */
package topup

import android.app.Activity
import app.notification.NotificationPermissionHelper
import com.garrivio.novelenders.ui.topup.TopupActivity

class TopupCloseListener(val act: TopupActivity) :
    NotificationPermissionHelper.DismissCallback {
    override fun close() {
        act.setResult(Activity.RESULT_OK)
        act.finish()
    }
}
