package app.mine

import androidx.lifecycle.Observer

/**
 * Observer of the mine tab; [kind] picks what the change means: 0 the login state changed, so the
 * user is loaded again; 1 the main screen's loading flag, shown as the tab's loading dialog.
 */
class FragmentObserver(private val fragment: MineFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            fragment.vm.loadUserInfo()
        } else if (value == true) {
            fragment.showLoadingDialog()
        } else {
            fragment.dismissLoadingDialog()
        }
    }
}
