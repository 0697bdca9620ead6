/*
 * Stateless observer that only writes a debug line under tag "userInfo" each time the observed
 * user changes.
 */
package topup;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.topup.TopupActivity;

public final class UserInfoObserver implements Observer {
    /**
     * One shared instance is enough because the observer holds no state.
     */
    public static final UserInfoObserver INSTANCE = new UserInfoObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        User user = (User) value;
        int i = TopupActivity.DEFAULT_INDEX;
        Log.d("userInfo", "topup observe user change");
    }
}
