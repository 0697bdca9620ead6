/*
 * Handles the three actions of TopUpRetainDialog on TopupActivity. Closing restores the view
 * model's chargeProduct as the selected product, shows the balance text and dismisses the dialog.
 * Retrying dismisses the dialog and finishes the activity. Choosing a product selects it and
 * starts createOrder2. Each action logs an analytics event with the good id and the page tracker.
 */
package topup

import app.analytics.Analytics
import android.view.View
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.ui.topup.TopupActivity
import app.dialog.TopUpRetainDialog

class RetainDialogListener(
    private val activity: TopupActivity,
    private val dialog: TopUpRetainDialog
) : TopUpRetainDialog.TopUpRetainListener {
    override fun close() {
        activity.vm.selectedProduct.value = activity.vm.chargeProduct
        activity.binding.balanceText.visibility = View.VISIBLE
        dialog.dismissAllowingStateLoss()
        // This is logged after the reset, so the good id is that of chargeProduct.
        Analytics.Holder.INSTANCE.logAction(
            "rechargeRetainClose",
            activity.vm.selectedProduct.value?.goodId,
            "good_id",
            activity.pageTracker
        )
    }

    override fun onRetry() {
        Analytics.Holder.INSTANCE.logAction(
            "rechargeRetainMaybeLater",
            activity.vm.selectedProduct.value?.goodId,
            "good_id",
            activity.pageTracker
        )
        dialog.dismissAllowingStateLoss()
        activity.finish()
    }

    override fun onProductSelected(bean: ChargeProductBean?) {
        // A null bean only logs the event, with a null good id.
        bean?.let {
            activity.vm.selectedProduct.value = bean
            activity.vm.createOrder2()
        }
        Analytics.Holder.INSTANCE.logAction(
            "rechargeRetainPayNow",
            bean?.goodId,
            "good_id",
            activity.pageTracker
        )
    }
}
