/*
 * Passes a successful response to the view model to save its token; errors are dropped and the
 * subscription is not registered.
 */
package splash

import com.garrivio.novelenders.api.observer.HttpObserver

import io.reactivex.rxjava3.disposables.Disposable

class TokenObserver(val viewModel: SplashViewModel) : HttpObserver<String>() {
    override fun onRequestSuccess(t: String) {
        viewModel.saveTokenFromResponse(t)
    }

    override fun addDispose(disposable: Disposable?) {
        //do nothing
    }

    override fun onError(e: Throwable) {
        //do nothing
    }
}
