/*
 * Routes the server's answer to a purchase check for TopupViewModel2 and adds its subscription to
 * that view model's disposables. A success, or an API error with code -220, hands the purchase to
 * handlePurchase. Any other API error prints the code, shows the message as a toast and fires
 * dismissEvent.
 */
package topup

import app.analytics.Analytics
import app.notification.JsonParser
import com.android.billingclient.api.Purchase
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

class CheckBillObserver(
    val viewModel: TopupViewModel2,
    val purchase: Purchase,
    val sku: String,
    val orderIdRef: Ref.ObjectRef<String>
) : HttpObserver<String>() {
    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onApiError(code: Int, msg: String?, data: Any?) {
        super.onApiError(code, msg, data)
        if(code == -220){
            viewModel.handlePurchase(purchase)
        } else{
            println("checkBill code:$code msg:$msg")
            ToastUtils.showToast(msg)
            viewModel.dismissEvent.call()
        }
    }

    override fun onRequestSuccess(response: String) {
        viewModel.handlePurchase(purchase)
        Analytics.AnalyticsHolder.instance.logAction(
            "successCheckOrder",
            JsonParser.toJson(
                hashMapOf(
                    "sku" to sku,
                    "orderId" to orderIdRef.element,
                    "purchaseOrderId()" to purchase.orderId
                )
            ),
            "action_data", viewModel.tracker
        )

    }
}
