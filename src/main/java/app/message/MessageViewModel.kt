/*
 * Loads the message list page by page and publishes each page, the loading flags and the list's
 * load state through LiveData for the view to observe. loadMessages cancels any request still
 * running, resets the view when reloading from page 1, and on success wraps the page in an
 * AdapterDataEntity tagged with its page number. A page shorter than ten items marks the list as
 * ended, and after a non-empty first page the first item's timestamp is saved to preferences.
 * markRead sends a read request for one message and ignores the response.
 */
package app.message

import state.LoadState
import app.notification.AppPrefs
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.util.CollectionUtils
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.MessageBean
import com.garrivio.novelenders.pojo.User
import io.reactivex.rxjava3.disposables.Disposable

class MessageViewModel : BaseViewModel() {
    var messageList = MutableLiveData<AdapterDataEntity<MessageBean>>()
    var listState = MutableLiveData<LoadState>()
    var hideLoading = SingleLiveEvent<Boolean>()
    var showLoading = SingleLiveEvent<Boolean>()
    var emptyLayoutId = R.layout.view_message_empty
    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * retry after a failure asks for the same page again.
     */
    var pageIndex = 1
    /** The list request in flight; a new load cancels it. */
    private var listRequest: Disposable? = null

    private fun cancelRequest() {
        listRequest?.dispose()
    }

    fun loadMessages() {
        // Disposing the previous request keeps a late response from an older load from publishing
        // over a newer one.
        cancelRequest()
        if (pageIndex == 1) {
            messageList.value = AdapterDataEntity()
            showLoading.value = true
            listState.postValue(LoadState.Loading)
        }
        ApiServices.getInstance().getMessageList(pageIndex).subscribe(object :
            HttpObserver<Any?>() {
            override fun addDispose(d: Disposable) {
                // Kept here so the next cancelRequest can dispose it, and also handed to the base
                // class for its own tracking.
                listRequest = d
                addSubscribe(d)
            }

            override fun onError(e: Throwable) {
                listState.value = LoadState.Fail
                super.onError(e)
            }

            override fun onRequestSuccess(o: Any?) {
                // A null body is treated as an empty page.
                val `object`: MutableList<MessageBean> = o as MutableList<MessageBean>? ?: ArrayList()
                val data: MutableList<MessageBean>
                if (CollectionUtils.isEmpty(`object`)) {
                    data = ArrayList()
                } else {
                    data = `object`
                }
                val objectAdapterDataEntity = AdapterDataEntity<MessageBean>()
                objectAdapterDataEntity.data = data
                // Observers can use this page number to tell a fresh first page from a page to
                // append.
                objectAdapterDataEntity.pageIndex = pageIndex
                messageList.value = objectAdapterDataEntity

                hideLoading.value = true
                // A page shorter than 10 items means there is nothing more to load
                if (data!!.size < 10) {
                    // For example, a page of 7 items gives End, while exactly 10 gives Complete,
                    // so the next call asks for page + 1 even if that page turns out to be empty.
                    listState.value = LoadState.End
                } else {
                    listState.value = LoadState.Complete
                }
                // Remember the newest message time for the current user
                if (pageIndex == 1 && !data!!.isEmpty()) {
                    val key = String.format("u%s-last-message-time", User.getDiskCache()!!.id)
                    val createdTimestamp = data!![0].createdTimestamp
                    AppPrefs.getInstance().sharedPreferences.edit()
                        .putLong(key, createdTimestamp).apply()
                }
                pageIndex++
            }
        })
    }

    fun markRead(bean: MessageBean) {
        // Nothing about the bean is changed locally, and success or failure leaves the list
        // untouched.
        ApiServices.getInstance().readMessage(bean.id).subscribe(object : HttpObserver<Any?>() {
            override fun addDispose(d: Disposable) {
                addSubscribe(d)
            }

            override fun onRequestSuccess(o: Any?) {
            }
        })
    }
}
