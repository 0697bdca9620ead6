package app.reader.dialog

import androidx.lifecycle.MutableLiveData
import command.BannerClickEvent
import command.BindingCommand
import app.dispatch3.EventRouter
import app.livedata.LiveDataFactory
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.DiscoverBean

/**
 * Shared state for the reader's bottom sheets.
 */
class ReadBottomViewModel : BaseViewModel() {
    var bookId = 0
    var chapterIndex = 0
    var pageIndex = 0
    var adapterData = LiveDataFactory.create(AdapterDataEntity<DiscoverBean>())
    private var sealed = MutableLiveData<Any>()
    var dismissEvent = SingleLiveEvent<Boolean>()
    var toastMessage = SingleLiveEvent<String>()
    var errorMessage = SingleLiveEvent<String>()
    var bookAddedEvent = SingleLiveEvent<Boolean>()
    var loadingEvent = SingleLiveEvent<Boolean>()
    var pageChangeEvent = SingleLiveEvent<Int>()
    var giftEvent = SingleLiveEvent<Boolean>()
    var selectedBookEvent = SingleLiveEvent<DiscoverBean>()

    var chapterId = 0
    /**
     * AddBookObserver uses bookPosition to index adapterData's list, so it must stay in range
     * while an add request is pending.
     */
    var bookPosition = 0

    /**
     * Both commands are built with a reference to this view model.
     */
    var observableIndex = BindingCommand<Int>(EventRouter(this))
    var observableState = BindingCommand<BannerClickEvent>(androidx.constraintlayout.core.state.iII1lliI1LL1_2(this))

}
