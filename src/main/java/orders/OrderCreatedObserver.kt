package orders

import androidx.lifecycle.Observer
import com.garrivio.novelenders.ui.topup.LaunchPayAction
import com.garrivio.novelenders.ui.topup.TopupActivity
import kotlin.jvm.internal.Ref

/**
 * Once the server has created the order for the selected product, opens the pay screen with the
 * product's id and the new order id.
 */
class OrderCreatedObserver(private val activity: TopupActivity) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        val product = activity.vm.selectedProduct.value ?: return
        val goodId = Ref.ObjectRef<String>()
        goodId.element = product.goodId
        LaunchPayAction(activity, goodId).invoke(product.orderId ?: return)
    }
}
