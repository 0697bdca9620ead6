/*
 * Shows a subscription success layout whose icon, when tapped, goes to a ClickHandler built on
 * this dialog.
 */
package app.dialog

import app.base.BaseDialogFragment
import app.databinding.ImageCoverBinding
import app.listeners.ClickHandler
import com.garrivio.novelenders.R

class SubscriptionSuccessDialog: BaseDialogFragment<ImageCoverBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_subscription_success
    }

    override fun bindView() {
        binding?.ivIcon?.setOnClickListener(ClickHandler(this))
    }

    override fun processLogic() {

    }

    companion object {
        const val initialFlag: Int = 0
        /** Read (and dropped) by the click handler that shows this dialog. */
        const val NONE: Int = 0
    }

}
