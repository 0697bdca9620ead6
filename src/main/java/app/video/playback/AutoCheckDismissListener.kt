/*
 * Handles the purchase popup's auto-pay checkbox callback: it closes the popup, buys the episode
 * with the checkbox state, then refreshes the user info.
 */
package app.video.playback

import android.widget.CheckBox
import app.callback.EpisodePurchasePopup
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment

class AutoCheckDismissListener(
    private val fragment: VideoPlayerFragment
) : EpisodePurchasePopup.PurchaseListener {
    override fun onCheckChanged(isAutoCheckBox: CheckBox) {
        // A checked box maps to 1 and an unchecked box to 0.
        val isAutoPay = if (isAutoCheckBox.isChecked) 1 else 0
        fragment.purchasePopup?.dismiss()
        fragment.buyEpisode(isAutoPay)
        fragment.refreshUserInfo()
    }
}
