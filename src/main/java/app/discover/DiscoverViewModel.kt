/*
 * Pages through a category's books for a chosen categoryId, sortType and filter, ten per request.
 * refreshCommand resets page to 1 before loading, while loadMoreCommand loads whatever page is
 * current. Each success publishes that page to books and reports whether more may follow.
 */
package app.discover

import command.BindingCommand
import kotlin.Unit as KotlinUnit
import app.flow.AdapterDataFlow
import app.flow.LiveDataFactory
import state.LoadState
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.DiscoverBean
import io.reactivex.rxjava3.disposables.Disposable

class DiscoverViewModel : BaseViewModel() {
    var sortType = 0
    var categoryId = 0
    var filter = -1

    val books: AdapterDataFlow<AdapterDataEntity<DiscoverBean>> =
        LiveDataFactory.create(AdapterDataEntity<DiscoverBean>())

    val loadState = SingleLiveEvent<LoadState>()
    var refreshCommand: BindingCommand<Void> = BindingCommand {
        page = 1
        loadBooks()
    }

    val loadMoreCommand: BindingCommand<KotlinUnit> = BindingCommand {
        loadBooks()
    }
    var page = 1

    fun loadBooks() {
        ApiServices.getInstance()
            .getCategoryBook(categoryId, sortType, filter,page,10)
            .subscribe(object : HttpObserver<Any?>() {
                public override fun addDispose(d: Disposable?) {
                    addSubscribe(d)
                }


                override fun onRequestSuccess(t: Any?) {
                    val list = t as List<DiscoverBean>?
                    val result = AdapterDataEntity<DiscoverBean>()
                    result.data = list;
                    // pageIndex carries the page just fetched, so observers can tell a first page
                    // (1) from a following one.
                    result.pageIndex = page
                    books.value = result

                    // A full page of exactly 10 means more may exist (Complete), while fewer or
                    // null means End. For example, page 1 returns 10 items, giving Complete and
                    // page 2; page 2 then returns 4 items, giving End.
                    if (list !=null && list.size == 10) {
                        loadState.setValue(LoadState.Complete)
                    } else {
                        loadState.setValue(LoadState.End)
                    }
                    // The page number advances only after a success, so a failed request leaves
                    // page unchanged and the next load asks for the same page again.
                    page++
                }
            })
    }
}
