/*
 * Publishes the limit-free result to the application-scope AppViewModel's limitFree. It posts the
 * bean on success and null on an API error, so observers see an explicit empty value after a
 * failure.
 */
package app.main.observers

import app.viewmodel.AppViewModel
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.LimitFreeBean
import com.garrivio.novelenders.ui.main.MainActivity
import io.reactivex.rxjava3.disposables.Disposable

class LimitFreeObserver(val activity: MainActivity) : HttpObserver<Any?>() {
    override fun addDispose(disposable: Disposable) {}
    override fun onRequestSuccess(obj: Any?) {
        // The cast is non-null, so a null or differently typed result throws here and nothing is
        // posted.
        val limitFreeBean = obj as LimitFreeBean
        val mainActivity: MainActivity = activity
        mainActivity.getApplicationScopeViewModel(
            AppViewModel::class.java
        ).limitFree.postValue(limitFreeBean)
    }

    override fun onApiError(code: Int, msg: String?, data: Any?) {
        // The superclass handling runs first, then limitFree is cleared.
        super.onApiError(code, msg, data)
        val mainActivity: MainActivity = activity
        mainActivity.getApplicationScopeViewModel(
            AppViewModel::class.java
        ).limitFree.postValue(null)
    }
}
