/*
 * Loads purchase history one page at a time and exposes the pages and the loading state as
 * observable values. loadPurchaseHistory requests the current pageIndex and publishes the result
 * to purchaseHistory. It then sets loadState to End or Complete and moves pageIndex forward.
 * retryCommand restarts from page 1, and subscriptions are passed to the base class's
 * addSubscribe.
 */
package history

import command.BindingAction as Action
import command.BindingCommand
import state.LoadState
import app.flow.AdapterDataFlow
import app.flow.LiveDataFactory
import kotlinx.coroutines.flow.MutableSharedFlow as PagedStream
import kotlinx.coroutines.flow.retry
import kotlin.Unit as KotlinUnit
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.PurchaseHistoryBean
import com.garrivio.novelenders.pojo.User
import io.reactivex.rxjava3.disposables.Disposable

class PurchaseHistoryViewModel : BaseViewModel(){
    val userLiveData: AdapterDataFlow<User> = LiveDataFactory.create(User())
    val purchaseHistory: AdapterDataFlow<AdapterDataEntity<PurchaseHistoryBean>> =
        LiveDataFactory.create(AdapterDataEntity())
    val loadState = SingleLiveEvent<LoadState>()

    val purchaseHistoryStream: PagedStream<PurchaseHistoryBean> = PagedStream()

    val uiState: BindingCommand<KotlinUnit> = BindingCommand(Action { purchaseHistoryStream.retry() })
    var retryCommand = BindingCommand<Void>(Action {
        // pageIndex is reset before loading, so a retry always starts again from the first page.
        pageIndex = 1
        loadPurchaseHistory()
    })

    /**
     * This holds the next page to request, starting at 1, and it advances only after a successful
     * response.
     */
    var pageIndex : Int = 1
    fun loadPurchaseHistory() {
        // The page is captured now, so the tag and the next index come from the page that was
        // actually requested. For example, a request for page 3 sets pageIndex to 4 on success.
        val requestedPage = pageIndex
        ApiServices.getInstance().getPurchaseHistory(requestedPage)
            .subscribe(object : HttpObserver<List<PurchaseHistoryBean>>() {
                override fun onRequestSuccess(response: List<PurchaseHistoryBean>) {
                    val adapterDataEntity = AdapterDataEntity<PurchaseHistoryBean>()
                    adapterDataEntity.data=response
                    // Tags the result with the page it was requested for.
                    adapterDataEntity.pageIndex = requestedPage
                    purchaseHistory.value = adapterDataEntity
                    // A page with fewer than 10 items is the last one
                    if (response.size < 10) {
                        // For example, 7 items end the list, while exactly 10 give Complete, so
                        // one more request may return an empty page.
                        loadState.value = LoadState.End
                    } else {
                        loadState.value = LoadState.Complete
                    }
                    pageIndex = requestedPage + 1
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // pageIndex is left unchanged on failure, so the next load requests the same
                    // page again.
                    loadState.postValue(LoadState.Fail)
                }

                override fun addDispose(d: Disposable) {
                    addSubscribe(d)
                }
            })

    }
}
