package player

import android.view.View
import android.view.animation.Animation

/**
 * A view the video controller drives: it is told the play state, the progress and whether the
 * controls show, and gets the playback controller once it is bound to a player.
 */
interface ControllerView {
    fun getView(): View

    fun setControllerVisible(visible: Boolean, animation: Animation?)

    fun bindPlayback(wrapper: PlaybackController)

    fun setLocked(locked: Boolean)

    fun updateProgress(duration: Int, position: Int)

    fun onPlayerStateChanged(playerState: Int)

    fun setPlayState(playState: Int)
}
