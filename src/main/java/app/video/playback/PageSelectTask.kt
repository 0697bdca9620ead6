package app.video.playback

import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment

/**
 * Posted to the pager to play the episode at position once the pager has settled: kind 1 after a
 * page is selected, kind 0 after the episode's content (its play URL) has loaded.
 */
class PageSelectTask(
    private val fragment: VideoPlayerFragment,
    private val position: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        fragment.playEpisodeAt(position)
    }
}
