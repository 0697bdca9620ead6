/*
 * Recycler adapter that shows ChargeProductBean items through one data-binding binder; each row's
 * binding receives its bean as the item and is bound at once.
 */
package topup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.ChargeProductBean
import app.databinding.ChargeProductItemBinding3

class TopupItemAdapter : BaseBinderAdapter() {

    init {
        addItemBinder(ChargeProductBean::class.java, TopupItemBinder())
    }

    class TopupItemBinder : QuickDataBindingItemBinder<ChargeProductBean, ChargeProductItemBinding3>() {

        /**
         * The row is inflated without attaching it to the parent, because the recycler view
         * attaches rows itself.
         */
        override fun onCreateDataBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ChargeProductItemBinding3 =
            ChargeProductItemBinding3.inflate(inflater, parent, false)

        override fun onChildClick(
            holder: BinderDataBindingHolder<ChargeProductItemBinding3>,
            view: View,
            data: ChargeProductBean,
            position: Int
        ) {

        }

        override fun convert(holder: BinderDataBindingHolder<ChargeProductItemBinding3>, data: ChargeProductBean) {
            holder.dataBinding.setItem(data)
            // Runs the binding now rather than on the next frame, so a reused row does not briefly
            // show the previous bean.
            holder.dataBinding.executePendingBindings()
        }
    }
}
