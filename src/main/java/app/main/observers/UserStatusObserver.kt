/*
 * Posts the user status response, or null when the result is null, to the application-scope
 * AppViewModel's userStatus. addDispose is empty, so the subscription is not tracked here.
 */
package app.main.observers

import app.viewmodel.AppViewModel
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.UserStatusBean
import com.garrivio.novelenders.ui.main.MainActivity
import io.reactivex.rxjava3.disposables.Disposable

class UserStatusObserver(val activity: MainActivity) : HttpObserver<Any?>() {
    override fun addDispose(disposable: Disposable) {}
    override fun onRequestSuccess(obj: Any?) {
        val userStatusBean = obj as UserStatusBean?
        val mainActivity: MainActivity = activity
        mainActivity.getApplicationScopeViewModel(
            AppViewModel::class.java
        ).userStatus.postValue(userStatusBean)
    }
}
