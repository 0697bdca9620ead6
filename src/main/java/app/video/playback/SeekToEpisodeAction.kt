/*
 * Callback that switches the player to another episode page. It releases the fragment's video view
 * and detaches it from a FrameLayout parent. Then it jumps the pager without animation.
 */
package app.video.playback

import android.widget.FrameLayout
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import kotlin.jvm.internal.Lambda

internal class SeekToEpisodeAction(val fragment: VideoPlayerFragment) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override operator fun invoke(p1: Int?) {
        val videoView = fragment.mVideoView
        videoView.release()
        val parent = videoView.parent
        if (parent is FrameLayout) {
            parent.removeView(videoView)
        }
        // A null index goes to page 0.
        fragment.binding.viewPager.setCurrentItem(p1 ?: 0, false)
    }
}
