/*
 * Drives the recharge popup for an episode. Picking a product stores it on the view model, then
 * either asks for login or, when the product's Google link is ready, builds an order request and
 * calls the create-order API. The response goes to CreateOrderObserver, and loading is hidden once
 * the call ends. Choosing to recharge instead opens the top-up screen through the fragment's
 * result launcher, passing the video and episode ids.
 */
package app.video.playback

import android.content.Intent
import android.os.Bundle
import app.callback.EpisodeRechargePopup
import app.reader.dialog.HideLoadingAction
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.pojo.RequestOrderBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.pojo.video.EpisodeBean
import com.garrivio.novelenders.ui.topup.TopupActivity
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils

class TopupRequestCallback(
    private val fragment: VideoPlayerFragment,
    private val episode: EpisodeBean
) : EpisodeRechargePopup.RechargeListener {
    override fun onProductSelected(chargeProductBean: ChargeProductBean, bean: EpisodeBean) {
        // The product is stored first, so the selection is kept even when the login branch is
        // taken.
        fragment.vm.selectedProduct.setValue(chargeProductBean)
        if (User.getDiskCache() == null) {
            fragment.vm.loginRequired.call()
        } else {
            // Proceed to purchase
            fragment.vm.showLoading()
            val product = fragment.vm.selectedProduct.getValue()
            if (product != null) {
                // Only a product whose isGoogleInit flag is set can create an order; otherwise an
                // error toast shows and loading is dismissed after a delay of 500.
                if (product.isGoogleInit.get()) {
                    val createOrderBean = RequestOrderBean()
                    val selected = fragment.vm.selectedProduct.getValue()
                    createOrderBean.goodId = selected?.goodId
                    createOrderBean.currency = selected?.currency_code
                    createOrderBean.video_id = fragment.vm.videoId
                    createOrderBean.episodes_id = bean.episodesId
                    createOrderBean.realPrice = selected?.goodPrice.toString()
                    createOrderBean.pageSource = createOrderBean.CHARGE_SOURCES

                    // Create order API call
                    val params: MutableMap<String, String> = LinkedHashMap()
                    params["video_id"] = fragment.vm.videoId.toString()
                    params["episodes_id"] = bean.episodesId.toString()

                    // doAfterTerminate hides loading on both success and error, after the observer
                    // has handled the result.
                    ApiServices.getInstance().createOrder(createOrderBean, params)
                        .doAfterTerminate(HideLoadingAction(fragment.vm))
                        .subscribe(CreateOrderObserver(fragment.vm, createOrderBean))
                } else {
                    ToastUtils.showError(
                        AppContext.getInstance().getString(R.string.topup_cant_link_to_google)
                    )
                    fragment.vm.dismissLoadingDelay(500)
                }
            } else {
                ToastUtils.showError(
                    AppContext.getInstance().getString(R.string.topup_product_is_null)
                )
                fragment.vm.dismissLoadingDelay(500)
            }
        }
    }

    override fun onRecharge() {
        // The episode comes from the constructor, not from the bean passed to onProductSelected.
        val intent = Intent(fragment.mActivity, TopupActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("video_id", fragment.videoId)
        bundle.putInt("episodes_id", episode.episodesId)
        intent.putExtras(bundle)
        fragment.rechargeLauncher.launch(intent)
    }
}
