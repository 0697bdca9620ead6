/*
 * Forwards the open-ad status response to the application-scope AppViewModel's openAdStatus. A
 * null result is posted as null, and postValue allows the update to come from a background thread.
 */
package app.main.observers

import app.viewmodel.AppViewModel
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.OpenAdStatusBean
import com.garrivio.novelenders.ui.main.MainActivity
import io.reactivex.rxjava3.disposables.Disposable

class OpenAdStatusObserver(val activity: MainActivity) : HttpObserver<Any?>() {
    override fun addDispose(disposable: Disposable) {}
    override fun onRequestSuccess(obj: Any?) {
        val openAdStatusBean = obj as OpenAdStatusBean?
        val applicationScopeViewModel = activity.getApplicationScopeViewModel(
            AppViewModel::class.java
        )
        applicationScopeViewModel.openAdStatus.postValue(
            openAdStatusBean
        )
    }
}
