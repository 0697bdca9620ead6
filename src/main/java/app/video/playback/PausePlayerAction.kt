/*
 * Callback that pauses the fragment's video view when called with true; false leaves playback as
 * it is.
 */
package app.video.playback

import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import kotlin.jvm.internal.Lambda

internal class PausePlayerAction(val fragment: VideoPlayerFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override operator fun invoke(p1: Boolean) {
        if (p1) {
            fragment.mVideoView.pause()
        }
    }
}
