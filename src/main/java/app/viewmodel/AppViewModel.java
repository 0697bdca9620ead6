package app.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.adjust.sdk.AdjustAttribution;
import com.garrivio.novelenders.pojo.LimitFreeBean;
import com.garrivio.novelenders.pojo.OpenAdStatusBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.UserStatusBean;

/**
 * State shared by every screen, kept in the App's view model store. Screens name some of these
 * live data by more than one name; each name below is the same object as the one it points to.
 */
public class AppViewModel extends ViewModel {
    /** The install's attribution, posted by the attribution listener when it becomes known. */
    public final MutableLiveData<AdjustAttribution> userInfoEvent = new MutableLiveData<>();
    /** A deep link the attribution brought, posted by DeeplinkHandler. */
    public final MutableLiveData<Uri> noticeEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasNewMessage = new MutableLiveData<>();
    public final MutableLiveData<UserStatusBean> userStatus = new MutableLiveData<>();
    public final MutableLiveData<UserStatusBean> userUpdate = userStatus;
    public final MutableLiveData<LimitFreeBean> limitFree = new MutableLiveData<>();

    /** Which ads are switched on. */
    public final MutableLiveData<OpenAdStatusBean> openAdStatus = new MutableLiveData<>();
    public final MutableLiveData<OpenAdStatusBean> adStatus = openAdStatus;
    public final MutableLiveData<OpenAdStatusBean> globalEvent = openAdStatus;

    /** The signed-in user, posted whenever it is saved. */
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<User> user = userLiveData;
    public final MutableLiveData<User> userInfo = userLiveData;
    public final MutableLiveData<User> globalState = userLiveData;
    /** Its own live data: the mine tab loads the user when it changes, and that load posts userLiveData. */
    public final MutableLiveData<User> loginState = new MutableLiveData<>();
    /** Whether a sign-in has happened; the shelf shows its sign-in state from it. */
    public final MutableLiveData<Boolean> loginEvent = new MutableLiveData<>();

    public AppViewModel() {
    }
}
