/*
 * Shows one feedback entry, passed in the fragment arguments under "feedback_bean", by posting it
 * into the view model's feedback live data that fragment_feedback_info binds to.
 */
package com.garrivio.novelenders.ui.feedback;

import com.garrivio.novelenders.BR;
import android.os.Bundle;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.FeedbackBean;

import app.databinding.SigninCenterBinding;
import feedback.FeedbackViewModel;

public class MyFeedbackInfoFragment extends BaseFragment<SigninCenterBinding, FeedbackViewModel> {
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_feedback_info, BR.vm);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void processLogic() {
        Bundle args = getArguments();
        // Without arguments nothing is posted, and the view model's feedback value stays as it
        // was.
        if (args != null) {
            FeedbackBean bean = args.getParcelable("feedback_bean");
            vm.feedback.postValue(bean);
        }
    }
}
