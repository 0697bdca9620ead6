package app.observers

import androidx.lifecycle.Observer
import app.mine.MineFragment

/**
 * Marks the mine tab's message icon while there is an unread message.
 */
class ChangeObserver2(private val fragment: MineFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.mBinding?.iconTwo?.isSelected = value == true
    }
}
