// Stand-in for the Facebook SDK (facebook-login). It contacts no Facebook service: a login asked
// for through its contract comes back at once as cancelled, and no screen is opened.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    /** The request code of Facebook login results. */
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Signs out of Facebook: the signed-in profile is dropped. */
    public void logOut() {
        Profile.setCurrentProfile(null);
    }

    /**
     * Login results that reach the callback manager under the login request code go to the
     * callback: a cancelled result as onCancel, any other as onError, since no Facebook login data
     * can come back here.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(new FacebookException("Facebook login is not available"));
                }
                return true;
            }
        });
    }

    /**
     * Hands one login result to the callback (none when null): a cancelled result as onCancel, any
     * other as onError, as in registerCallback. Always counts the result as handled.
     */
    public boolean onActivityResult(int resultCode, Intent data, @Nullable FacebookCallback<LoginResult> callback) {
        if (callback != null) {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Facebook login is not available"));
            }
        }
        return true;
    }

    public ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters> createLogInActivityResultContract(
            @Nullable final CallbackManager callbackManager, @Nullable String loggerId) {
        return new ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Collection<String> permissions) {
                return new Intent();
            }

            @Nullable
            @Override
            public SynchronousResult<CallbackManager.ActivityResultParameters> getSynchronousResult(@NonNull Context context, Collection<String> permissions) {
                // Facebook cannot be reached, so the login ends cancelled before any screen opens.
                CallbackManager.ActivityResultParameters result =
                        new CallbackManager.ActivityResultParameters(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
                if (callbackManager != null) {
                    callbackManager.onActivityResult(result.requestCode, result.resultCode, result.data);
                }
                return new SynchronousResult<>(result);
            }

            @Override
            public CallbackManager.ActivityResultParameters parseResult(int resultCode, @Nullable Intent intent) {
                return new CallbackManager.ActivityResultParameters(LOGIN_REQUEST_CODE, resultCode, intent);
            }
        };
    }
}
