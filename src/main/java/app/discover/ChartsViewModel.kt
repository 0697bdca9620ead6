/*
 * Loads a ranking list for the current chartType. It marks loadState as Loading, then on success
 * publishes the list as page 1 of charts, sets End, and copies the first entry's rankDate into
 * rankDate. ChartsTabListener sets chartType and calls loadCharts; reloadCommand repeats the call
 * for the same type.
 */
package app.discover

import app.arrays.safeGet
import command.BindingCommand
import app.flow.AdapterDataFlow
import app.flow.LiveDataFactory
import state.LoadState
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.ChartsBean
import io.reactivex.rxjava3.disposables.Disposable

class ChartsViewModel : BaseViewModel() {
    /**
     * Set by ChartsTabListener to the tab position minus one; -1 is what the first tab requests.
     */
    var chartType: Int  = -1

    val charts: AdapterDataFlow<AdapterDataEntity<ChartsBean>> =
        LiveDataFactory.create(AdapterDataEntity<ChartsBean>())

    val loadState = SingleLiveEvent<LoadState>()
    var reloadCommand: BindingCommand<Void> = BindingCommand {
        loadCharts()
    }

    var rankDate: AdapterDataFlow<String> = LiveDataFactory.create("")

    fun loadCharts() {
        // Loading is posted before the request, and only the success path here sets End. The error
        // override just delegates to HttpObserver, so this class changes no state on failure.
        loadState.value = LoadState.Loading
        ApiServices.getInstance().getCharts(chartType)
            .doAfterTerminate { }
            .subscribe(object : HttpObserver<Any?>() {
                public override fun addDispose(d: Disposable?) {
                    addSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onRequestSuccess(t: Any?) {
                    val list = t as List<ChartsBean>?
                    val result = AdapterDataEntity<ChartsBean>()
                    result.data = list;
                    result.pageIndex = 1
                    // pageIndex 1 marks each response as a complete first page rather than a
                    // continuation.
                    charts.value = result
                    loadState.setValue(LoadState.End)
                    // When the list is null or safeGet yields no first item, rankDate becomes the
                    // empty string, which keeps the LiveData non-null.
                    rankDate.value = list?.safeGet(0)?.rankDate ?: ""
                }
            })
    }
}
