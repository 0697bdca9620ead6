/*
 * Shows video purchase history. VideoExpenseViewModel is imported under the alias
 * VideoPurchaseHistoryViewModel, and the layout gets that view model, a click proxy and a
 * HistoryAdapter before processLogic asks it to load the history.
 */
package com.garrivio.novelenders.ui.history

import app.databinding.VideoPurchaseHistoryBinding
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import history.HistoryAdapter
import history.VideoExpenseViewModel as VideoPurchaseHistoryViewModel

class VideoPurchaseHistoryFragment : BaseFragment<VideoPurchaseHistoryBinding, VideoPurchaseHistoryViewModel>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_video_history, BR.vm)
            .addBindingParam(BR.clickProxy, VideoPurchaseHistoryHandler())
            .addBindingParam(BR.adapter, HistoryAdapter())
    }

    override fun processLogic() {
        vm.loadHistory()
    }

    override fun initListeners() {
    }


    /**
     * Inner, so any click method added for the layout's clickProxy can use the fragment's state;
     * it is empty for now.
     */
    inner class VideoPurchaseHistoryHandler {

    }
}
