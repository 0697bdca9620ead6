/*
 * This controller sits between PlayVideoView and its control views. The player reports each play
 * state here, and the controller keeps timing for the listener, runs a once-a-second progress
 * update while playing, and passes state, progress and visibility to every registered control
 * view. startTime marks the first playing state of a run and is cleared when the run completes,
 * stops or fails, so onVideoStart fires once per run. Visibility uses one delayed hide runnable,
 * tracked by hideScheduled so that it can be cancelled or rescheduled.
 */
package com.garrivio.novelenders.exo

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.FrameLayout
import player.ControllerView
import player.PlaybackController

/**
 * Controller of the short-video player. It passes play states and progress to its control views,
 * shows and hides them (hiding on its own after a while), and tells the listener when a video
 * starts, stops and completes, with the time that took.
 */
class TikTokController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface VideoEventListener {
        fun onPageSelected(index: Int)

        /** costTime: milliseconds played since the video started. */
        fun onVideoStop(costTime: Long)

        /** costTime: milliseconds from the start request to the first frame. */
        fun onVideoStart(costTime: Long)

        /** costTime: milliseconds played since the video started. */
        fun onVideoComplete(costTime: Long)
    }

    /** Control views and whether each is shown. */
    val controlComponents: MutableMap<ControllerView, Boolean> = LinkedHashMap()
    var playbackController: PlaybackController? = null
        private set
    var playerControl: PlayVideoView? = null
        private set
    var isLocked = false
    var hideScheduled = false
    private var showing = false
    private var listener: VideoEventListener? = null
    private var requestTime = 0L
    private var startTime = 0L
    private var playState = PlayVideoView.STATE_IDLE

    val hideRunnable = Runnable {
        hideScheduled = false
        hide()
    }

    /**
     * The runnable posts itself again each second only while the player is playing, and a state
     * change removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val player = playerControl ?: return
            // Both values are 0 before preparation, since PlayVideoView reports them only in a
            // playback state.
            val duration = player.duration.toInt()
            val position = player.currentPosition.toInt()
            for (component in controlComponents.keys) {
                component.updateProgress(duration, position)
            }
            if (player.isPlaying) {
                postDelayed(this, 1000L)
            }
        }
    }

    fun attachPlayer(player: PlayVideoView) {
        playerControl = player
        // A new PlaybackController is made for each attached player.
        playbackController = PlaybackController(player, this)
    }

    fun setListener(listener: VideoEventListener?) {
        this.listener = listener
    }

    fun setPlayState(state: Int) {
        val previous = playState
        playState = state
        when (state) {
            // This starts the timing up to the first frame.
            PlayVideoView.STATE_PREPARING -> requestTime = SystemClock.elapsedRealtime()
            PlayVideoView.STATE_PLAYING -> {
                // Resuming after a pause reaches playing with startTime already set, so the start
                // callback is not repeated. For example, preparing at 1000 ms and playing at 1350
                // ms gives onVideoStart(350).
                if (startTime == 0L) {
                    startTime = SystemClock.elapsedRealtime()
                    val cost = if (requestTime > 0) startTime - requestTime else 0L
                    listener?.onVideoStart(cost)
                }
                // Removing before posting keeps at most one progress loop running.
                removeCallbacks(progressRunnable)
                post(progressRunnable)
            }
            PlayVideoView.STATE_PLAYBACK_COMPLETED -> {
                removeCallbacks(progressRunnable)
                listener?.onVideoComplete(playedTime())
                startTime = 0L
                requestTime = 0L
            }
            PlayVideoView.STATE_IDLE, PlayVideoView.STATE_ERROR -> {
                removeCallbacks(progressRunnable)
                // A completed video was already reported, so the idle state after it does not also
                // count as a stop. No stop is reported if playback never began.
                if (previous != PlayVideoView.STATE_PLAYBACK_COMPLETED && startTime != 0L) {
                    listener?.onVideoStop(playedTime())
                }
                startTime = 0L
                requestTime = 0L
            }
            else -> removeCallbacks(progressRunnable)
        }
        // Control views get every state, after the timing above has been updated.
        for (component in controlComponents.keys) {
            component.setPlayState(state)
        }
    }

    /**
     * For example, a run started at 5000 ms and checked at 12000 ms gives 7000.
     */
    private fun playedTime(): Long =
        if (startTime > 0) SystemClock.elapsedRealtime() - startTime else 0L

    fun play() {
        playerControl?.start()
    }

    fun pause() {
        playerControl?.pause()
    }

    fun show() {
        showing = true
        for (component in controlComponents.keys) {
            component.setControllerVisible(true, null)
        }
        scheduleHide()
    }

    fun hide() {
        showing = false
        // Hiding by hand also drops any pending auto-hide.
        cancelHide()
        for (component in controlComponents.keys) {
            component.setControllerVisible(false, null)
        }
    }

    fun scheduleHide() {
        // Cancelling first means showing again restarts the HIDE_DELAY wait instead of stacking
        // runnables.
        cancelHide()
        hideScheduled = true
        postDelayed(hideRunnable, HIDE_DELAY)
    }

    fun cancelHide() {
        if (hideScheduled) {
            removeCallbacks(hideRunnable)
            hideScheduled = false
        }
    }

    companion object {
        const val HIDE_DELAY = 4000L
    }
}
