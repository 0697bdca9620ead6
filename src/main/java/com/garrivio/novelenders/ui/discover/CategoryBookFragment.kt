/*
 * Shows a category's book list with two rows of tab selectors above it, and opens a book's detail
 * screen when a list item is tapped. The category name and id come from the fragment arguments:
 * the name goes into the layout's binding, and the id goes to the view model before books are
 * loaded. Each tab row is filled from a string array resource that parseTabs turns into key/label
 * pairs. Selecting a tab writes that tab's key into the view model's sortType or filter.
 */
package com.garrivio.novelenders.ui.discover

import com.garrivio.novelenders.BR
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.databinding.DiscoverBinding
import app.databinding.IndicatorRecyclerBinding as FragmentCategoryBookBinding
import app.discover.CategoryClickListener
import app.discover.DiscoverViewModel
import app.discover.SpacerDrawable
import app.indicator.IndicatorHelper
import app.notification.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.DiscoverBean
import com.garrivio.novelenders.widget.CategoryBookTitleView
import java.util.regex.Pattern
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CategoryBookFragment : BaseFragment<FragmentCategoryBookBinding, DiscoverViewModel>() {

    /**
     * Splits each entry at its first "|" only, so a later "|" stays in the label. For example
     * "2|Popular" gives key 2 and label "Popular", and "5|A|B" gives key 5 and label "A|B". The
     * key must parse as an Int. A repeated key replaces the earlier entry. SparseArray keeps its
     * keys in ascending order, so tab order follows the keys, not the order of entries in the
     * resource.
     */
    fun parseTabs(ss: Array<String>): SparseArray<String> {
        val res = SparseArray<String>(ss.size)
        for (s in ss) {
            val pattern = Pattern.compile("\\|")
            val matcher = pattern.matcher(s)
            val list: Collection<String>
            if (!matcher.find()) {
                list = listOf(s)
            } else {
                val l = ArrayList<String>(2)
                var lastStart = 0
                do {
                    l.add(s.substring(lastStart, matcher.start()))
                    lastStart = matcher.end()
                } while (l.size != 1 && matcher.find())
                l.add(s.substring(lastStart, s.length))
                list = l
            }
            val array = list.toTypedArray()
            val key = array[0].toInt()
            val value = array[1]
            res.put(key, value)
        }
        return res
    }

    /**
     * List adapter whose items may be null. Each row binds a DiscoverBean to item_discover_item
     * through data binding.
     */
    class CategoryAdapter :
        adapter.BaseRecyclerAdapter<DiscoverBean?, BaseDataBindingHolder<DiscoverBinding>>(R.layout.item_discover_item, null),
        LoadMoreModule {
        override fun convert(
            holder: BaseDataBindingHolder<DiscoverBinding>,
            item: DiscoverBean?
        ) {
            // executePendingBindings applies the new bean right away instead of on the next frame,
            // so a recycled row does not briefly show the previous item.
            val dataBinding = holder.dataBinding
            dataBinding?.setBean(item)
            dataBinding?.executePendingBindings()
        }

        /**
         * Supplying the module makes the adapter's load-more module available for paging.
         */
        override fun addLoadMoreModule(
            baseQuickAdapter: BaseQuickAdapter<*, *>
        ): BaseLoadMoreModule {
            return BaseLoadMoreModule(baseQuickAdapter)
        }
    }

    /**
     * A missing "categoryName" argument gives an empty title. Each call builds a new
     * CategoryAdapter, which the layout receives through its adapter variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val categoryName = arguments?.getString("categoryName") ?: ""
        // generated binding variable ids
        return DataBindingConfig(R.layout.fragment_category_book, BR.vm)
            .addBindingParam(BR.title, categoryName)
            .addBindingParam(BR.adapter, CategoryAdapter())
    }

    override fun initListeners() {
        // Adds the click handler through the binding's contentView with a safe call, so nothing is
        // registered if that value is null.
        val categoryAdapter = mBinding.contentView
        // A position with no bean, or a null bean, sends book_id 0 to the detail destination.
        val listener = { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bean = adapter.data.getOrNull(position) as DiscoverBean?
            val bundle = Bundle()
            bundle.putInt("book_id", bean?.id ?: 0)
            navigateSafely(R.id.action_category2detail, bundle)
        }
        categoryAdapter?.setOnItemClickListener { adapter, view, position -> listener(adapter, view, position) }
    }

    override fun processLogic() {
        // The category id has to be set before loadBooks at the end of this method, because that
        // call is made once with whatever the view model holds at that point. A missing argument
        // gives 0.
        vm.categoryId = arguments?.getInt("categoryId", 0) ?: 0
        // 上面的分类
        mBinding.indicatorTop.let {
            val arr = resources.getStringArray(R.array.category_text)
            val arr2 = parseTabs(arr)
            val commonNavigator = CommonNavigator(it.context)
            commonNavigator.isAdjustMode = false
            val indicatorHelper = IndicatorHelper()
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return arr2.size()
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView: ColorTransitionPagerTitleView = object : ColorTransitionPagerTitleView(context) {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // The bound view's id decides which field is set. The view with id
                            // R.id.indicator sets sortType, and any other view sets filter. The
                            // value is the tab's key, not its position: index 1 of a row keyed 0
                            // and 3 gives 3.
                            if (it.id == R.id.indicator) {
                                vm.sortType = arr2.keyAt(index)
                            } else {
                                vm.filter = arr2.keyAt(index)
                            }
                        }
                    }
                    colorTransitionPagerTitleView.text = arr2.valueAt(index)
                    colorTransitionPagerTitleView.setSelectedColor(0xff151d2f.toInt())
                    colorTransitionPagerTitleView.setNormalColor(0xff999999.toInt())
                    val dp10 = DensityUtil.dp(10f)
                    colorTransitionPagerTitleView.setPadding(dp10, dp10, dp10, dp10)
                    colorTransitionPagerTitleView.textSize = 16f
                    colorTransitionPagerTitleView.setTypeface(null, Typeface.BOLD)
                    // The click listener shares this row's indicatorHelper and gets the tab index.
                    // It is passed 0 here and 1 in the lower row.
                    colorTransitionPagerTitleView.setOnClickListener(
                        CategoryClickListener(
                            indicatorHelper,
                            index,
                            this@CategoryBookFragment,
                            0
                        )
                    )
                    return colorTransitionPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.lineHeight = DensityUtil.dp(3f).toFloat()
                    linePagerIndicator.lineWidth = DensityUtil.dp(80f).toFloat()
                    linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                    linePagerIndicator.setColors(Color.parseColor("#ff151D2F"))
                    return linePagerIndicator
                }

                override fun getTitleWeight(context: Context, index: Int): Float {
                    // The first tab gets weight 1.0 and every other tab gets 1.3.
                    return if (index == 0) 1.0f else 1.3f
                }
            }
            it.navigator = commonNavigator
            // Registering the indicator with the helper links it to the click listeners built
            // above, which hold the same helper.
            indicatorHelper.indicators.add(it)
        }

        // 下面的分类
        mBinding.indicator.let {
            val arr = resources.getStringArray(R.array.category_text2)
            val arr2 = parseTabs(arr)
            val commonNavigator = CommonNavigator(it.context)
            val indicatorHelper = IndicatorHelper()
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return arr2.size()
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val categoryBookTitleView: CategoryBookTitleView = object : CategoryBookTitleView(
                        context
                    ) {
                        override fun onSelected(index: Int, totalCount: Int) {
                            if (it.id == R.id.indicator) {
                                vm.sortType = arr2.keyAt(index)
                            } else {
                                vm.filter = arr2.keyAt(index)
                            }
                        }
                    }
                    categoryBookTitleView.minWidth = DensityUtil.dp(85f)
                    categoryBookTitleView.text = arr2.valueAt(index)
                    categoryBookTitleView.setSelectedColor(0xff7093ed.toInt())
                    categoryBookTitleView.setNormalColor(0xff999999.toInt())
                    categoryBookTitleView.text = arr2.valueAt(index)
                    categoryBookTitleView.gravity = Gravity.CENTER
                    val dp15 = DensityUtil.dp(15f)
                    val dp8 = DensityUtil.dp(8f)
                    categoryBookTitleView.setPadding(dp15, dp8, dp15, dp8)
                    categoryBookTitleView.textSize = 14f
                    categoryBookTitleView.setTypeface(null, Typeface.BOLD)
                    categoryBookTitleView.setOnClickListener(
                        CategoryClickListener(
                            indicatorHelper,
                            index,
                            this@CategoryBookFragment,
                            1
                        )
                    )
                    return categoryBookTitleView
                }

                // The line indicator is zero-sized, so this row marks the selected tab only
                // through the title colors.
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = 0f
                        lineWidth = 0f
                    }
                }
            }
            it.navigator = commonNavigator
            // 分割线
            val titleContainer = commonNavigator.titleContainer
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerDrawable = SpacerDrawable()
            indicatorHelper.indicators.add(it)
        }
        // Runs once, after both rows are set up and the category id is in place.
        vm.loadBooks()
    }
    companion object {
        const val defaultPosition = 0
    }
}
