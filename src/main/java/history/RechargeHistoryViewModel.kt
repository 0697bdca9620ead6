/*
 * Loads top-up history page by page, as the other history view models do, and also settles records
 * still pending. After each page is published, the ids of records whose status is neither 1 nor 2
 * are deduplicated, joined and sent to the consume-callback endpoint through a ConsumeObserver.
 * That request does not delay the loadState and pageIndex updates.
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
import com.garrivio.novelenders.pojo.RechargeHistoryBean
import com.garrivio.novelenders.pojo.User

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class RechargeHistoryViewModel : BaseViewModel() {
    val user = MutableStateFlow(User())
    val pageData = MutableStateFlow<AdapterDataEntity<RechargeHistoryBean>>(
        AdapterDataEntity()
    )
    val loadState = SingleLiveEvent<LoadState>()
    val listState = MutableSharedFlow<RechargeHistoryBean>()
    /**
     * Pull-to-refresh entry point: resets to page 1 and reloads.
     */
    val stateHolder =
        BindingCommand<RefreshView>(BindingConsumer<RefreshView> {
            pageIndex = 1
            loadHistory()
        })

    var loadCommand = BindingCommand<Void>(BindingConsumer<Void> { loadHistory() })

    var pageIndex = 1

    fun loadHistory() {
        val requestedPage = pageIndex
        ApiServices.getInstance().getTopupHistory(requestedPage).subscribe(object : HttpObserver<List<RechargeHistoryBean>>() {
            override fun addDispose(disposable: Disposable) {
                addSubscribe(disposable)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadState.postValue(LoadState.Fail)
            }

            override fun onRequestSuccess(response: List<RechargeHistoryBean>) {
                val entity = AdapterDataEntity<RechargeHistoryBean>()
                entity.data = response
                entity.pageIndex = requestedPage
                pageData.value = entity

                // Any status other than 1 and 2 selects a record for the callback; with statuses
                // 1, 0 and 3 the second and third records are picked.
                val unprocessedCallbackList = response.filter { it.status != 1 && it.status != 2 }
                val dataCallbackIdList = unprocessedCallbackList.map(RechargeHistoryBean::id)

                // Duplicate ids are dropped and an empty set skips the request; ids 5, 5 and 8
                // become the string "5,8".
                dataCallbackIdList.toSet().let {
                    if (it.isNotEmpty()) {
                        val dataCallbackIdStr = it.joinToString(",")
                        val observable =
                            ApiServices.getInstance().consumeCallback(dataCallbackIdStr)
                        // The callback's result does not affect this page; its subscription is
                        // registered on this view model, and its failure is only reported.
                        observable.subscribe(ConsumeObserver(this@RechargeHistoryViewModel, dataCallbackIdStr))
                    }
                }

                // Ten items is a full page; fewer ends paging.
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
