/*
 * Drives the top-up screen. Tapping a product row makes it selectedProduct, and createOrder2 sends
 * a server order for that product. Given a Play purchase, checkOrder verifies it with the server,
 * and consumeOrder consumes it and reports the consumption. Each request shows the loading dialog
 * through uc and adds its subscription through addSubscribe. Results reach the screen as
 * SingleLiveEvents such as orderCreatedEvent, topupSuccessEvent and noUserEvent. The two retain
 * products take their price from Play's SkuDetails while those are loaded.
 */
package topup

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.ReadRecord
import command.BannerClickEvent
import command.BindingConsumer
import command.BindingCommand
import app.notification.JsonParser
import state.LoadState
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.garrivio.novelenders.App
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.pojo.CreateOrderBean
import com.garrivio.novelenders.pojo.RequestOrderBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import com.garrivio.novelenders.utils.billing.BillingDataSource
import io.reactivex.rxjava3.disposables.Disposable
import reporting.EventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.HashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext

/**
 * TopupViewModel
 * Creates top-up orders and checks and consumes Google Play purchases.
 */
class TopupViewModel : BaseViewModel() {
    /**
     * 数据List
     */
    val observableList = MutableStateFlow(AdapterDataEntity<ChargeProductBean>())
    /**
     * Receives Error when a row is tapped and no user is in the disk cache.
     */
    val paySuccess = SingleLiveEvent<LoadState>()
    val eventConsumer = MutableSharedFlow<Any>()

    //当chargeProducts绑定此Command时,item的click事件绑定的方法
    val itemClick = BindingCommand<BannerClickEvent>(BindingConsumer { event ->
        val payBeanHandler = event.banner as ChargeProductBean?; val i = event.position
        run {
            // Without a cached user nothing is selected, and the screen only gets the Error.
            if (User.getDiskCache() == null){
                paySuccess.postValue(LoadState.Error)
            }else{
                // the screen marks the tapped row as the chosen one
                launchInViewModelScope { CommandSuspendLambda(this@TopupViewModel, event).invokeSuspend() }
                // The selection work runs as a message posted to the main looper. It needs
                // pageLiveData to hold a data list with an entry at the tapped position, or the !!
                // lookups throw.
                Handler(Looper.getMainLooper()).post {
                    var payed = false;
                    var alreadyPayed = false
                    var itemBean = pageLiveData.value!!.data!![i]
                    // payed becomes true only when App.isface is false, the good id is one of the
                    // two retain ids and the matching SkuDetails is loaded. Such a tap leaves the
                    // selection as it is unless alreadyPayed is set.
                    if (!App.isface) {
                        if (payBeanHandler?.goodId == "idn_topup_retain_1")  {
                            idnSkuDetails?.let {
                                payed = true
                            }
                        } else if(payBeanHandler?.goodId == "novelenders_topup_retain_1"){
                            novelendersSkuDetails?.let {
                                payed = true
                            }
                        }
                    }
                    try {
                        if(itemBean!=null&&itemBean!!.payEvent!=null&&!itemBean!!.payEvent.isInitialized){
                            if(itemBean.payEvent.value== LoadState.Error) {
                                alreadyPayed = true
                            }
                        }
                    } catch (E:Exception){
                        println("Bababab${E.message}")
                    }
                    // Example: tapping row 2 of four ordinary products posts Error to rows 0, 1
                    // and 3 and Success to row 2, and it makes the tapped bean selectedProduct.
                    if(!payed||alreadyPayed) {
                        var item = pageLiveData.value!!.data!![i]
                        for (ii in 0 until pageLiveData.value!!.data!!.size) {
                            var item = pageLiveData.value!!.data!![ii]
                            if (ii != i) {
                                item.payEvent.postValue(LoadState.Error)
                            }
                        }

                        item.payEvent.postValue(LoadState.Success)
                        selectedProduct.postValue(payBeanHandler)
                    }
                    if (payBeanHandler?.goodId == "idn_topup_retain_1") {
                        idnSkuDetails?.let {
                            payed = true
                        }
                    } else if(payBeanHandler?.goodId == "novelenders_topup_retain_1"){
                        novelendersSkuDetails?.let {
                            payed = true
                        }
                    }
                    // The tapped bean is set to Loading unless alreadyPayed is set. This happens
                    // only when its payEvent has no value yet; a payEvent that throws
                    // UninitializedPropertyAccessException counts as having none.
                    if (!alreadyPayed &&try {payBeanHandler!!.payEvent.value} catch (E:UninitializedPropertyAccessException){
                            null
                        }== null) {
                        payBeanHandler!!.payEvent.postValue(LoadState.Loading)
                    }
                }
            }
        }
    })
    //topup接口
    val createOrder = BindingCommand<BannerClickEvent>(BindingConsumer { _ -> run{
        run {
            createOrder2()
        }
    }
    })

    //检查订单
    fun checkOrder(t: Purchase) {
        // The non-subscription branch dismisses this dialog when checkBill ends.
        uc.showDialogEvent.call()
        val purchaseToken = t.purchaseToken
        // A purchase with no account id sends an empty string.
        var accountIdentifiers = t.accountIdentifiers?.obfuscatedAccountId?:""
        // Only the purchase's first product id is checked. A "sub_" prefix routes the purchase to
        // the subscription check, which sends no book id.
        val sku = t.skus[0]
        if (sku.startsWith("sub_")) {
            ApiServices.getInstance()
                .checkBillSubs(sku, purchaseToken, accountIdentifiers, t.orderId)
                .subscribe(object : HttpObserver<String>() {
                    override fun addDispose(disposable: Disposable?) {
                        this@TopupViewModel.addSubscribe(disposable)
                    }

                    override fun onRequestSuccess(response: String?) {
                        consumeOrder(t)
                    }
                })
        } else {
            ApiServices.getInstance()
                .checkBill(sku, purchaseToken, bookId.toString(), accountIdentifiers, t.orderId)
                .doAfterTerminate { uc.dismissDialogEvent.call() }
                .subscribe(object : HttpObserver<String>() {
                    override fun addDispose(d: Disposable) {
                        this@TopupViewModel.addSubscribe(d)
                    }

                    override fun onApiError(code: Int, msg: String?, data: Any?) {
                        super.onApiError(code, msg, data)
                        // Code -220 consumes the purchase as a success would, but no
                        // successCheckOrder action is logged for it.
                        if(code == -220){
                            consumeOrder(t)
                        } else{
                            println("checkBill code:$code msg:$msg")
                            ToastUtils.showErrorToast(msg)
                        }
                    }

                    override fun onRequestSuccess(response: String) {
                        consumeOrder(t)
                        val map = HashMap<String, String?>()
                        map["sku"] = sku
                        map["orderId"] = accountIdentifiers
                        map["purchaseOrderId()"] = t.orderId
                        Analytics.AnalyticsHolder.instance.logAction(
                            "successCheckOrder",
                            JsonParser.toJson(map),
                            "action_data",
                            actionData
                        )
                    }
                })
        }
        // Runs in both branches, whatever the check returns.
        EventReporter.EventReporterHolder.instance.logPurchase(accountIdentifiers,t)
    }

    //创建订单
    fun createOrder2() {
        // With no cached user, noUserEvent fires and the method returns before any dialog shows.
        if(User.getDiskCache() != null){
            uc.showDialogEvent.call()
        } else {
            noUserEvent.call()
            return
        }
        val chargeProductBean = selectedProduct.value
        if(chargeProductBean == null){
            ToastUtils.showToast(AppContext.getContext().getString(R.string.topup_product_is_null))
            uc.dismissDialogEvent.call()
            return
        }
        // When isGoogleInit is false, no order is sent; the topup_cant_link_to_google text is
        // shown instead.
        if(chargeProductBean.isGoogleInit.get()) {
            // For the two retain ids, price and currency come from Play when SkuDetails is loaded;
            // otherwise the server's values stay. Example: priceAmountMicros 1990000 gives 1990000
            // / 1000000 = 1.99, and (1.99 * 100) / 100 stays 1.99.
            if (chargeProductBean.goodId == "idn_topup_retain_1")  {
                idnSkuDetails?.let {
                    val amount = it.priceAmountMicros.toFloat() / 1000000
                    val round = ((amount * 100).toFloat() / 100)
                    chargeProductBean.currency_code = it.priceCurrencyCode
                    chargeProductBean.goodPrice = round
                }
            } else if(chargeProductBean.goodId == "novelenders_topup_retain_1"){
                novelendersSkuDetails?.let {
                    val amount = it.priceAmountMicros.toFloat() / 1000000
                    val round = ((amount * 100).toFloat() / 100)
                    chargeProductBean.currency_code = it.priceCurrencyCode
                    chargeProductBean.goodPrice = round
                }
            }
            val payBean = RequestOrderBean()
            payBean.goodId = chargeProductBean?.goodId
            payBean.currency = chargeProductBean?.currency_code
            payBean.book_id = bookId
            payBean.chapter_id = chapterId
            payBean.realPrice = chargeProductBean?.goodPrice.toString()
            payBean.pageSource = payBean.CHARGE_SOURCES
            var ad = (AppContext.getApplication() as App).splashAd
            // The splash ad's id is attached only for a type 0 ad whose supply string equals this
            // bookId.
            if (ad != null && ad.type == 0 && "$bookId" == ad.supply) {
                payBean.advId = ad.id
            }
            // Example: a type 3 notification item with id 7 for this book, together with source 2,
            // gives a notice holding recommend_notice 7 and bookshelf_book 0. With no match, the
            // map stays empty.
            val noticeParams: MutableMap<String, Int?> = HashMap()
            val b = (AppContext.getApplication() as App).notificationItem
            if (b != null && b.bookId == bookId) {
                if (b.type == 2) {
                    noticeParams["default_notice"] =
                        0
                } else if (b.type == 3) {
                    noticeParams["recommend_notice"] =
                        b.id
                }
            }
            if (source == 1) {
                noticeParams["bookshelf_banner"] = 0
            } else if (source == 2) {
                noticeParams["bookshelf_book"] = 0
            }
            payBean.notice = JsonParser.toJson(noticeParams)
            ApiServices.getInstance()
                .createOrder(payBean, null)
                .doAfterTerminate { uc.dismissDialogEvent.call() }
                .subscribe(object : HttpObserver<String>() {
                    override fun addDispose(d: Disposable) {
                        addSubscribe(d)
                    }

                    override fun onApiError(code: Int, msg: String?, data: Any?) {
                        super.onApiError(code, msg, data)
                        ToastUtils.showErrorToast(msg)
                    }

                    // The returned order id is stored on the selected product before
                    // orderCreatedEvent fires, so listeners can read it.
                    override fun onRequestSuccess(response: String) {
                        val createOrderBean = JsonParser.fromJson(response, CreateOrderBean::class.java)
                        val id = createOrderBean.orderId
                        selectedProduct.value?.orderId = id

                        orderCreatedEvent.call()
                        Analytics.AnalyticsHolder.instance.logAction(
                            "createOrder",
                            JsonParser.toJson(payBean),
                            "action_data",
                            actionData
                        )
                    }
                })
        } else {
            ToastUtils.showToast(AppContext.getContext().getString(R.string.topup_cant_link_to_google))
            uc.dismissDialogEvent.call()
        }
    }

    //消耗订单
    fun consumeOrder(t: Purchase) {
        // Consumes the purchase with Play, picking the method by the "sub_" prefix, and then tells
        // the server through consumeCallback with the account id. A null billingDataSource skips
        // the Play step only.
        uc.showDialogEvent.call()
        var accountIdentifiers = t.accountIdentifiers?.obfuscatedAccountId?:""
        if((t.skus[0] as String).startsWith("sub_")){
            billingDataSource?.consumeSub(t)
        } else {
            billingDataSource?.consumeInApp(t)
        }
        ApiServices.getInstance().consumeCallback(accountIdentifiers)
            .doAfterTerminate { uc.dismissDialogEvent.call() }
            .subscribe(object : HttpObserver<String>() {
                override fun addDispose(d: Disposable) {
                    this@TopupViewModel.addSubscribe(d)
                }

                // Failures are reported to EventReporter with the account id and the purchase.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventReporter.EventReporterHolder.instance.logPurchaseError(e,accountIdentifiers,t)
                }

                override fun onRequestSuccess(response: String) {
                    ToastUtils.showToast(AppContext.getContext().getString(R.string.top_up_success))
                    topupSuccessEvent.call()
                }
            })
    }

    /**
     * Set by itemClick and read by createOrder2; it is given the server's order id once an order
     * is created.
     */
    var selectedProduct: MutableLiveData<ChargeProductBean> = MutableLiveData()
    /**
     * Play details for the two retain products. While a detail is null, itemClick does not count
     * that row as payed and createOrder2 keeps the server's price.
     */
    var idnSkuDetails: SkuDetails? = null
    var novelendersSkuDetails: SkuDetails? = null
    /**
     * chapterId and bookId go into each order. bookId is also matched against the splash ad and
     * the notification item, and it is sent with checkBill.
     */
    var chapterId = 0
    var bookId = 0
    var actionData: ReadRecord? = null
    /**
     * 1 adds bookshelf_banner and 2 adds bookshelf_book to the order notice; any other value adds
     * neither.
     */
    var source = 0
    /**
     * Written by RechargeStayObserver from the server's flag.
     */
    var retainShow = false
    var chargeProduct: ChargeProductBean? = null

    companion object {
        /**
         * Launches block in viewModelScope, so the coroutine is cancelled when the view model is
         * cleared.
         */
        fun TopupViewModel.launchInViewModelScope(
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit
        ) = viewModelScope.launch(context, start, block)

    }

    /**
     * Fired after a created order's id is stored on selectedProduct.
     */
    val orderCreatedEvent = SingleLiveEvent<Void>()
    /**
     * Fired after the server accepts the consume callback, right after the success toast.
     */
    val topupSuccessEvent = SingleLiveEvent<Void>()
    val noUserEvent = SingleLiveEvent<Void>()
    // Fired when a screen opened from top-up comes back with RESULT_OK.
    @JvmField val refreshEvent = SingleLiveEvent<Void>()
    val retainEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val retainCheck = SingleLiveEvent<Void>()
    // The product list as the server sent it, priced by Play once its details arrive.
    val pageLiveData = MutableLiveData(AdapterDataEntity<ChargeProductBean>())
    // The product list's load state: Complete when the list came, Fail when it did not.
    val payEvent = MutableLiveData<LoadState>()
    // The subscribed state the top-up header reads; the summary hides while it holds true.
    val headerInfo = MutableLiveData<Boolean>()
    val cancelRetainEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Taken from the App at construction; while it is null, consumeOrder skips the Play consume.
     */
    var billingDataSource: BillingDataSource? = null

    init {
        billingDataSource = (AppContext.getApplication() as App).billingDataSource
    }

}
