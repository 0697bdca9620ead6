/*
 * Handles the reply to the consume-callback request sent by RechargeHistoryViewModel: the
 * subscription is tied to that view model, errors are reported tagged with the joined id string,
 * and success is ignored.
 */
package history

import com.garrivio.novelenders.api.observer.HttpObserver

import reporting.EventReporter

import io.reactivex.rxjava3.disposables.Disposable

class ConsumeObserver(val viewModel: RechargeHistoryViewModel, val requestTag: String) :
    HttpObserver<String>() {
    override fun addDispose(disposable: Disposable) {
        viewModel.addSubscribe(disposable)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        EventReporter.EventReporterHolder.instance.reportError(e, requestTag, null)
    }

    override fun onRequestSuccess(response: String) {

    }
}
