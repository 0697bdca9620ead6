/*
 * Holds a single feedback entry in observable LiveData for a screen to display.
 */
package feedback;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.pojo.FeedbackBean;

public class FeedbackViewModel extends BaseViewModel {

    public MutableLiveData<FeedbackBean> feedback = new MutableLiveData<>();
}
