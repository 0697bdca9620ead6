/*
 * Draws and drives the controller overlay of a video player: it inflates its child views once at
 * construction, then reacts to calls from a bound PlaybackController. bindPlayback must come
 * first, because progress updates read the player through it. updateProgress maps the player's
 * duration, position and buffer onto the seek bar and time labels, while setPlayState turns
 * integer state codes into visibility changes, play-icon swaps and play or pause calls. A user
 * drag on the seek bar sets isTrackingTouch to freeze those updates, previews the target time, and
 * on release seeks and resumes play.
 */
package com.garrivio.novelenders.exo

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.garrivio.novelenders.R

import app.ui.common.ClickActionListener
import app.listeners2.ViewClickListener
import player.ControllerView
import player.PlaybackController
import player.TimeFormatter

/*
 * Video controller UI: play/pause button, thumbnail, play time,
 * buffer progress, seek progress, loading indicator and retry view.
 */
class TikTokVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ControllerView,
    SeekBar.OnSeekBarChangeListener {
    val TAG = "TikTokVideoView"

    var controllerLayout: ViewGroup? = null

    private var thumbView: ImageView? = null
    private var playButton: ImageView? = null

    private var seekBar: SeekBar? = null

    private var totalTimeView: TextView? = null
    private var currentTimeView: TextView? = null
    private var loadingBar: ProgressBar? = null
    private var retryView: TextView? = null

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while set, updateProgress returns
     * early so playback ticks do not move the thumb under the user's finger.
     */
    private var isTrackingTouch = false

    /**
     * Set by bindPlayback; updateProgress dereferences it with !!, so it must be bound before
     * progress updates arrive.
     */
    var playerWrapper: PlaybackController? = null


    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_controller_ui, this, true)
        controllerLayout = findViewById(R.id.clUI)
        thumbView = findViewById(R.id.ivThumb)
        playButton = findViewById(R.id.ivPlay)
        seekBar = findViewById(R.id.seekBar)

        totalTimeView = findViewById(R.id.tvTotalTime)
        currentTimeView = findViewById(R.id.tvCurTime)
        loadingBar = findViewById(R.id.loading)
        retryView = findViewById(R.id.tvRetry)
        setOnClickListener(ViewClickListener(this))
        playButton?.setOnClickListener(ClickActionListener(this))
        ViewConfiguration.get(getContext()).scaledTouchSlop
        seekBar?.setOnSeekBarChangeListener(this)
    }

    /**
     * This init block comes after the field declarations, so their null initializers run first and
     * do not overwrite the views that initView assigns.
     */
    init {
        initView(context)
    }

    override fun getView() = this

    override fun setControllerVisible(visible: Boolean, animation: Animation?) {
        // The animation starts before the visibility flips; INVISIBLE keeps the layout's space,
        // unlike GONE.
        animation?.let { controllerLayout?.startAnimation(it) }
        if (visible) {
            controllerLayout?.visibility = View.VISIBLE
        } else {
            controllerLayout?.visibility = View.INVISIBLE
        }
    }

    override fun bindPlayback(wrapper: PlaybackController) {
        playerWrapper = wrapper
        wrapper.controller.show()
    }

    override fun setLocked(locked: Boolean) {
        // no-op
    }

    override fun updateProgress(duration: Int, position: Int) {
        if (isTrackingTouch) {
           return
        }

        // For example, position 30000 and duration 120000 give 0.25, which times a max of 1000
        // puts the thumb at 250.
        if (duration > 0) {
            seekBar?.isEnabled = true
            // Calculate the percentage of the current time
            val pos = position * 1.0 / duration
            val newPosition = (pos * (seekBar?.max ?: 1000)).toInt()
            Log.d(TAG, "position-$position--duration-$duration--pos-$newPosition")
            seekBar?.progress = newPosition
        } else {
            // A duration of zero or less means the length is not known yet, so the bar is reset
            // and cannot be dragged.
            seekBar?.progress = DEFAULT_PROGRESS
            seekBar?.isEnabled = false
        }
        val percent = playerWrapper!!.player.bufferedPercentage
        // At 95% or more the buffer bar is filled to the end; below that, percent * 10 fits a bar
        // whose max is 1000, so 40% becomes 400.
        if (percent >= 95) {
            seekBar?.apply {
                secondaryProgress = max
            }
        } else {
            seekBar?.apply { secondaryProgress = percent * 10 }
        }
        totalTimeView?.text = TimeFormatter.format(duration)
        currentTimeView?.text = TimeFormatter.format(position)
    }

    override fun onPlayerStateChanged(playerState: Int) {
        Log.d(TAG, "onPlayerStateChanged playerState $playerState")
    }

    override fun setPlayState(playState: Int) {
        when (playState) {
            // Error: show the retry view
            -1 -> {
                loadingBar?.visibility = View.GONE
                thumbView?.visibility = View.GONE
                retryView?.visibility = View.VISIBLE
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.ic_retry,
                    null
                )
                retryView?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                retryView?.setText(R.string.video_play_catch_error)
            }

            // Locked video: show the unlock hint
            10 ->  {
                // 并没有错，只是锁视频了。
                loadingBar?.visibility = View.GONE
                thumbView?.visibility = View.GONE
                retryView?.visibility = View.VISIBLE
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.ic_locked_play_state,
                    null
                )
                retryView?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                retryView?.setText(R.string.video_need_unloak)

            }

            // Clears every overlay, shows the pause icon and tells the controller to play.
            3 -> {
                loadingBar?.visibility = View.GONE
                thumbView?.visibility = View.GONE
                retryView?.visibility = View.GONE
                playButton?.setImageResource(R.mipmap.ic_episode_pause)
                playerWrapper?.controller?.play()
            }
            // Show the loading indicator
            9 -> {
                retryView?.visibility = View.GONE
                loadingBar?.visibility = View.VISIBLE
            }
            // Shows the thumbnail and loader, refreshes the bar from the player and pauses;
            // without a bound wrapper, only the views change.
            0 -> {
                thumbView?.visibility = View.VISIBLE
                loadingBar?.visibility = View.VISIBLE
                retryView?.visibility = View.GONE
                playerWrapper?.let { wrapper ->
                    updateProgress(wrapper.duration.toInt(), wrapper.currentPosition.toInt())
                    wrapper.controller.pause()
                }
            }

            // Only swaps the icon and hides the thumbnail; it makes no call to the controller.
            4 -> {
                playButton?.setImageResource(R.mipmap.ic_episode_play)
                thumbView?.visibility = View.GONE
            }
            // The progress refresh, pause and icon swap all happen only when a wrapper is bound.
            5 -> {
                playerWrapper?.let { wrapper ->
                    updateProgress(wrapper.duration.toInt(), wrapper.currentPosition.toInt())
                    wrapper.controller.pause()
                    playButton?.setImageResource(R.mipmap.ic_episode_play)
                }
            }
        }
    }

    /**
     * Only drags by the user get here; the time label previews the target, and the actual seek
     * waits for onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        seekBar?.let {
            // A max of zero would divide by zero below.
            if (it.max <= 0) {
                return
            }
            try {
                // With duration 120000, progress 250 and max 1000, the label shows the time at
                // 30000; if no wrapper is bound, !! throws and the empty catch leaves the label as
                // it was.
                val duration = playerWrapper!!.duration *
                        progress / it.max

                currentTimeView?.text = TimeFormatter.format(duration.toInt())
            } catch (e: Exception) {

            }
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTrackingTouch = true
        // Playback pauses and auto-hide is cancelled so the controller stays on screen for the
        // whole drag.
        playerWrapper?.controller?.pause()
        playerWrapper?.controller?.cancelHide()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The multiplication happens before the division in Long arithmetic, so whole milliseconds
        // are kept; for example, 120000 * 250 / 1000 gives 30000.
        val newPos = (playerWrapper?.duration ?: 0L) *
            (seekBar?.progress ?: 0) / (seekBar?.max ?: 1000)
        playerWrapper?.player?.seekTo(newPos)
        // The flag is cleared only after the seek is requested, then play resumes and auto-hide is
        // scheduled again.
        isTrackingTouch = false
        playerWrapper?.controller?.play()
        playerWrapper?.controller?.scheduleHide()
    }

    companion object {
        /**
         * Bar position used by updateProgress when the duration is not positive.
         */
        const val DEFAULT_PROGRESS = 0
    }
}
