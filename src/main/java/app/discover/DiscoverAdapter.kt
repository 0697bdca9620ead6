/*
 * Renders the discover list, choosing a layout from each row's item type and binding the row
 * through data binding. Type-3 rows are sections that host an inner RecyclerView: on their first
 * bind they receive the section's books, the header adapter and the gallery layout manager set
 * from outside, and on every bind their current item is taken from the gallery's selected
 * position. Every other row is bound as a single item variable. Loading more triggers
 * automatically, even when the list does not fill the screen.
 */
package app.discover

import com.garrivio.novelenders.BR
import adapter2.BaseBindingAdapter
import animation.ItemAnimation
import app.arrays.PageUtils
import app.databinding.FragmentDiscoverBinding
import baseadapter.MultiItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.garrivio.novelenders.pojo.HomeSection
import com.garrivio.novelenders.widget.GalleryLayoutManager
import com.garrivio.novelenders.pojo.ItemTypeProvider
import loadmore.LoadMoreModule as ItemLoader

class DiscoverAdapter(val baseAdapter: BaseBindingAdapter<*, *>?) :
    MultiItemAdapter<ItemTypeProvider>(), ItemLoader {
    var layoutManager: GalleryLayoutManager? = null

    init {
        addItemType(2, R.layout.item_discover_left)
        addItemType(1, R.layout.item_discover_item)
        addItemType(4, R.layout.item_discover_rank)
        addItemType(3, R.layout.item_discover_scroll)
        addItemType(
            31,
            R.layout.item_discover_scroll_selected_item
        )
        addItemType(9, R.layout.item_discover_title)
        addItemType(16, R.layout.item_home_video)
        addItemType(17, R.layout.item_video_banner)
        setHasStableIds(true)
        animationEnable = true
        adapterAnimation = ItemAnimation.PRESET
        addChildClickViewIds(
            R.id.tvMore,
            R.id.tvPlay
        )
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    override fun convert(helper: BaseViewHolder, item: ItemTypeProvider) {
        val binding = helper as BaseDataBindingHolder<*>
        val data = item as ItemTypeProvider
        when (data.itemType) {
            3 -> {
                run {
                    val section = data as HomeSection
                    val binding = binding.dataBinding as FragmentDiscoverBinding?
                    val layoutManager = binding?.discoverRecycler?.layoutManager

                    // 首次绑定时设置列表数据和画廊布局管理器
                    if (layoutManager == null) {
                        binding?.setVariable(
                            BR.item,
                            section.books
                        )
                        baseAdapter?.let {
                            binding?.setVariable(
                                BR.adapter,
                                baseAdapter
                            )
                        }
                        // A single GalleryLayoutManager instance is shared, and a RecyclerView
                        // rejects a layout manager that is already attached to another one; that
                        // failure is caught and only printed.
                        try {
                            this.layoutManager?.let {
                                binding?.discoverRecycler?.layoutManager = it
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val pos = if (this.layoutManager?.selectedPosition ?: 0 >= 0) {
                        this.layoutManager?.selectedPosition ?: 0
                    } else {
                        0
                    }
                    // The selected position can run past the book count, so it is wrapped: with 5
                    // books and position 12 the index is 2. An empty book list leaves current
                    // unchanged.
                    if (section.books.isNotEmpty()) binding?.setVariable(
                        BR.current,
                        PageUtils.pageOf(
                            section.books,
                            pos % section.books.size
                        )
                    )
                }
            }
            else -> {
                binding.dataBinding?.setVariable(
                    BR.item,
                    data
                )
            }
        }
        // Binding at once keeps the row's views current within this bind rather than on the next
        // frame.
        binding.dataBinding?.executePendingBindings()
    }
}
