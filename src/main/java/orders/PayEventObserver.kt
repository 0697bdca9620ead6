package orders

import androidx.lifecycle.Observer
import com.garrivio.novelenders.ui.topup.DismissLoadingAction
import com.garrivio.novelenders.ui.topup.ShowLoadingAction
import com.garrivio.novelenders.ui.topup.TopupActivity
import state.LoadState

/**
 * Follows the product list's load state: the loading dialog shows while it loads and hides once
 * the list has come or failed.
 */
class PayEventObserver(private val activity: TopupActivity) : Observer<LoadState> {
    override fun onChanged(value: LoadState) {
        if (value == LoadState.Loading) {
            ShowLoadingAction(activity).invoke()
        } else {
            DismissLoadingAction(activity).invoke()
        }
    }
}
