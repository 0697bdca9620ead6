/*
 * Runs the user's account page, built from fragment_mine and bound to MineViewModel and a
 * ClickProxy. The proxy's methods open top-up, profile, welfare and web screens or navigate to
 * other fragments. initListeners styles menu rows and watches MainViewModel's loading state.
 * processLogic adds a banner ad and subscribes view-lifecycle observers to the application-scope
 * AppViewModel. Results from the top-up and profile launchers are handled by ActionDispatcher and
 * EventRouter. onResume reloads user info on every resume, so the page refreshes after returning
 * from those screens.
 */
package app.mine

import com.garrivio.novelenders.BR
import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.Analytics
import app.viewmodel.AppViewModel
import app.databinding.MineBinding as FragmentMineBinding
import app.bookinfo.observer.ChangeObserver
import app.discover.LiveDataObserver
import app.dispatch.ActionDispatcher
import app.dispatch3.EventRouter
import app.main.observers.MainViewModel
import app.observers.ChangeObserver2
import app.util.ViewEventUtil
import billing.handlers.ChargeUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.ui.profile.ProfileActivity
import com.garrivio.novelenders.ui.topup.TopupActivity

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {
    /**
     * Launchers must be registered before the fragment is created, which is why they are property
     * initialisers.
     */
    val topUpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActionDispatcher(this)
    )

    val profileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EventRouter(this)
    )


    inner class ClickProxy {
        fun openTopUp() {
            topUpLauncher?.launch(Intent(mActivity, TopupActivity::class.java))

            Analytics.instance.logEventOnly("myTopUp", null)
        }

        fun openProfile() {
            // check_login=true is passed to ProfileActivity with the launch.
            profileLauncher.launch(Intent(mActivity, ProfileActivity::class.java).putExtra("check_login", true))

            Analytics.instance.logEventOnly("myLogin", null)
        }

        // The menu rows and panels of fragment_mine: the pages of nav_main, the welfare centre and
        // the top-up screen.
        fun openTopUpForResult() {
            // This result goes to onActivityResult with requestCode 0, not to the launchers above.
            startActivityForResult(Intent(mActivity, TopupActivity::class.java), requestCode)
        }

        fun openVoucher() = navigateSafely(R.id.fragment_voucher)

        fun openWelfare() {
            startActivity(Intent(mActivity, com.garrivio.novelenders.ui.welfare.WelfareCenterActivity::class.java))
        }

        fun openPurchase() = navigateSafely(R.id.fragment_purchase)

        fun openReadHistory() = navigateSafely(R.id.fragment_history)

        fun openVideoHistory() = navigateSafely(R.id.fragment_video_history)

        fun openFeedback() = navigateSafely(R.id.fragment_feedback)

        fun openSetting() = navigateSafely(R.id.fragment_setting)

        // A page on the API host, like the agreement pages, shown in WebViewActivity.
        fun openAuthorBenefits() {
            startActivity(Intent(mActivity, com.garrivio.novelenders.ui.web.WebViewActivity::class.java)
                .putExtra("url", com.garrivio.novelenders.api.ApiHosts.getHost() + "/author_benefits"))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // binding variable ids for the view model and the click proxy
        return DataBindingConfig(R.layout.fragment_mine, BR.vm)
            .addBindingParam(BR.clickProxy, ClickProxy())
    }

    override fun initListeners() {
        // 0xFFFF3A44 is an opaque ARGB colour. As a literal it exceeds Int range, so it is a Long
        // and needs toInt().
        mBinding!!.menuItemTwo.titleView.setTextColor(0xFFFF3A44.toInt())
        // the bundle card's price: the subscription's, the one its order is made with
        mBinding!!.menuToolbar.root.findViewById<TextView>(R.id.tvPrice)?.text = ChargeUtils.chargePrice.toString()

        // The activity scope shares this view model with other fragments of the same activity.
        val viewModel = getActivityScopeViewModel(MainViewModel::class.java)

        viewModel.loadingState?.observe(
            viewLifecycleOwner,
            FragmentObserver(this, 1)
        )

        // The message-centre icon navigates by action id rather than by destination id.
        ViewEventUtil.setOnClick(mBinding!!.iconTwo) {
            navigateSafely(R.id.action2messageCenter)
        }
    }


    override fun onResume() {
        super.onResume()

        Log.d("mineTest", "mine resume")
        // Each resume publishes the disk cache first and then the fresh server copy.
        vm.loadUserInfo()
    }


    override fun processLogic() {

        // A new AdView is added to menuRoot each time processLogic runs.
        val adView = AdView(mActivity)
        adView.setAdSize(AdSize.LARGE_BANNER)
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mBinding!!.menuRoot.addView(adView)
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)

        // The application scope makes login and user state shared across all screens.
        val appvm =
            getApplicationScopeViewModel(AppViewModel::class.java)

        // These observers are tied to the view's lifecycle: processLogic runs again with each new
        // view, and the old view's observers stop receiving updates once it is destroyed.
        appvm.loginState.observe(
            viewLifecycleOwner,
            FragmentObserver(this, 0)
        )
        appvm.userUpdate.observe(viewLifecycleOwner, LiveDataObserver(this))
        appvm.userLiveData.observe(viewLifecycleOwner, ChangeObserver(this))
        appvm.hasNewMessage.observe(viewLifecycleOwner, ChangeObserver2(this))
    }

    override fun detectiveLightMode(): Boolean {
        return true
    }

    companion object {
        /**
         * Passed by openTopUpForResult.
         */
        const val requestCode: Int = 0
    }
}
