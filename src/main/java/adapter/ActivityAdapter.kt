/*
 * Fills each item_activity row from an ActivityBean through data binding, and registers the image
 * and text views so taps on them reach the adapter's child click listener.
 */
package adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.garrivio.novelenders.pojo.welfare.ActivityBean

import app.databinding.ActivityItemBinding

import baseadapter.BaseRecyclerAdapter

class ActivityAdapter : BaseRecyclerAdapter<ActivityBean>(R.layout.item_activity) {

    init {
        addChildClickViewIds(R.id.ivImage, R.id.clText)
    }

    override fun convert(holder: BaseViewHolder, item: ActivityBean) {
        // A holder whose binding is still null returns early and leaves the row unbound.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ActivityItemBinding?
            ?: return
        binding.setActivity(item)
        binding.executePendingBindings()
    }

}
