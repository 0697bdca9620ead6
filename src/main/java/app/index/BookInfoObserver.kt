/*
 * Feeds a book-info HTTP result into an IndexViewModel. Subscriptions are handed to the view model
 * for disposal, and a success result is cast to BookInfoBean and stored in bookInfo.
 */
package app.index

import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.BookInfoBean
import io.reactivex.rxjava3.disposables.Disposable

class BookInfoObserver(val viewModel: IndexViewModel) : HttpObserver<Any?>() {

    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onRequestSuccess(o: Any?) {
        val bookInfoBean = o as BookInfoBean?
        viewModel.bookInfo.value = bookInfoBean
    }
}
