package billingobserver

import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.garrivio.novelenders.R
import com.garrivio.novelenders.ui.topup.TopupActivity
import com.garrivio.novelenders.utils.ToastUtils

/**
 * Watches the response code of the top-up screen's product-details query: any code other than OK
 * means Play could not price the products, which the user is told.
 */
class ResponseCodeObserver(private val activity: TopupActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value != BillingClient.BillingResponseCode.OK) {
            ToastUtils.show(activity.getString(R.string.topup_cant_link_to_google))
        }
    }
}
