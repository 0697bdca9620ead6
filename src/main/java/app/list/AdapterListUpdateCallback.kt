/*
 * Forwards list-diff updates to a BaseRecyclerAdapter and shifts every position by one when the
 * adapter has a header layout, so that data indices map to adapter rows. Removals also cover the
 * load-more row once the list is empty.
 */
package app.list

import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.module.LoadMoreModule
import adapter.BaseRecyclerAdapter

class AdapterListUpdateCallback(val adapter: BaseRecyclerAdapter<*, *>) : ListUpdateCallback {
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // With a header, a change at data position 0 for 3 items notifies adapter rows 1 to 3.
        adapter.notifyItemRangeChanged(position + if (adapter.hasHeaderLayout()) 1 else 0, count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position + if (adapter.hasHeaderLayout()) 1 else 0, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(
            fromPosition + if (adapter.hasHeaderLayout()) 1 else 0,
            toPosition + if (adapter.hasHeaderLayout()) 1 else 0
        )
    }

    override fun onRemoved(position: Int, count: Int) {
        // Only an adapter that implements LoadMoreModule has the module; the getter throws otherwise.
        val loadMoreModule = if (adapter is LoadMoreModule) adapter.loadMoreModule else null
        // once the list is empty, the load-more row is removed together with the items
        if (loadMoreModule != null && loadMoreModule.hasLoadMoreView() && adapter.itemCount == 0)
            // count + 1 also removes the load-more row that follows the data. For example,
            // removing 2 items behind a header notifies rows 1 to 3.
            adapter.notifyItemRangeRemoved(
                position + if (adapter.hasHeaderLayout()) 1 else 0, count + 1
            )
        else adapter.notifyItemRangeRemoved(
            position + if (adapter.hasHeaderLayout()) 1 else 0, count
        )
    }
}
