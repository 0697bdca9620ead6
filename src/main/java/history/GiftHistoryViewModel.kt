/*
 * Loads the gift history one page at a time for a refreshable list. loadHistory asks the API for
 * the page in pageIndex, publishes the result with its page number in pageData, sets loadState
 * from the page size and advances pageIndex; stateHolder restarts from page 1, while loadCommand
 * fetches the next page.
 */
package history

import command.BindingCommand
import command.BindingConsumer
import state.LoadState
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshView

import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.GiftHistoryBean
import com.garrivio.novelenders.pojo.User

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class GiftHistoryViewModel : BaseViewModel() {
    val user = MutableStateFlow(User())
    val pageData = MutableStateFlow<AdapterDataEntity<GiftHistoryBean>>(AdapterDataEntity())
    val loadState = SingleLiveEvent<LoadState>()
    val listState = MutableSharedFlow<GiftHistoryBean>()
    /**
     * Pull-to-refresh entry point: resetting to page 1 before loading makes the published entity
     * carry page 1.
     */
    val stateHolder = BindingCommand<RefreshView>(BindingConsumer<RefreshView> {
        pageIndex = 1
        loadHistory()
    })

    var loadCommand = BindingCommand<Void>(BindingConsumer<Void> { loadHistory() })

    var pageIndex = 1

    fun loadHistory() {
        // Captured so the entity and the next index stay tied to the page this request asked for,
        // even if pageIndex changes before the reply.
        val requestedPage = pageIndex
        ApiServices.getInstance().getRewardHistory(requestedPage).subscribe(object : HttpObserver<List<GiftHistoryBean>>() {
            override fun addDispose(disposable: Disposable) {
                addSubscribe(disposable)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // pageIndex is left unchanged on failure, so the next load retries the same page.
                loadState.postValue(LoadState.Fail)
            }

            override fun onRequestSuccess(response: List<GiftHistoryBean>) {
                val entity = AdapterDataEntity<GiftHistoryBean>()
                entity.data = response
                entity.pageIndex = requestedPage
                pageData.value = entity

                // A full page is ten items: 7 items sets End, 10 sets Complete and more may
                // follow.
                if (response.size < 10) {
                    loadState.value = LoadState.End
                } else {
                    loadState.value = LoadState.Complete
                }

                // The next page follows the one this response answers.
                pageIndex = requestedPage + 1
            }

        })
    }
}
