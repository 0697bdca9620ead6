package app.video.playback

import android.widget.PopupWindow
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment

/**
 * When the purchase or recharge popup closes, the cached user is fetched again so the next popup
 * shows the current balance.
 */
class PopupDismissListener(private val fragment: VideoPlayerFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.refreshUserInfo()
    }
}
