/*
 * Handles a successful add-to-shelf response for the read-end page by updating
 * ReadBottomViewModel: it fires the added event, marks the current recommendation as shelved and
 * shows a toast.
 */
package app.reader.dialog

import app.notification.AppPrefs
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.DiscoverBean
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable

// 阅读完成
class AddBookObserver(
        val viewModel: ReadBottomViewModel) : HttpObserver<String>() {
    /**
     * Registers the request's disposable with the view model rather than holding it here.
     */
    override fun addDispose(disposable: Disposable) {
        viewModel.addSubscribe(disposable)
    }

    override fun onRequestSuccess(response: String) {
        viewModel.bookAddedEvent.setValue(true)
        val discoverBeans: List<DiscoverBean>? = viewModel.adapterData.getValue()?.data
        val position = discoverBeans?.get(viewModel.bookPosition)
        val bookShelf  = position?.isBookShelf
        // Sets 1, the value showBook reads as in-shelf; nothing changes if the list, the book or
        // its flag is null.
        bookShelf?.set(1)
        ToastUtils.show(AppContext.instance().getString(R.string.read_end_added))

        androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().store, "notify_add_book_success", true)
    }

}
