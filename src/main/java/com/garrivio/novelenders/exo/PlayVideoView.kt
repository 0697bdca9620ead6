/*
 * One URL at a time is played with the platform MediaPlayer, which renders into a TextureView
 * whose surface may arrive before or after the player exists. start builds a fresh player,
 * prepares it asynchronously and starts it once it is prepared; pause, seek and resume act only
 * while the player is in a playback state. Every state change goes through setPlayState, which
 * records the state and forwards it to the attached TikTokController. keepScreenOn on the
 * container follows whether video is playing, and release drops the player but keeps the URL, so a
 * later start prepares again.
 */
package com.garrivio.novelenders.exo

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The shared short-video player: a MediaPlayer drawing into a TextureView, with the controller
 * laid over it. Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
 * 5 completed; the controller is told every change.
 */
class PlayVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    /**
     * This holds both the texture and the controller view, and keepScreenOn is toggled on it.
     */
    val container: FrameLayout = FrameLayout(context)
    private val textureView = TextureView(context)
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var url: String? = null
    private var currentPlayState = STATE_IDLE
    private var bufferPercent = 0
    private var controller: TikTokController? = null

    /**
     * This throws if setVideoController has not been called yet.
     */
    val videoController: TikTokController
        get() = controller!!

    /**
     * Error, idle and preparing are excluded because MediaPlayer calls such as getDuration or
     * seekTo are not valid before preparation.
     */
    val isInPlaybackState: Boolean
        get() = mediaPlayer != null && currentPlayState != STATE_ERROR &&
                currentPlayState != STATE_IDLE && currentPlayState != STATE_PREPARING

    val duration: Long
        get() = if (isInPlaybackState) mediaPlayer!!.duration.toLong() else 0L

    val currentPosition: Long
        get() = if (isInPlaybackState) mediaPlayer!!.currentPosition.toLong() else 0L

    /**
     * This is the last value from the buffering callback, and release resets it to 0.
     */
    val bufferedPercentage: Int
        get() = if (mediaPlayer != null) bufferPercent else 0

    val isPlaying: Boolean
        get() = isInPlaybackState && mediaPlayer!!.isPlaying

    init {
        textureView.surfaceTextureListener = this
        container.addView(textureView, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(container, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setVideoController(videoController: TikTokController) {
        // The old controller view is removed first, so the container holds only one overlay.
        controller?.let { container.removeView(it) }
        controller = videoController
        videoController.attachPlayer(this)
        container.addView(videoController, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Prepares the set URL on the first call; after a pause it resumes.
     */
    fun start() {
        val player = mediaPlayer
        // While preparing, neither branch runs, so a repeated start does nothing. In the completed
        // state the player exists and is not playing, so start plays it again from the beginning.
        if (player == null || currentPlayState == STATE_IDLE || currentPlayState == STATE_ERROR) {
            startPrepare()
        } else if (isInPlaybackState && !player.isPlaying) {
            player.start()
            setPlayState(STATE_PLAYING)
            container.keepScreenOn = true
        }
    }

    private fun startPrepare() {
        val source = url
        // With no URL there is nothing to prepare, so the state goes straight to error and a later
        // start tries again.
        if (source.isNullOrEmpty()) {
            setPlayState(STATE_ERROR)
            return
        }
        // Any earlier player, such as one in the error state, is freed before the new one replaces
        // it.
        mediaPlayer?.release()
        val player = MediaPlayer()
        mediaPlayer = player
        // Playback begins as soon as preparation ends, so the controller sees prepared and then
        // playing.
        player.setOnPreparedListener {
            setPlayState(STATE_PREPARED)
            it.start()
            setPlayState(STATE_PLAYING)
            container.keepScreenOn = true
        }
        player.setOnCompletionListener {
            container.keepScreenOn = false
            setPlayState(STATE_PLAYBACK_COMPLETED)
        }
        player.setOnErrorListener { _, _, _ ->
            container.keepScreenOn = false
            setPlayState(STATE_ERROR)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        player.setOnBufferingUpdateListener { _, percent -> bufferPercent = percent }
        // If the texture is already available the new player draws to it now; otherwise
        // onSurfaceTextureAvailable attaches it later.
        surface?.let { player.setSurface(it) }
        try {
            player.setDataSource(source)
            setPlayState(STATE_PREPARING)
            // Preparing is asynchronous, so the caller's thread is not blocked; the prepared
            // listener carries on from here.
            player.prepareAsync()
        } catch (e: Exception) {
            // If setDataSource throws, the player stays assigned in the error state, and the next
            // start builds a new one.
            setPlayState(STATE_ERROR)
        }
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (isInPlaybackState && player.isPlaying) {
            player.pause()
            setPlayState(STATE_PAUSED)
            container.keepScreenOn = false
        }
    }

    /** Resumes (true) or pauses (false) a prepared player. */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        val player = mediaPlayer ?: return
        if (!isInPlaybackState) return
        // Unlike start and pause, this leaves the play state and keepScreenOn unchanged.
        if (playWhenReady) player.start() else player.pause()
    }

    fun seekTo(position: Long) {
        if (isInPlaybackState) {
            // The position is in milliseconds and is narrowed to Int for MediaPlayer.
            mediaPlayer?.seekTo(position.toInt())
        }
    }

    /**
     * Frees the player and goes back to idle, keeping the URL and the controller.
     */
    fun release() {
        val player = mediaPlayer ?: return
        // The field is cleared first, so state checks see no player while it is being released.
        mediaPlayer = null
        // The listeners are removed, so a late callback from the released player cannot change the
        // state.
        player.setOnErrorListener(null)
        player.setOnCompletionListener(null)
        player.setOnPreparedListener(null)
        player.setOnBufferingUpdateListener(null)
        player.release()
        bufferPercent = 0
        container.keepScreenOn = false
        // The controller sees idle, which it reports as a stop if playback had started.
        setPlayState(STATE_IDLE)
    }

    fun setPlayState(playState: Int) {
        currentPlayState = playState
        controller?.setPlayState(playState)
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // The Surface wraps the texture for MediaPlayer and is kept, so a player built later can
        // use it.
        val newSurface = Surface(surfaceTexture)
        surface = newSurface
        mediaPlayer?.setSurface(newSurface)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_PLAYBACK_COMPLETED = 5
    }
}
