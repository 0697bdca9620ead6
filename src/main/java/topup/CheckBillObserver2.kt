/*
 * Checks a bill on the server for one billing purchase. On success, or on API error code -220, it
 * passes that purchase to TopupViewModel2.handlePurchase; any other API error shows its message
 * and fires dismissEvent.
 */
package topup

import com.android.billingclient.api.Purchase
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable

class CheckBillObserver2(
    private val viewModel: TopupViewModel2,
    private val purchase: Purchase
) : HttpObserver<String>() {
    override fun addDispose(disposable: Disposable) {
        viewModel.addSubscribe(disposable)
    }

    override fun onApiError(
        code: Int, msg: String?, data: Any?
    ) {
        if (code == -220) {
            viewModel.handlePurchase(purchase)
            return
        }
        // Other codes end the flow without handling the purchase.
        println("checkBill code:$code msg:$msg")
        ToastUtils.show(msg)
        viewModel.dismissEvent.call()
    }

    override fun onRequestSuccess(response: String?) {
        viewModel.handlePurchase(purchase)
    }
}
