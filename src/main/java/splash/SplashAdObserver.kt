/*
 * Feeds the splash ad result to the view model: an error fires the skip event, while a result sets
 * the show time, then the ad.
 */
package splash

import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.SplashAdBean

import io.reactivex.rxjava3.disposables.Disposable

class SplashAdObserver(val viewModel: SplashViewModel) : HttpObserver<SplashAdBean>() {
    override fun addDispose(disposable: Disposable?) {
        viewModel.addSubscribe(disposable)
    }

    override fun onError(e: Throwable) {
        viewModel.skipEvent.call()
    }

    override fun onRequestSuccess(t: SplashAdBean?) {
        val bean = t
        // A null bean gives a show time of 3.
        viewModel.splashShowTime.value = bean?.showTime ?: 3
        viewModel.splashAd.value = bean
    }
}
