/*
 * Bridges Facebook's callback manager to LoginManager: each activity result it receives is passed
 * on, with its request code, to the stored LoginManager along with the stored login callback, and
 * LoginManager then reports the login outcome to that callback.
 */
package app.dispatch3;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import ui.statusbar.Intrinsics;

public final class ResultForwarder implements CallbackManagerImpl.Callback {

    public final LoginManager service;
    public final FacebookCallback<LoginResult> callback;

    public ResultForwarder(LoginManager service, FacebookCallback<LoginResult> callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final boolean onActivityResult(int requestCode, Intent data) {
        LoginManager service = this.service;
        FacebookCallback<LoginResult> callback = this.callback;

        Intrinsics.checkNotNullParameter(service, "this$0");
        service.onActivityResult(requestCode, data, callback);
        // Reports every result as handled, whatever LoginManager did with it.
        return true;
    }
}
