package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.SystemInfoBean;
import com.garrivio.novelenders.pojo.UpdateInfoBean;

/**
 * The state of the settings and about pages: their option rows, the version line, the app info
 * and an update found for the app. The pages and their layouts name some of these under other
 * names; each such name is the same LiveData.
 */
public class SettingViewModel extends BaseViewModel {
    /** An update the server offers; the pages show the update dialog or a "no update" toast. */
    public final MutableLiveData<UpdateInfoBean> updateInfo = new MutableLiveData<>();
    /** The option rows of the page. */
    public final MutableLiveData<AdapterDataEntity> optionData = new MutableLiveData<>();
    public final MutableLiveData<AdapterDataEntity> settingsListState = optionData;
    public final MutableLiveData<AdapterDataEntity> options = optionData;
    public final MutableLiveData<AdapterDataEntity> resultData = optionData;
    /** The line with the app name, version name and version code. */
    public final MutableLiveData<String> versionText = new MutableLiveData<>();
    public final MutableLiveData<String> settingsTitle = versionText;
    /** The app name and version shown on the about page. */
    public final MutableLiveData<SystemInfoBean> systemInfo = new MutableLiveData<>();
}
