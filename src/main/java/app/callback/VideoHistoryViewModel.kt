/*
 * Loads watch history page by page, ten items per request. Each call to loadHistory flags loading
 * and fetches page pageIndex. On success it publishes the page with its number, signals
 * dataLoaded, sets loadState to End or Complete and advances pageIndex; on failure it sets Fail.
 */
package app.callback

import androidx.lifecycle.MutableLiveData

import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.video.VideoHistoryBean

import app.dispatch3.EventRouter

import command.BannerClickEvent
import command.BindingCommand

import state.LoadState

import io.reactivex.rxjava3.disposables.Disposable

class VideoHistoryViewModel : BaseViewModel() {

    @JvmField
    var pageIndex = 1
    @JvmField
    var dataLoaded = SingleLiveEvent<Boolean>()
    @JvmField
    var loading = SingleLiveEvent<Boolean>()
    @JvmField
    val historyList = MutableLiveData<AdapterDataEntity<VideoHistoryBean>>()
    @JvmField
    val loadState = SingleLiveEvent<LoadState>()

    @JvmField
    var placeholder = SingleLiveEvent<Any>()

    @JvmField
    var historyLoader = BindingCommand<BannerClickEvent>(EventRouter(this) as command.BindingConsumer<BannerClickEvent>)
    @JvmField
    var voidLoader = BindingCommand<Void>(androidx.constraintlayout.core.state.ScreenCallbackDispatcher(this))

    fun loadHistory(){
        loading.setValue(true)
        ApiServices.getInstance()
            .getVideoHistory(pageIndex,10)
            .subscribe(object :HttpObserver<List<VideoHistoryBean>>(){
                override fun addDispose(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // pageIndex is left unchanged here, so the next loadHistory retries the same
                    // page.
                    loadState.value = LoadState.Fail
                }

                override fun onRequestSuccess(response: List<VideoHistoryBean>) {
                    val entity = AdapterDataEntity<VideoHistoryBean>()
                    entity.data = response
                    // Set before the increment below, so the first call delivers a page numbered
                    // 1.
                    entity.pageIndex = pageIndex
                    historyList.value = entity
                    dataLoaded.value = true
                    // Fewer than 10 results mean no more pages: 7 gives End, exactly 10 gives
                    // Complete, and an empty page that follows then gives End.
                    if (response.size < 10)
                        loadState.value = LoadState.End
                    else
                        loadState.value = LoadState.Complete
                    pageIndex++
                }
            })
    }

}
