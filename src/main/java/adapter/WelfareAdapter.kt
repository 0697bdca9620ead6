/*
 * Shows a welfare list with two row types, a top section (type 11) and entries (type 12), whose
 * action views report taps as child clicks. Updates are diffed, judging only WelfareItem pairs by
 * id and status, and every row type is bound through one generic item variable.
 */
package adapter

import com.garrivio.novelenders.BR
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.garrivio.novelenders.pojo.welfare.WelfareItem

import baseadapter.BaseItemProviderAdapter

import com.garrivio.novelenders.pojo.ItemTypeProvider

class WelfareAdapter : BaseItemProviderAdapter<ItemTypeProvider>() {
    init {
        addItemType(11, R.layout.item_welfare_top)
        addItemType(12, R.layout.item_welfare_item)
        addChildClickViewIds(R.id.tvAction)
        setDiffCallback(WelfareDiffCallback())
    }

    class WelfareDiffCallback : DiffUtil.ItemCallback<ItemTypeProvider>() {

        override fun areItemsTheSame(oldItem: ItemTypeProvider, newItem: ItemTypeProvider): Boolean {
            // If either side is not a WelfareItem the pair counts as the same item, so only two
            // WelfareItems can be told apart, by id.
            return !(oldItem is WelfareItem && newItem is WelfareItem) || oldItem.id == newItem.id
        }

        /**
         * Example: statuses null and 0 compare equal and keep the row, while 0 and 1 redraw it.
         */
        override fun areContentsTheSame(oldItem: ItemTypeProvider, newItem: ItemTypeProvider): Boolean {
            // a missing status counts as an empty ObservableInt
            return oldItem !is WelfareItem || newItem !is WelfareItem
                || (oldItem.status ?: ObservableInt()).get() == (newItem.status ?: ObservableInt()).get()
        }

    }

    override fun convert(holder: BaseViewHolder, item: ItemTypeProvider) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding
        // 31 is the generated BR id of the bound item variable
        binding?.setVariable(BR.item, item)
    }
}
