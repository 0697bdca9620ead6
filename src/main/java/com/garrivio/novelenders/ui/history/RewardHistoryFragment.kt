/*
 * Shows the reward history list. The layout is bound to the view model, a RewardHistoryHandler
 * click proxy and a fresh HistoryAdapter, and processLogic triggers the load.
 */
package com.garrivio.novelenders.ui.history

import app.databinding.GiftHistoryBinding
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import history.GiftHistoryViewModel
import history.HistoryAdapter

class RewardHistoryFragment : BaseFragment<GiftHistoryBinding, GiftHistoryViewModel>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_reward_history, BR.vm)
            .addBindingParam(BR.clickProxy, RewardHistoryHandler())
            .addBindingParam(BR.adapter, HistoryAdapter())
    }

    override fun processLogic() {
        vm.loadHistory()
    }

    override fun initListeners() {
    }

    /**
     * Inner, so handler methods bound as clickProxy could reach the fragment; it has no members
     * yet.
     */
    inner class RewardHistoryHandler {

    }
}
