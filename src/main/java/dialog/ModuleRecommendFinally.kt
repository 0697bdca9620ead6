package dialog

import app.reader.dialog.ReadBottomViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * Ends the read-end screen's loading state once the recommendation request is over, whatever
 * its outcome.
 */
class ModuleRecommendFinally(private val viewModel: ReadBottomViewModel) : Action {
    override fun run() {
        viewModel.loadingEvent.postValue(false)
    }
}
