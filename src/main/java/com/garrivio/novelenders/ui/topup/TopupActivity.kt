/*
 * Runs the top-up store screen: it binds a product list with a header and footer, loads products
 * and retain data at start, and hands a result back after a paid purchase. Taps on products arrive
 * through the view model's event flow, which keeps exactly one product selected and mirrors it in
 * selectedProduct. Pressing back may show a retain dialog, at most once per 24 hours, and that
 * path copies selectedProduct into chargeProduct. A RESULT_OK from any screen started through
 * payLauncher returns the chapter id and chargeProduct's price to the caller and closes this
 * screen.
 */
package com.garrivio.novelenders.ui.topup

import com.garrivio.novelenders.BR
import app.analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AppViewModel
import billingobserver.ResponseCodeObserver
import billing.handlers.ChargeUtils
import com.garrivio.novelenders.App
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.utils.AppContext
import app.notification.AppPreferences
import app.notification.StringUtils
import app.databinding.TopupActivityBinding as ActivityTopUpBinding
import databinding.FootTopUpBinding
import databinding.HeadTopUpBinding
import kotlinx.coroutines.launch
import app.bookinfo.observer.ChangeObserver
import orders.PayEventObserver
import topup.UserInfoObserver
import topup.ChargeProductObserver
import topup.RechargeStayObserver
import topup.RetainDialogListener
import topup.TopupItemAdapter
import topup.TopupObserver
import topup.TopupViewModel
import topup.DismissDialogAction
import app.dialog.TopUpRetainDialog

class TopupActivity : BaseActivity<ActivityTopUpBinding, TopupViewModel>() {

    val rechargeAdapter = TopupItemAdapter()
    val clickHandler = ClickHandler()

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as the result API requires. Any result code other than RESULT_OK leaves the screen
     * open, and price is null if chargeProduct was never assigned.
     */
    val payLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtras(
                    bundleOf(
                        "chapterId" to vm.chapterId,
                        "price" to vm.chargeProduct?.goodPrice,
                    )
                )
            )
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {

        // The layout plus the three binding variables the XML reads: the title text, the click
        // handler and the list adapter.
        return DataBindingConfig(
            R.layout.activity_top_up,
            52
        )
            .addBindingParam(BR.title, "Store")
            .addBindingParam(BR.clickProxy, clickHandler)
            .addBindingParam(BR.adapter, rechargeAdapter)
    }

    override fun initListeners() {
        // With no billing data source, neither sku details nor their response codes are observed.
        vm.billingDataSource?.let {
            // The same observer class serves the retain event below, told apart only by its second
            // argument.
            it.skuDetailsMap.observe(this, TopupObserver(this, 0))
            it.skuDetailsResponseCode.observe(this, ResponseCodeObserver(this))
        }

        vm.orderCreatedEvent.observe(this, ChangeObserver(this))

        vm.payEvent.observe(this, PayEventObserver(this))

        vm.retainEvent.observe(this, TopupObserver(this, 1))

        vm.topupSuccessEvent.observe(this, app.bookinfo.observer.UiChangeObserver(this))

        // Collects for as long as lifecycleScope lives; events that are not ChargeProductBean are
        // ignored.
        lifecycleScope.launch {
            vm.eventConsumer.collect {
                when (it) {
                    is ChargeProductBean -> {
                        // Clears every currently selected bean before marking the tapped one,
                        // keeping one selection: with A selected, tapping B sets A false and B
                        // true. If the page data is null, nothing is cleared.
                        if (vm.pageLiveData.value?.data != null) {
                            vm.pageLiveData.value?.data
                                ?.filter { bean -> bean.isSelected.get() }
                                ?.forEach { bean -> bean.isSelected.set(false) }
                        }
                        it.isSelected.set(true)
                        vm.selectedProduct.value = it
                        Bundle().putString("product_id", it.goodId + "")
                        Analytics.instance.logAction("rechargeChoose", it.goodId.toString(), "good_id", pageTracker)
                    }
                }
            }
        }
        // The owner is the App object, so this AppViewModel is shared app-wide rather than tied to
        // this screen; user changes are forwarded to the shared UserInfoObserver.
        ViewModelProvider(AppContext.getApp() as App)[AppViewModel::class.java].let { mineVM ->
            try {
                mineVM.userLiveData.observe(this) { UserInfoObserver.INSTANCE.onChanged(it) }
            } catch (e: Exception) {

            }
        }
    }

    override fun initViews() {
        super.initViews()
        rechargeAdapter.apply {
            val inflater = LayoutInflater.from(this@TopupActivity)
            val footBinding = FootTopUpBinding.inflate(inflater, null, false)

            // Combines the subscription tips text with a subscription-management link built from
            // the charge product id and this app's package name.
            val link = StringUtils.orEmpty(
                getString(R.string.topup_subscription_tips),
                "https://play.google.com/store/account/subscriptions?sku=${ChargeUtils.productId}&package=${packageName}"
            )
            // The two-argument fromHtml exists only from API 24; older devices fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                footBinding.titleText.text = Html.fromHtml(link, Html.FROM_HTML_MODE_LEGACY)
            } else {
                footBinding.titleText.text = Html.fromHtml(link)

            }
            footBinding.titleText.linksClickable = true
            footBinding.titleText.isClickable = true
            // Without a LinkMovementMethod, the links inside the Spanned text do not respond to
            // taps.
            footBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
            footBinding.item = clickHandler
            setFooterView(footBinding.root)

            val headBinding = HeadTopUpBinding.inflate(inflater, null, false)
            // A lifecycle owner is needed so LiveData in headerInfo refreshes the header as it
            // changes.
            headBinding.lifecycleOwner = this@TopupActivity
            headBinding.item = clickHandler
            headBinding.info = vm.headerInfo
            // the subscription's price, the one its order is made with
            headBinding.tvPrice.text = ChargeUtils.chargePrice.toString()
            addHeaderView(headBinding.root)
        }

    }

    override fun onBackPressed() {
        // True if the dialog was shown in the last 86,400,000 ms. Shown 10 hours ago gives
        // 36,000,000 < 86,400,000, so true and back exits normally. Never shown reads 0, so the
        // difference is the whole current time and the result is false.
        val todayHaveAttached =
            System.currentTimeMillis() - AppPreferences.getInstance().prefs.getLong(
                "retain_show_time",
                0
            ) < 3600L * 24 * 1000
        val retainShow = vm.retainShow
        // Only regular coin skus qualify; the retain offers themselves do not
        val checkSku = listOf(
            "idn_topup_retain_1",
            "novelenders_topup_retain_1"
        ).indexOf(vm.selectedProduct.value?.goodId) < 0 && listOf(
            "idn_c150_v30",
            "idn_c50_v0",
            "idn_c100_v10",
            "idn_c250_v60",
            "idn_c350_v100",
            "idn_c500_v170",
            "idn_c1000_v400",
            "idn_c185_v45",
            "novelenders_c700_v100",
            "novelenders_c1400_v280",
            "novelenders_c2100_v520",
            "novelenders_c3500_v1100"
        ).indexOf(vm.selectedProduct.value?.goodId) >= 0
        // True only when the selected product already carries an order id that StringUtils.isEmpty
        // does not treat as empty.
        val stayAction = !StringUtils.isEmpty(vm.selectedProduct.value?.orderId)
        Log.d(
            "showRetainDialog",
            "todayHaveAttached:$todayHaveAttached retainCanShow:$retainShow skuCanJoin:$checkSku hadCreateOrder:$stayAction current sku:${vm.selectedProduct.value?.goodId}"
        )
        // All four checks must pass; any one failing falls through to the default back behaviour.
        if (!todayHaveAttached && retainShow && checkSku && stayAction) {
            // Stored so the dialog flow and the pay result callback work with the product selected
            // when back was pressed.
            vm.chargeProduct = vm.selectedProduct.value
            (getFragment(TopUpRetainDialog::class.java, "ReadCheckInResult") as TopUpRetainDialog).also { dialog ->
                dialog.isCancelable = false
                // The dialog is not cancelable, so leaving it depends on the RetainDialogListener
                // attached next.
                dialog.show(supportFragmentManager, "topupRetain")
                dialog.listener = RetainDialogListener(this@TopupActivity, dialog)
                // Saving the show time makes the 24-hour check above block the dialog on later
                // back presses.
                AppPreferences.getInstance().prefs.edit().putLong("retain_show_time", System.currentTimeMillis()).apply()
                Analytics.instance.logAction("rechargeRetainSHOW", vm.selectedProduct.value?.goodId, "good_id", pageTracker)
            }
            binding.balanceText.isVisible = false
        } else {
            super.onBackPressed()
        }
    }

    override fun processLogic() {
        // Missing extras default to 0.
        vm.chapterId = intent.getIntExtra("chapter_id", 0)
        vm.bookId = intent.getIntExtra("book_id", 0)
        vm.source = intent.getIntExtra("source", 0)
        // The loading dialog is shown first; doAfterTerminate hides it whether the product request
        // succeeds or fails.
        vm.getUC().getShowDialogEvent().call()
        ApiServices.getInstance().getProductList().doAfterTerminate(DismissDialogAction(vm, 0))
            .subscribe(ChargeProductObserver(vm))
        // The rechargeStay request runs on its own and does not touch the loading dialog.
        ApiServices.getInstance().rechargeStay().subscribe(RechargeStayObserver(vm))
        vm.actionData = pageTracker
    }

    /**
     * Passed to the layout and to the header and footer bindings, giving them a route to this
     * activity.
     */
    inner class ClickHandler {
        val activity: TopupActivity get() = this@TopupActivity
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /** Read (and dropped) by the screen's result callback and pay-button binding. */
        const val FLAGS = 0
        const val FLAG = 0
    }
}
