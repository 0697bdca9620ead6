package player

import com.garrivio.novelenders.exo.PlayVideoView
import com.garrivio.novelenders.exo.TikTokController

/**
 * What a control view holds once it is bound: the player it shows and the controller that plays,
 * pauses, shows and hides.
 */
class PlaybackController(val player: PlayVideoView, val controller: TikTokController) {
    val duration: Long
        get() = player.duration

    val currentPosition: Long
        get() = player.currentPosition

    val isPlaying: Boolean
        get() = player.isPlaying
}
