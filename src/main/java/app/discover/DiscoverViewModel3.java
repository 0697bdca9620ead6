/*
 * Holds discover-screen state as LiveData: a public loading flag, a banner holder kept private,
 * and SingleLiveEvent fields for the tab list and refresh requests.
 */
package app.discover;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.TabBean;

import java.util.List;

public class DiscoverViewModel3 extends BaseViewModel {
    public final MutableLiveData<Boolean> loading=new MutableLiveData<>();
    private final MutableLiveData<Object> banners=new MutableLiveData<>();
    public final SingleLiveEvent<List<TabBean>> tabsEvent=new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> refreshEvent=new SingleLiveEvent<>();

}
