package fblogin;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.garrivio.novelenders.utils.ToastUtils;

/**
 * The Facebook login button's callback on the profile screen. A finished login is only logged:
 * the app signs in once the new Facebook profile arrives (ProfileLoginObserver). A failed login
 * shows the same message as a failed Google sign-in.
 */
public class LoginCallback implements FacebookCallback<LoginResult> {
    @Override
    public void onSuccess(LoginResult result) {
        Log.d("fbLogin", "login success");
    }

    @Override
    public void onCancel() {
        Log.d("fbLogin", "login cancelled");
    }

    @Override
    public void onError(FacebookException error) {
        ToastUtils.show("Sorry, login failed.");
    }
}
