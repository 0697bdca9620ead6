package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.LanguageBean;

/**
 * The state of the language page: the languages the app offers, one row each. The page's layout
 * reads the same LiveData as listData.
 */
public class ListItemState extends BaseViewModel {
    public final MutableLiveData<AdapterDataEntity<LanguageBean>> languageList = new MutableLiveData<>();
    public final MutableLiveData<AdapterDataEntity<LanguageBean>> listData = languageList;
}
