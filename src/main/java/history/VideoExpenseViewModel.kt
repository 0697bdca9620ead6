/*
 * Loads video expense records page by page, ten per request, publishing each page with its number
 * in pageData and its end state in loadState. stateHolder reloads from page 1, and loadCommand
 * asks for the page after the last one that succeeded.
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
import com.garrivio.novelenders.pojo.video.VideoExpenseBean

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class VideoExpenseViewModel : BaseViewModel() {
    val user = MutableStateFlow(User())
    val pageData = MutableStateFlow<AdapterDataEntity<VideoExpenseBean>>(
        AdapterDataEntity()
    )
    val loadState = SingleLiveEvent<LoadState>()
    val listState = MutableSharedFlow<GiftHistoryBean>()
    val stateHolder =
        BindingCommand<RefreshView>(BindingConsumer<RefreshView> {
            pageIndex = 1
            loadHistory()
        })

    var loadCommand = BindingCommand<Void>(BindingConsumer<Void> { loadHistory() })

    var pageIndex = 1

    fun loadHistory() {
        // Captured so the published page number and the next index follow this request, not later
        // changes to pageIndex.
        val requestedPage = pageIndex
        // The 10 passed here matches the full-page size checked below.
        ApiServices.getInstance().getVideoExpense(requestedPage, 10).subscribe(object : HttpObserver<List<VideoExpenseBean>>() {
            override fun addDispose(disposable: Disposable) {
                addSubscribe(disposable)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // pageIndex stays unchanged on failure, so loading again retries the same page.
                loadState.postValue(LoadState.Fail)
            }

            override fun onRequestSuccess(response: List<VideoExpenseBean>) {
                val entity = AdapterDataEntity<VideoExpenseBean>()
                entity.data = response
                entity.pageIndex = requestedPage
                pageData.value = entity

                // A short page means no more records: 4 items sets End, 10 sets Complete.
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
