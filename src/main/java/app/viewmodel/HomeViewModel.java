/*
 * View model for the home screen with two outputs. optionsLiveData holds the option list for its
 * observers, and userEvent is fed by UserObserver with the fetched User.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.OptionBean;
import com.garrivio.novelenders.pojo.User;

public class HomeViewModel extends BaseViewModel {
    public final MutableLiveData<AdapterDataEntity<OptionBean>> optionsLiveData = new MutableLiveData<>();
    public final SingleLiveEvent<User> userEvent = new SingleLiveEvent<>();
}
