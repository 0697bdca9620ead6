/*
 * Turns the IP check response into an IpCheckResult posted on the view model's ipCheckResult;
 * postValue lets this run off the main thread.
 */
package splash

import android.util.Log

import com.garrivio.novelenders.api.ApiException
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.IpCheckResult

import io.reactivex.rxjava3.disposables.Disposable

class IpCheckObserver(val viewModel: SplashViewModel) : HttpObserver<String>() {
    override fun addDispose(disposable: Disposable?) {
        viewModel.addSubscribe(disposable)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Only an ApiException found as the cause yields a code and message; any other error is
        // passed on whole.
        val cause = e.cause
        if (cause is ApiException) {
            viewModel.ipCheckResult.postValue(IpCheckResult(false, cause.code, cause.message))
        } else {
            viewModel.ipCheckResult.postValue(IpCheckResult(false, null, null, e))
        }
    }

    override fun onRequestSuccess(t: String?) {
        if (t != null) {
            Log.d("ipcheck", t)
        }
        // Any success counts, whatever the body.
        viewModel.ipCheckResult.postValue(IpCheckResult(true))
    }
}
