/*
 * Receives the create-order response. It parses the order id from the JSON string, stores it on
 * the view model's selected product, signals that the order exists, then logs the original request
 * for analytics.
 */
package app.video.playback

import app.analytics.Analytics
import app.notification.JsonParser
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.CreateOrderBean
import com.garrivio.novelenders.pojo.RequestOrderBean
import io.reactivex.rxjava3.disposables.Disposable

class CreateOrderObserver(
    private val viewModel: ChargeProductsViewModel,
    private val orderBean: RequestOrderBean
) : HttpObserver<String>() {
    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onRequestSuccess(o: String) {
        val orderId = JsonParser.fromJson(o, CreateOrderBean::class.java).orderId
        // If no product is selected, the parsed id is dropped, but the order-created signal still
        // fires.
        viewModel.selectedProduct.getValue()?.orderId = orderId
        viewModel.orderCreatedAction.call()
        Analytics.instance.logAction(
            "createOrder",
            JsonParser.toJson(orderBean),
            "action_data",
            viewModel.pageTracker
        )
    }
}
