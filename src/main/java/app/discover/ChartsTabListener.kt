/*
 * Reacts to a tab selection on the charts screen. It clears the current list, points the view
 * model at the chart for that tab, and starts loading it. It also shows the rank header only on
 * the first tab.
 */
package app.discover

import android.view.View
import app.databinding.ChartBindingBase as ChargeActivityBinding
import com.garrivio.novelenders.ui.discover.ChartsFragment
import com.garrivio.novelenders.widget.verticaltablayout.VerticalTabLayout
import com.garrivio.novelenders.widget.verticaltablayout.widget.TabView

class ChartsTabListener( val fragment: ChartsFragment) : VerticalTabLayout.OnTabSelectedListener {

    override fun onTabSelected(
        verticalTabLayout: TabView?,
        position: Int
    ) {
        val mBinding:ChargeActivityBinding? = fragment.mBinding as ChargeActivityBinding?
        if (mBinding != null) {
            val adapter = mBinding.adapter
            if (adapter != null) {
                // Emptying the adapter first keeps the previous tab's rows from showing while the
                // new request is running.
                adapter.setList(null)
            }
        }
        val vm = fragment.vm
        // Chart type is one less than the tab index, so tab 0 requests type -1 (the view model's
        // default) and tab 2 requests type 1.
        vm.chartType = position - 1
        vm.loadCharts()
        // The header (the rank's update date) is visible only on the first tab and hidden on every other.
        if (position == 0) {
            fragment.header.root.visibility = View.VISIBLE
        } else {
            fragment.header.root.visibility = View.GONE
        }
    }

    override fun onTabReselected(tabView: TabView?, position: Int) {
    }

}
