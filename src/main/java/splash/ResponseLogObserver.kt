/*
 * Subscribes to a string response only to register its subscription with the view model; the body
 * is ignored.
 */
package splash

import com.garrivio.novelenders.api.observer.HttpObserver

import io.reactivex.rxjava3.disposables.Disposable

class ResponseLogObserver(val viewModel: SplashViewModel) : HttpObserver<String>() {
    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onRequestSuccess(t: String) {
        // do nothing
    }
}
