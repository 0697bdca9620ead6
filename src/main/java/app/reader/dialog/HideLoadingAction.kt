package app.reader.dialog

import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a request ends, either way, and takes the loading dialog of the video player or of a
 * view model's page down.
 */
class HideLoadingAction private constructor(private val target: Any) : Action {
    constructor(fragment: VideoPlayerFragment) : this(fragment as Any)

    constructor(viewModel: BaseViewModel) : this(viewModel as Any)

    override fun run() {
        when (target) {
            is VideoPlayerFragment -> target.dismissLoadingDialog()
            is BaseViewModel -> target.uc.dismissDialogEvent.call()
        }
    }
}
