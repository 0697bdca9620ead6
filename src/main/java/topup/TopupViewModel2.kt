/*
 * Holds the state of one purchase flow and completes a confirmed purchase. handlePurchase shows a
 * progress dialog, acknowledges or consumes the purchase through the app's billing source, then
 * sends the purchase's account id to the server. The dialog is dismissed however the request ends,
 * and failures are reported along with the purchase. Requests go through addSubscribe so they end
 * with the view model.
 */
package topup

import actions.DismissDialogAction
import app.analytics.ReadRecord
import com.android.billingclient.api.Purchase
import com.garrivio.novelenders.App
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import com.garrivio.novelenders.utils.billing.BillingDataSource
import io.reactivex.rxjava3.disposables.Disposable
import reporting.EventReporter

class TopupViewModel2 : BaseViewModel() {
    var billingResponseCode: Int = 0
    var transactionId: String? = null
    var resultEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var dismissEvent = SingleLiveEvent<Void>()
    var sku: String? = null
    var bookId: Int = 0
    var orderId: String? = null
    var goodId: String? = null
    var tracker: ReadRecord? = null
    var billingSource: BillingDataSource? = null

    /**
     * The billing source is read once from the application object; the cast fails if the
     * application is not App.
     */
    init {
        val app = AppContext.getApplication() as App
        billingSource = app.billingDataSource
    }

    fun handlePurchase(purchase: Purchase) {
        getUC().showDialogEvent.call()
        val accountIdentifiers = purchase.accountIdentifiers
        // This is empty when the purchase carries no account identifiers.
        val customerId = accountIdentifiers?.obfuscatedAccountId ?: ""

        // Only the first SKU decides: ids starting with sub_ are acknowledged as subscriptions,
        // and other ids are consumed so they can be bought again.
        if (purchase.skus[0].startsWith("sub_")) {
            billingSource?.acknowledgeSubscription(purchase)
        } else {
            billingSource?.consumePurchase(purchase)
        }
        ApiServices
            .getInstance()
            .consumeCallback(customerId)
            .doFinally(
                DismissDialogAction(
                    this
                )
            )
            .subscribe(object : HttpObserver<String>() {
                override fun addDispose(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventReporter.EventReporterHolder.INSTANCE.reportError(e, customerId, purchase)
                }

                override fun onRequestSuccess(response: String) {
                    ToastUtils.show(AppContext.getContext().getString(R.string.top_up_success))
                }
            })
    }

}
