/*
 * Creates a top-up order for a book and chapter, and reports progress through caller callbacks. It
 * first checks for a cached user. Then, if the product's isGoogleInit flag is set, it fills a
 * request with price, currency, splash-ad and notification attribution, sends it, and hands back
 * the order id. The price and product id getters each pick one of two values from the saved
 * language preference.
 */
package billing.handlers

import app.analytics.Analytics
import app.analytics.ReadRecord
import app.checkin.SwitchAction
import app.function.Supplier
import app.notification.AppPreferences
import app.notification.JsonParser
import app.notification.StringUtils
import com.adjust.sdk.ILllilIL_2
import com.garrivio.novelenders.App
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.pojo.CreateOrderBean
import com.garrivio.novelenders.pojo.RequestOrderBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 充值工具包装类
 *
 */
object ChargeUtils {
    @JvmStatic
    val chargePrice: Float
        get() {
            val language =
                AppPreferences.getInstance().preferences.getString("prefer_language", "")
            // Both getters share this language test, so a change to one must be mirrored in the
            // other to keep price and product id matched; an empty or missing preference falls to
            // 19.99f.
            return if (StringUtils.isNotEmpty(language) && language == ILllilIL_2.IILlLlLL(2)) {
                6.99f
            } else 19.99f
        }
    @JvmStatic
    val productId: String
        get() {
            val language =
                AppPreferences.getInstance().preferences.getString("prefer_language", "")
            return if (StringUtils.isNotEmpty(language) && language == ILllilIL_2.IILlLlLL(2)) {
                "sub_idn_vip1"
            } else "sub_novelenders_vip1"
        }

    @JvmStatic
    fun createOrder3(
        bean: ChargeProductBean,
        bookId: Int, chapterId: Int,
        source: Int,
        readRecord: ReadRecord?,
        onSuccess: ((orderId: String) -> Unit),
        onUserMissing: () -> Unit,
        onStart: () -> Unit,
        onFinished: () -> Unit

    ) {
        // Without a cached user only onUserMissing runs; neither onStart nor onFinished is called.
        if (User.getDiskCache() == null) {
            onUserMissing.invoke()
            return
        }
        onStart.invoke()
        val result =
            if (bean.isGoogleInit.get()) {
                val orderBean = RequestOrderBean()

                orderBean.goodId = bean.goodId
                orderBean.currency = bean.currency_code
                orderBean.book_id = bookId
                orderBean.chapter_id = chapterId

                // The price is sent as float text, so a price of 5 becomes "5.0".
                orderBean.realPrice = bean.goodPrice.toFloat().toString() + ""

                orderBean.pageSource = orderBean.CHARGE_SOURCES

                val ad = (AppContext.getApplication() as App).splashAd
                // The order is credited to the splash ad only when the ad is type 0 and its supply
                // matches the book id as text, for example book 42 with supply "42".
                if (ad != null && ad.type == 0) {
                    if ("$bookId" == ad.supply) {
                        orderBean.advId = ad.id
                    }
                }

                val map = HashMap<String, Any>()
                val item = (AppContext.getApplication() as App).notificationItem
                // Notification keys are added only when the current notification item points at
                // this same book. Type 2 adds default_notice, and type 3 adds recommend_notice
                // with the item id.
                if (item != null && item.bookId == bookId) { //是从推送进来的
                    if (item.type == 2) {
                        map["default_notice"] = 0
                    } else if (item.type == 3) {
                        map["recommend_notice"] = item.id
                    }
                }
                // These source keys can sit beside the notification keys in the same map.
                if (source == 1) {
                    map["bookshelf_banner"] = 0
                } else if (source == 2) {
                    map["bookshelf_book"] = 0
                }
                orderBean.notice = JsonParser.toJson(map)

                //1.先创建一个订单
                ApiServices.getInstance().createOrder(orderBean, null)
                    .doAfterTerminate(SwitchAction(object : Supplier<Unit> { override fun supply() = onFinished() }))
                    .subscribe(object : HttpObserver<String>() {
                        override fun addDispose(d: Disposable) {
                        }

                        // Runs before analytics logging, and a missing order id is passed on as an
                        // empty string; onFinished follows through the doAfterTerminate hook once
                        // the request ends.
                        override fun onRequestSuccess(data: String) {
                            val json: String = data
                            val orderData =
                                JsonParser.fromJson(json, CreateOrderBean::class.java)

                            onSuccess.invoke(orderData.orderId ?: "")

                            Analytics.Holder.instance.logAction(
                                "createOrder",
                                JsonParser.toJson(orderBean),
                                "action_data",
                                readRecord
                            )
                        }

                        // Keeps the base error handling, then shows the server message as a toast.
                        override fun onApiError(code: Int, message: String?, data: Any?) {
                            super.onApiError(code, message, data)
                            ToastUtils.show(message)
                        }
                    })

                Unit
            } else {
                // No request is sent on this path, so onFinished is called directly after the
                // toast.
                ToastUtils.showText(
                    AppContext.getContext().resources
                        .getString(R.string.topup_cant_link_to_google)
                )
                onFinished.invoke()
            }
        result ?: ToastUtils.showText(
            AppContext.getContext().resources.getString(R.string.topup_product_is_null)
        ).also {
            onFinished.invoke()
        }

    }
}
