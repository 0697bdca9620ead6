/*
 * Shows check-in entries in task_item_checkin rows and diffs list updates, matching rows by id and
 * redrawing them only when the signed state changes; convert hands each entry to its row binding
 * and applies it at once.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.garrivio.novelenders.pojo.CheckinItemBean

import app.databinding.CheckinItemBinding

import baseadapter.BaseRecyclerAdapter

class CheckinAdapter : BaseRecyclerAdapter<CheckinItemBean>(R.layout.task_item_checkin) {

    init {
        setDiffCallback(CheckinDiffCallback())
    }

    class CheckinDiffCallback : DiffUtil.ItemCallback<CheckinItemBean>() {

        override fun areItemsTheSame(oldItem: CheckinItemBean, newItem: CheckinItemBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CheckinItemBean, newItem: CheckinItemBean): Boolean {
            // Only the signed flag is compared, so an entry whose other fields change while its
            // flag stays the same is not redrawn by a diffed update.
            return oldItem.isSign.get() == newItem.isSign.get()
        }

    }

    override fun convert(holder: BaseViewHolder, item: CheckinItemBean) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as app.databinding.CheckinItemBinding3?
            ?: return
        binding.setCheckinItem(item)
        binding.executePendingBindings()
    }

}
