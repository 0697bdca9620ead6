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
    var observableIndex = BindingCommand<Int>(EventRouter(this) as command.BindingConsumer<Int>)
    var observableState = BindingCommand<BannerClickEvent>(androidx.constraintlayout.core.state.ScreenCallbackDispatcher(this) as command.BindingConsumer<BannerClickEvent>)

    /**
     * The read-end page as its layout binds it: the finished book's status (the book_s_status
     * extra), whether the shown recommendation is in the shelf (an add sets it), that book's name
     * and description, and whether an empty list shows its empty view (once the request is over).
     */
    @JvmField val isComplete = dismissEvent
    @JvmField val inShelf = bookAddedEvent
    @JvmField val bookName = SingleLiveEvent<String>()
    @JvmField val bookDesc = SingleLiveEvent<String>()
    @JvmField val showEmpty = SingleLiveEvent<Boolean>()

    /**
     * The recommendation shown (the one the list snapped to, the first once loaded), how many
     * there are, and its book id.
     */
    @JvmField var currentIndex = 0
    @JvmField var bookCount = 0
    @JvmField var endBookId = 0

    private val pageObserver = androidx.lifecycle.Observer<Int> { position -> position?.let { showBook(it) } }
    private val loadedObserver = androidx.lifecycle.Observer<Boolean> { loading ->
        if (loading == false) {
            showEmpty.value = true
            showBook(0)
        }
    }

    init {
        pageChangeEvent.observeForever(pageObserver)
        loadingEvent.observeForever(loadedObserver)
    }

    /**
     * Makes the recommendation at position the one shown and the book the add and read buttons act
     * on (bookId); a position outside the list changes
     * nothing.
     */
    fun showBook(position: Int) {
        val books = adapterData.value?.data ?: return
        bookCount = books.size
        if (position < 0 || position >= books.size) {
            return
        }
        val book = books[position]
        currentIndex = position
        bookPosition = position
        bookId = book.id
        endBookId = book.id
        bookName.value = book.bookName
        bookDesc.value = book.description
        inShelf.value = book.isBookShelf?.get() == 1
        selectedBookEvent.value = book
    }

    override fun onCleared() {
        super.onCleared()
        pageChangeEvent.removeObserver(pageObserver)
        loadingEvent.removeObserver(loadedObserver)
    }
}
