/*
 * Declares a fragment that inflates fragment_test through data binding and exposes its
 * BaseViewModel as the vm variable.
 */
package com.garrivio.novelenders.ui.test

import com.garrivio.novelenders.BR
import app.databinding.SimpleTextBinding
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.DataBindingConfig

class TestFragment : BaseFragment<SimpleTextBinding,BaseViewModel>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_test, BR.vm)
    }

    /**
     * Both hooks are left empty, so no listeners are attached and no logic runs here.
     */
    override fun initListeners() {

    }

    override fun processLogic() {

    }

}
