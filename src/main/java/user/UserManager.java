package user;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;

import app.viewmodel.AppViewModel;

/**
 * Loads the user kept on disk at start-up and hands it to the app view model, so that screens
 * observing the user see it from the start.
 */
public final class UserManager {
    private UserManager() {
    }

    public static void init() {
        User user = User.getDiskCache();
        if (user != null && AppContext.getApp() instanceof ViewModelStoreOwner) {
            new ViewModelProvider((ViewModelStoreOwner) AppContext.getApp())
                    .get(AppViewModel.class).userLiveData.postValue(user);
        }
    }
}
