/*
 * Adapter for the discover lists, where the type passed in picks both the item layout and how
 * bindItem casts the binding and looks up the item.
 */
package app.discover

import adapter2.BaseBindingAdapter
import app.databinding.DiscoverItemBinding2
import app.databinding.DiscoverItemBinding7
import app.databinding.SeriesItemBindingBase
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.DiscoverBean
import com.garrivio.novelenders.pojo.video.SeriesBean

/**
 * Type 1 uses item_lib_recommend2, type 2 uses item_lib_recommend, and any other value, including
 * 0, uses item_discover_now.
 */
class DiscoverAdapter2(val type: Int) :
    BaseBindingAdapter<DiscoverBean, DiscoverItemBinding2>(
        when (type) {
            1 -> R.layout.item_lib_recommend2
            2 -> R.layout.item_lib_recommend
            else -> R.layout.item_discover_now
        }
    ) {
    override fun bindItem(holder: BaseDataBindingHolder<DiscoverItemBinding2>, position: Int) {
        when (type) {
            0 -> {
                // The list repeats endlessly, so the position wraps around the data
                val size = data?.size ?: 1
                // An empty list would make the modulo divide by zero, so the count falls back to 1
                // and getOrNull then binds null; with 5 items, position 12 binds item 2.
                val count = if (size == 0) 1 else size
                (holder.dataBinding as DiscoverItemBinding2?)?.setDiscover(data?.getOrNull(position % count))
            }
            1 -> {
                // Type 1 reads the item through an untyped list and binds it as a SeriesBean, and
                // executePendingBindings applies it at once.
                val binding = holder.dataBinding as SeriesItemBindingBase?
                binding?.setSeries((data as List<*>?)?.getOrNull(position) as SeriesBean?)
                (holder.dataBinding as SeriesItemBindingBase?)?.executePendingBindings()
            }
            else -> {
                val binding = holder.dataBinding as DiscoverItemBinding7?
                binding?.setDiscover(data?.getOrNull(position))
                (holder.dataBinding as DiscoverItemBinding7?)?.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> {
                // Type 0 reports a fixed count of 100000 whatever the data size, which is what
                // lets the modulo above wrap.
                100000
            }
            else -> {
                super.itemCount
            }
        }
    }
}
