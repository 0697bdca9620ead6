/*
 * Shows a tabbed list of chart entries. The data-binding config hands the layout a ChartsAdapter
 * as its adapter variable, and initListeners reads that same adapter back through mBinding to set
 * its item click handler, turn on its empty view and add a header. Tab labels come from the
 * charts_text string array, tab events go to ChartsTabListener, and collectTitle on
 * ChartsHeaderUpdate runs in a lifecycle coroutine. The first load waits until the fragment first
 * becomes visible.
 */
package com.garrivio.novelenders.ui.discover

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.ChartsBean
import app.databinding.ChartBindingBase
import app.databinding.ChartItemBinding2 as ChartItemBinding
import app.databinding.LabelBinding
import app.discover.CategoryTabProvider
import app.discover.ChartsHeaderUpdate
import app.discover.ChartsTabListener
import app.discover.ChartsViewModel
import app.dispatch.ActionDispatcher
import adapter.BaseRecyclerAdapter

class ChartsFragment : BaseFragment<ChartBindingBase, ChartsViewModel>() {
    companion object {
        const val defaultTab = 0
    }

    /**
     * Set only in initListeners; being lateinit, any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var header: LabelBinding

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_charts, BR.vm)
            .addBindingParam(BR.adapter, ChartsAdapter())

    override fun detectiveLightMode() = false

    override fun initListeners() {
        val tabs = resources.getStringArray(R.array.charts_text)

        // Each mBinding call is a safe call, so if the binding is null the tabs, listeners and
        // header are silently skipped.
        mBinding?.tabLayout?.setTabAdapter(CategoryTabProvider(tabs))
        mBinding?.tabLayout?.tabListeners?.add(ChartsTabListener(this))
        mBinding?.adapter?.onItemClickListener = ActionDispatcher(this)
        mBinding?.adapter?.isUseEmpty = true
        val inflater = LayoutInflater.from(mActivity)
        // Inflated with a null parent and attachToRoot false, so the header view has no parent
        // until addHeaderView places it in the list.
        header = DataBindingUtil.inflate(
            inflater,
            R.layout.item_charts_header,
            null,
            false
        )
        mBinding?.adapter?.addHeaderView(header.root)
        // launchWhenCreated suspends the collection while the lifecycle is below CREATED, and the
        // coroutine is cancelled together with lifecycleScope.
        lifecycleScope.launchWhenCreated { ChartsHeaderUpdate(this@ChartsFragment).collectTitle() }
        vm.chartType = -1
    }

    override fun processLogic() {

    }

    /**
     * Loading is deferred to first visibility, while processLogic stays empty, so charts are
     * fetched only when the user actually reaches this page.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        vm.loadCharts()
    }

    /**
     * Nested rather than inner, so an adapter instance keeps no reference to the fragment.
     */
    class ChartsAdapter : BaseRecyclerAdapter<ChartsBean, BaseDataBindingHolder<ChartItemBinding>>(R.layout.item_charts) {
        override fun convert(holder: BaseDataBindingHolder<ChartItemBinding>, item: ChartsBean) {
            holder.dataBinding?.setChartsBean(item)
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item's data.
            holder.dataBinding?.executePendingBindings()
        }
    }
}
