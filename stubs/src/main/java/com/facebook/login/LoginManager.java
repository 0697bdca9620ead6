// Stand-in for the Facebook SDK (facebook-login). It contacts no Facebook service and opens no
// screen: a login asked for through its contract comes back at once with this device's user (an id
// made once and kept in the app's own preferences), and that user's profile
// becomes the current one.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {
    /** The request code of Facebook login results. */
    public static final int LOGIN_REQUEST_CODE = 64206;

    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_PERMISSIONS = "permissions";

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

    /** Login results that reach the callback manager under the login request code go to the callback (see deliver). */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                deliver(resultCode, data, callback);
                return true;
            }
        });
    }

    /** Hands one login result to the callback (none when null). Always counts the result as handled. */
    public boolean onActivityResult(int resultCode, Intent data, @Nullable FacebookCallback<LoginResult> callback) {
        if (callback != null) {
            deliver(resultCode, data, callback);
        }
        return true;
    }

    /** A result carrying a user as onSuccess, a cancelled one as onCancel, any other as onError. */
    private static void deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_USER_ID) != null) {
            callback.onSuccess(new LoginResult(new HashSet<>(data.getStringArrayListExtra(EXTRA_PERMISSIONS))));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Facebook login failed"));
        }
    }

    /** The login of this device's user: its id and the permissions asked for. */
    private static Intent logIn(Context context, Collection<String> permissions) {
        SharedPreferences prefs = context.getSharedPreferences("facebook_login", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user_id", userId).apply();
        }
        return new Intent()
                .putExtra(EXTRA_USER_ID, userId)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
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
                // No login screen: the login is answered at once, and its user's profile then becomes current.
                Intent data = logIn(context, permissions);
                CallbackManager.ActivityResultParameters result =
                        new CallbackManager.ActivityResultParameters(LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
                if (callbackManager != null) {
                    callbackManager.onActivityResult(result.requestCode, result.resultCode, result.data);
                }
                String userId = data.getStringExtra(EXTRA_USER_ID);
                Profile.setCurrentProfile(new Profile(userId, "Facebook user " + userId.substring(0, 6), null));
                return new SynchronousResult<>(result);
            }

            @Override
            public CallbackManager.ActivityResultParameters parseResult(int resultCode, @Nullable Intent intent) {
                return new CallbackManager.ActivityResultParameters(LOGIN_REQUEST_CODE, resultCode, intent);
            }
        };
    }
}
