/*
 * Shows recharge history. The HistoryAdapter is kept in a field rather than only passed to the
 * binding, so initListeners can attach a SharedCallbackDispatcher to it as the item-child click
 * listener; processLogic then asks the view model to load the history.
 */
package com.garrivio.novelenders.ui.history

import androidx.room.SharedCallbackDispatcher
import app.databinding.BookInfoBinding
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import history.HistoryAdapter
import history.RechargeHistoryViewModel

class RechargeHistoryFragment : BaseFragment<BookInfoBinding, RechargeHistoryViewModel>() {
    companion object {
        const val defaultTab = 0
    }

    /**
     * Null until getDataBindingConfig runs; the safe call in initListeners attaches no listener
     * while the field is still null.
     */
    var adapter: HistoryAdapter? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = HistoryAdapter()
        return DataBindingConfig(R.layout.fragment_recharge_history, BR.vm)
            .addBindingParam(BR.adapter, adapter!!)
    }

    override fun processLogic() {
        vm.loadHistory()
    }

    override fun initListeners() {
        adapter?.setOnItemChildClickListener(SharedCallbackDispatcher(this))
    }
}
