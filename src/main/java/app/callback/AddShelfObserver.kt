/*
 * Handles the reply to an add-to-shelf request for one history entry: the subscription goes to the
 * view model's disposables, and success shows a toast and sets the entry's shelf flag to 1.
 */
package app.callback

import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.video.VideoHistoryBean
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable

class AddShelfObserver(
    private val viewModel: VideoHistoryViewModel,
    private val history: VideoHistoryBean
) : HttpObserver<String>() {
    override fun addDispose(disposable: Disposable) {
        viewModel.addSubscribe(disposable)
    }

    override fun onRequestSuccess(o: String) {
        o as String
        ToastUtils.show(AppContext.get().getString(R.string.video_added_alert))
        history.isShelf.set(1)
    }
}
