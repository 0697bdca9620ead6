/*
 * Drives a RecyclerView list in which every row inflates the same layout into a data-binding
 * holder, leaving subclasses to fill each row in bindItem. The row count comes from data, and each
 * bind attaches a click listener built from the adapter and the row position.
 */
package adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.EpisodeClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseBindingAdapter<T, BD : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only in onAttachedToRecyclerView; because it is lateinit, reading it before the adapter
     * is attached throws.
     */
    lateinit var recyclerView: RecyclerView
    var onItemClickListener: OnItemClickListener? = null
    var data: List<T>? = emptyList()
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BaseDataBindingHolder.
        val binding: BaseDataBindingHolder<BD> = holder as BaseDataBindingHolder<BD>
        bindItem(binding, position)
        binding.itemView.setOnClickListener(EpisodeClickListener(this, position))
    }

    abstract fun bindItem(holder: BaseDataBindingHolder<BD>, position: Int)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutResId, parent, false)
        return BaseDataBindingHolder<BD>(view)
    }
}
