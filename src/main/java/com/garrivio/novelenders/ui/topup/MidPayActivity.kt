/*
 * Starts a billing purchase for one order and good, reading book_id, orderId and goodId from the
 * launching intent into TopupViewModel2. processLogic fills the view model and launches the flow.
 * initListeners subscribes observers to the billing source's state, error and result streams and
 * to the view model's dismiss and result events, so the screen reacts to how the purchase ends.
 */
package com.garrivio.novelenders.ui.topup

import com.garrivio.novelenders.BR
import android.util.Log
import app.bookinfo.observer.UiChangeObserver
import app.databinding.DialogBinding
import app.discover.ChangeObserver
import app.discover.LiveDataObserver
import app.dispatch3.ClickHandler
import topup.MidPayObserver
import topup.TopupViewModel2
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.base.DataBindingConfig

class MidPayActivity : BaseActivity<DialogBinding, TopupViewModel2>() {
    companion object {
        const val ZERO_VALUE = 0
    }

    val TAG = "MidPayActivity"

    override fun initListeners() {
        binding.root.setOnClickListener(ClickHandler(this))
        // billingSource is nullable; when it is null, no billing observers are registered here and
        // processLogic launches no flow.
        vm.billingSource?.run {
            purchaseState.observe(this@MidPayActivity, MidPayObserver(this@MidPayActivity, 0))
            purchaseError.observe(this@MidPayActivity, UiChangeObserver(this@MidPayActivity))
            purchaseResult.observe(this@MidPayActivity, LiveDataObserver(this@MidPayActivity))
        }
        vm.dismissEvent.observe(this@MidPayActivity, ChangeObserver(this@MidPayActivity))
        vm.resultEvent.observe(this@MidPayActivity, MidPayObserver(this@MidPayActivity,1))
    }

    override fun processLogic() {
        vm.bookId = intent.getIntExtra("book_id", ZERO_VALUE)
        vm.orderId = intent.getStringExtra("orderId")
        vm.goodId = intent.getStringExtra("goodId")
        vm.tracker = pageTracker
        // A null or empty orderId or goodId stops here with only a debug log, so the non-null
        // assertions below cannot throw.
        if (vm.orderId.isNullOrEmpty() || vm.goodId.isNullOrEmpty()) {
            Log.d(TAG, "launchBillingFlow failed 参数不全")
            return
        }
        vm.billingSource?.run {
            launchBillingFlow(this@MidPayActivity, vm.goodId!!, vm.orderId!!)
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_mid_pay, BR.vm)
    }
}
