package app.reader.dialog

import app.video.playback.ChargeProductsViewModel
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a request of the video player ends, either way, and takes its loading dialog down.
 */
class HideLoadingAction private constructor(private val target: Any) : Action {
    constructor(fragment: VideoPlayerFragment) : this(fragment as Any)

    constructor(viewModel: ChargeProductsViewModel) : this(viewModel as Any)

    override fun run() {
        when (target) {
            is VideoPlayerFragment -> target.dismissLoadingDialog()
            is ChargeProductsViewModel -> target.uc.dismissDialogEvent.call()
        }
    }
}
