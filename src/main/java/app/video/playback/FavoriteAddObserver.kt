/*
 * On a successful add-favorite request, shows a success toast, marks the video adapter as
 * favorited and redraws only the item at the given position; the response body is not read.
 */
package app.video.playback

import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable

class FavoriteAddObserver(
    private val fragment: VideoPlayerFragment,
    private val position: Int
) : HttpObserver<String>() {
    override fun onRequestSuccess(o: String) {
        val s = o as String
        ToastUtils.showSuccess(
            AppContext.getInstance().getString(
                R.string.video_added_alert
            )
        )
        fragment.videoAdapter.favorited = true
        // Only the row at position is rebound, so the other pages are not redrawn.
        fragment.videoAdapter.notifyItemChanged(position)
    }

    override fun addDispose(disposable: Disposable) {
        // No dispose logic needed
    }
}
