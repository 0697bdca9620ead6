/*
 * Runs a web-page purchase in three steps. createOrder4 builds an order from the fields set
 * beforehand (skuDetails, goodId, currentUrl, pageSource), creates it on the server and launches
 * the billing flow with the returned orderId. checkPurchase verifies a completed Purchase with the
 * backend and, on success or code -220, calls consumePurchase. consumePurchase consumes the
 * purchase locally, confirms it with the backend, then signals success to the UI and the JS
 * callback. Analytics logs carry trackingData at each stage.
 */
package app.webview

import android.app.Activity
import app.reader.dialog.HideLoadingAction
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiException
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.CreateOrderBean
import com.garrivio.novelenders.pojo.RequestOrderBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import com.garrivio.novelenders.utils.billing.BillingDataSource
import com.garrivio.novelenders.widget.bridge.JsResult
import com.garrivio.novelenders.widget.bridge.ResponseCallback
import app.discover.EmptyAction
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap
import app.util.successResult
import app.notification.JsonParser
import reporting.EventReporter
import app.analytics.Analytics
import app.analytics.ReadRecord

class PurchaseViewModel : BaseViewModel() {
    /**
     * Posted when no user is cached on disk; createOrder4 then stops before building any order.
     */
    val loginRequiredEvent = SingleLiveEvent<Void?>()

    // 购买成功
    val purchaseSuccessEvent = SingleLiveEvent<Void>()
    /**
     * Receives the success result once consumption is confirmed; when null, no page is notified.
     */
    @JvmField
    var jsCallback: ResponseCallback<JsResult>? = null
    /**
     * Must be set before createOrder4; without it no order is created and no event is posted.
     */
    @JvmField
    var skuDetails: SkuDetails? = null
    var currentUrl: String? = null
    var pageSource: String? = null
    var trackingData: ReadRecord? = null
    /**
     * Sent with the order and used as the billing product id, with an empty string when null.
     */
    @JvmField
    var goodId: String? = null
    /**
     * Overwritten by the server's create-order response and passed to the billing flow.
     */
    @JvmField
    var orderId: String? = null
    var billingDataSource: BillingDataSource? =
        BillingDataSource.getInstance(AppContext.getApplication(), null, null)

    fun createOrder4(activity: Activity?, extras: HashMap<String, String>) {
        if (User.getDiskCache() == null) {
            loginRequiredEvent.postValue(null)
            return
        }
        val param = RequestOrderBean()
        param.currentUrl = currentUrl
        param.goodId = goodId
        val skuCopy = skuDetails
        if (skuCopy != null) {
            // Converts micros to major units, so 4990000 micros gives 4.99; the later *100/100
            // leaves the value unchanged.
            val price = skuCopy.priceAmountMicros.toFloat() / 1000000 * 100 / 100
            param.realPrice = price.toString()
            param.currency = skuCopy.priceCurrencyCode
            // Falls back to the request bean's WEB_BROWSER value when no page source was set.
            param.pageSource = pageSource ?: param.WEB_BROWSER

            ApiServices.getInstance().createOrder(param, extras)
                .doFinally(EmptyAction.INSTANCE_ZERO).subscribe(object : HttpObserver<String>() {
                    override fun addDispose(d: Disposable) {
                        addSubscribe(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Prefers the message of a wrapped ApiException over the outer error's
                        // message.
                        if (e.cause is ApiException) {
                            val exception: ApiException = e.cause as ApiException
                            ToastUtils.show(exception.message.toString())
                        } else {
                            ToastUtils.show(e.message.toString())
                        }
                    }

                    public override fun onRequestSuccess(response: String) {
                        val bean: CreateOrderBean =
                            JsonParser.fromJson(response, CreateOrderBean::class.java) as CreateOrderBean
                        // The order id must be stored before the billing flow starts, since it is
                        // passed into launchBillingFlow.
                        orderId = bean.orderId

                        // 开始支付前，记录埋点
                        Analytics.InstanceHolder.instance
                            .logAction("createOrder", JsonParser.toJson(param), "action_data", trackingData)
                        billingDataSource?.launchBillingFlow(activity, goodId?:"", orderId)
                    }
                })
        }
    }

    fun checkPurchase(purchase: Purchase) {
        val token = purchase.purchaseToken
        val accountIdentifiers = purchase.accountIdentifiers
        var obfuscatedOrderId = ""
        if (accountIdentifiers != null) {
            obfuscatedOrderId = accountIdentifiers.obfuscatedAccountId ?: ""
        }
        val sku = purchase.skus[0]
        uc.showDialogEvent.call()
        ApiServices.getInstance()
            .checkBill(sku, token, "", obfuscatedOrderId, purchase.orderId)
            .doFinally(HideLoadingAction(this))
            .subscribe(object : HttpObserver<String>() {
                override fun addDispose(d: Disposable) {
                    addSubscribe(d)
                }

                public override fun onRequestSuccess(response: String) {
                    consumePurchase(purchase)

                    val extraMap: HashMap<String?, String?> = HashMap<String?, String?>()
                    extraMap.put("sku", sku)
                    extraMap.put("orderId", obfuscatedOrderId)
                    extraMap.put("purchaseOrderId()", purchase.orderId)
                    Analytics.InstanceHolder.instance
                        .logAction("successCheckOrder", JsonParser.toJson(extraMap), "action_data", trackingData)

                }

                override fun onApiError(code: Int, msg: String?, obj: Any?) {
                    super.onApiError(code, msg, obj)
                    // Code -220 still leads to consumption, but without the successCheckOrder
                    // analytics log; other codes only show the message.
                    if (code == -220) {
                        consumePurchase(purchase)
                    } else {
                        println("checkBill code:$code msg:$msg")
                        ToastUtils.show(msg)
                    }
                }
            })
        // Runs right after subscribing, so the purchase is reported before verification finishes.
        EventReporter.EventReporterHolder.instance.reportPurchase(
            obfuscatedOrderId, purchase
        )
    }

    /**
     * Consumes the purchase locally and confirms it with the backend.
     */
    fun consumePurchase(purchase: Purchase) {
        val token: String? = purchase.accountIdentifiers?.obfuscatedAccountId
        billingDataSource?.consumePurchase(purchase)
        uc.showDialogEvent.call()
        if (token != null) {
            ApiServices.getInstance().consumeCallback(token).doFinally(HideLoadingAction(this))
                .subscribe(object : HttpObserver<String>() {
                    public override fun onRequestSuccess(response: String) {
                        ToastUtils.showSuccess(AppContext.getContext().getString(R.string.top_up_success))
                        purchaseSuccessEvent.call()
                        jsCallback?.onSuccess(successResult("successs", null))
                    }

                    override fun addDispose(d: Disposable) {
                        addSubscribe(d)
                    }

                    // Consume-callback failures are reported together with the token that was
                    // sent.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        EventReporter.EventReporterHolder.instance.reportConsumeError(
                            e,
                            token,
                            null
                        )
                    }
                })
        }
    }
}
