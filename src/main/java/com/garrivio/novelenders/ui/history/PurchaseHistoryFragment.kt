/*
 * Shows the purchase history list. The layout receives the view model, a PurchaseHistoryHandler as
 * clickProxy and a new HistoryAdapter, and processLogic then asks the view model to load the
 * purchase history.
 */
package com.garrivio.novelenders.ui.history

import androidx.lifecycle.lifecycleScope
import app.databinding.ListBinding
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import history.HistoryAdapter
import history.PurchaseHistoryViewModel
import kotlinx.coroutines.launch

class PurchaseHistoryFragment : BaseFragment<ListBinding, PurchaseHistoryViewModel>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_purchase_history, BR.vm)
            .addBindingParam(BR.clickProxy, PurchaseHistoryHandler())
            .addBindingParam(BR.adapter, HistoryAdapter())
    }

    override fun initListeners() {
        lifecycleScope.launch { }
    }

    override fun processLogic() {
        vm.loadPurchaseHistory()
    }

    /**
     * Inner, so any handler method added here can reach the fragment and its view model; for now
     * it has no members.
     */
    inner class PurchaseHistoryHandler {
    }
}
