/*
 * Lists IndexBean chapters through data binding with a load-more footer, and keeps one item
 * flagged as the current chapter.
 */
package app.index

import baseadapter.BaseRecyclerAdapter
import loadmore.LoadMoreFooter
import loadmore.LoadMoreModule
import app.databinding.IndexBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.pojo.IndexBean

class IndexAdapter(layoutResId: Int) : BaseRecyclerAdapter<IndexBean>(layoutResId, null),
    LoadMoreModule {
    @JvmField
    var selectedPosition = 0 // 当前标记的章节位置

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreFooter {
        return LoadMoreFooter(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: IndexBean) {
        val baseDataBindingHolder = holder as BaseDataBindingHolder<IndexBinding>
        val indexBean = item as IndexBean?
        baseDataBindingHolder.dataBinding
            ?.run {
                setIndex(indexBean)
                // Runs the binding immediately, so a recycled row shows the new item before it is
                // drawn.
                executePendingBindings()
            }
    }

    fun setSelectedPosition(position: Int) {
        // getOrNull makes out-of-range indexes a no-op. For example, moving from 2 to 5 in a list
        // of 4 clears item 2, sets nothing, and still stores 5.
        data.getOrNull(selectedPosition)?.isCurrent?.set(false)
        data.getOrNull(position)?.isCurrent?.set(true)
        selectedPosition = position
    }
}
