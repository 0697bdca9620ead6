/*
 * Loads a book's chapter index from the API and publishes it with the latest-read chapter marked.
 * It also forwards banner clicks to a shared flow and reports load success or failure through
 * loadState.
 */
package app.index

import androidx.lifecycle.viewModelScope
import command.BannerClickEvent
import command.BindingAction
import command.BindingCommand
import command.BindingConsumer
import app.dao.DatabaseHolder
import state.LoadState
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.BookInfoBean
import com.garrivio.novelenders.pojo.IndexBean
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IndexViewModel : BaseViewModel() {

    var currentPage = 0

    val scrollEvent = SingleLiveEvent<Int>()

    val bookInfo: MutableStateFlow<BookInfoBean?> = MutableStateFlow(null)

    val indexData: MutableStateFlow<AdapterDataEntity<IndexBean>> =
        MutableStateFlow(AdapterDataEntity())

    /**
     * With the default zero replay, events emitted while nobody collects are not kept.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow<Any>()
    val command =
        BindingCommand<BannerClickEvent>(BindingConsumer<BannerClickEvent> { event ->
            // 将点击事件转发到 eventFlow
            viewModelScope.launch { eventFlow.emit(event.banner) }
        })

    val loadState =
        SingleLiveEvent<LoadState>()

    /**
     * Reloads using whatever currentPage holds when the command fires.
     */
    var refreshCommand =
        BindingCommand<Void>(BindingAction { loadIndex(currentPage) })

    /**
     * 加载书籍目录，并更改当前阅读的章节
     */
    fun loadIndex(page: Int) {
        // 查询阅读章节数据
        val readRecord = DatabaseHolder.Holder.INSTANCE.database.readRecordDao().findLatestByBookId(page)
        ApiServices.getInstance().getBookIndex(page, object : HttpObserver<Any?>() {
            override fun addDispose(disposable: Disposable?) {
                addSubscribe(disposable)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed request posts Fail, so the UI is told even though indexData keeps its
                // old value.
                loadState.postValue(LoadState.Fail)
            }

            override fun onRequestSuccess(o: Any?) {
                val indexList = o as List<IndexBean>?
                // 更改当前阅读的章节
                indexList?.map { index ->
                    readRecord?.let {
                        if (it.chapteId == index.id) {
                            index.isCurrent.set(true)
                        }
                    }
                }

                indexData.value = AdapterDataEntity<IndexBean>().apply {
                    data = indexList
                    // pageIndex is always 1 here, so each load replaces the data as a first page.
                    pageIndex = 1
                }
                loadState.postValue(LoadState.Complete)
            }
        })
    }
}
