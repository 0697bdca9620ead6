package app.video.playback

import androidx.lifecycle.MutableLiveData
import app.analytics.ReadRecord
import app.livedata.AdapterDataFlow
import app.livedata.LiveDataHolders
import com.garrivio.novelenders.App
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.billing.BillingDataSource

/**
 * Holds the charge products, the selected product, close and retry events and the billing source.
 */
class ChargeProductsViewModel : BaseViewModel() {
    val chargeProducts: AdapterDataFlow<MutableList<ChargeProductBean>> = LiveDataHolders.create(mutableListOf())
    var selectedProduct = MutableLiveData<ChargeProductBean>()
    var closeEvent = SingleLiveEvent<Void>()
    var retryEvent = SingleLiveEvent<Void>()
    var pageTracker: ReadRecord? = null
    /**
     * Starts at 0, matching the first product that a successful load selects.
     */
    var selectedPosition: Int = 0
    var billingSource: BillingDataSource? = null

    init {
        val retryEvent = SingleLiveEvent<Void>()

        // Throws ClassCastException if the application is not an App.
        billingSource = (AppContext.application() as App).billingDataSource
    }
}
