/*
 * Turns the server's latest message time into the hasNewMessage flag on AppViewModel. It does this
 * by comparing that time with the time stored per user in preferences.
 */
package app.main.observers

import app.notification.AppPrefs
import app.viewmodel.AppViewModel
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.MessageLastIdBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.ui.main.MainActivity
import io.reactivex.rxjava3.disposables.Disposable

class MessageLastIdObserver(val activity: MainActivity) : HttpObserver<Any?>() {
    override fun addDispose(disposable: Disposable) {
    }

    override fun onRequestSuccess(obj: Any?) {
        val bean: MessageLastIdBean = obj as MessageLastIdBean
        val mainActivity: MainActivity = activity
        val applicationScopeViewModel = mainActivity.getApplicationScopeViewModel(
            AppViewModel::class.java
        )
        // The key is per user, so id 42 gives "u42-last-message-time"; with no cached user, the !!
        // throws.
        val key = String.format("u%s-last-message-time", User.getDiskCache()!!.id)
        val old: Long = AppPrefs.getInstance().preferences.getLong(key, 0L)
        // With no stored time, the default 0 makes any positive lastTime count as new.
        applicationScopeViewModel.hasNewMessage.postValue(old < bean.lastTime)
    }
}
