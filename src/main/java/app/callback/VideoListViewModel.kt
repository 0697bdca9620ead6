/*
 * Loads the home video series list and publishes it through live data for the list screen.
 * loadHomeVideos sets loading and subscribes an HttpObserver to the home-video request. The
 * observer registers its subscription with the base view model's disposables. On success the list
 * is wrapped with the current page number, and success and a load state are posted. On error the
 * Fail state is posted.
 */
package app.callback

import androidx.lifecycle.MutableLiveData
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.video.SeriesBean
import command.BannerClickEvent
import command.BindingAction
import command.BindingCommand
import app.dispatch3.EventRouter
import state.LoadState
import io.reactivex.rxjava3.disposables.Disposable

class VideoListViewModel : BaseViewModel() {
    var page = 1
    var loadSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val seriesData: MutableLiveData<AdapterDataEntity<SeriesBean>> = MutableLiveData()
    val loadState: SingleLiveEvent<LoadState> = SingleLiveEvent()
    var refreshed: SingleLiveEvent<Any> = SingleLiveEvent()
    var loadMoreCommand: BindingCommand<BannerClickEvent> =
        BindingCommand<BannerClickEvent>(DelegateCallback(this))
    var retryCommand: BindingCommand<Void> = BindingCommand(EventRouter(this) as BindingAction)

    fun loadHomeVideos() {
        loading.setValue(true)
        val apiServices = ApiServices.getInstance()
        val bookcitys = apiServices.getHomeVideo()
        val observer: HttpObserver<List<SeriesBean>> = object : HttpObserver<List<SeriesBean>>() {
            override fun addDispose(disposable: Disposable) {
                addSubscribe(disposable)
            }

            override fun onRequestSuccess(o: List<SeriesBean>) {
                val response = o
                val data = AdapterDataEntity<SeriesBean>()
                data.data = response
                // Records the page before it is incremented below, so the first successful load is
                // tagged 1.
                data.pageIndex = page
                seriesData.setValue(data)
                loadSuccess.setValue(true)
                // A short reply marks the end: 7 items give End, while 10 or more give Complete.
                if (response.size < 10) {
                    loadState.setValue(LoadState.End)
                } else {
                    loadState.setValue(LoadState.Complete)
                }
                // The page advances only on success; a failed load leaves it unchanged.
                page++
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadState.setValue(LoadState.Fail)
            }
        }
        bookcitys.subscribe(observer)
    }
}
