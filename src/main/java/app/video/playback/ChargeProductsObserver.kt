/*
 * Handles the result of the video player's recharge product request. It refills the view model's
 * product list and gives the product ids to the billing source for price lookup. It then
 * preselects the first product. Subscriptions are handed to the view model through addDispose.
 */
package app.video.playback

import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.ChargeProductBean
import io.reactivex.rxjava3.disposables.Disposable

internal class ChargeProductsObserver(val viewModel: ChargeProductsViewModel) : HttpObserver<List<ChargeProductBean>>() {
    override fun addDispose(disposable: Disposable) {
        viewModel.addSubscribe(disposable)
    }

    override fun onRequestSuccess(response: List<ChargeProductBean>) {
        // The list is cleared and refilled in place, so the same list object stays inside
        // chargeProducts.
        viewModel.chargeProducts.value.clear()
        viewModel.chargeProducts.value.addAll(response)
        // The map also copies each product's limitTime into limitTimeStart before collecting its
        // goodId.
        val productIds = response.map {
            it.limitTimeStart = it.limitTime.get()
            it.goodId
        }.toList()

        viewModel.billingSource?.setProductIds(productIds)
        // An empty response selects nothing and leaves selectedProduct unchanged.
        if (response.isNotEmpty()) {
            response.first().isSelected.set(true)
            viewModel.selectedProduct.value = response.first()
        }
    }
}
