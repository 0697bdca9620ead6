package app.video.playback

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.ReadRecord
import app.flow.AdapterDataFlow
import app.flow.LiveDataFactory
import com.android.billingclient.api.SkuDetails
import com.garrivio.novelenders.App
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.billing.BillingDataSource

/**
 * Holds the charge products, the selected product, close and retry events and the billing source.
 */
class ChargeProductsViewModel : BaseViewModel() {
    val chargeProducts: AdapterDataFlow<MutableList<ChargeProductBean>> = LiveDataFactory.create(mutableListOf())
    var selectedProduct = MutableLiveData<ChargeProductBean>()
    var closeEvent = SingleLiveEvent<Void>()
    var retryEvent = SingleLiveEvent<Void>()
    var pageTracker: ReadRecord? = null
    /**
     * Starts at 0, matching the first product that a successful load selects.
     */
    var selectedPosition: Int = 0
    var billingSource: BillingDataSource? = null

    /**
     * Prices each product with Google Play's details, as the top-up page does (TopupObserver): only a priced
     * product can be ordered.
     */
    private val skuDetailsObserver = Observer<List<SkuDetails>> { details ->
        for (product in chargeProducts.value) {
            val sku = details.firstOrNull { it.sku == product.goodId } ?: continue
            product.currency_code = sku.priceCurrencyCode
            product.goodPrice = sku.priceAmountMicros / 1000000f
            product.isGoogleInit.set(true)
        }
    }

    init {
        val retryEvent = SingleLiveEvent<Void>()

        // Throws ClassCastException if the application is not an App.
        billingSource = (AppContext.application() as App).billingDataSource
        billingSource?.skuDetailsLiveData?.observeForever(skuDetailsObserver)
    }

    override fun onCleared() {
        billingSource?.skuDetailsLiveData?.removeObserver(skuDetailsObserver)
        super.onCleared()
    }

    /** The series being watched; sent with an order. */
    var videoId = 0
    /** Fires when a purchase needs a signed-in user. */
    val loginRequired = SingleLiveEvent<Void>()
    /** Fires once the server has created the order for the selected product. */
    val orderCreatedAction = SingleLiveEvent<Void>()

    /** Loads the recharge products offered inside the video player. */
    fun requestUserRecharge() {
        ApiServices.getInstance().videoRecharges.subscribe(ChargeProductsObserver(this))
    }

    fun showLoading() {
        uc.showDialogEvent.call()
    }

    fun dismissLoadingDelay(delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ uc.dismissDialogEvent.call() }, delayMillis)
    }
}
