/*
 * Adapts a LoginManager to the callback interface by forwarding activity results to it.
 */
package app.dispatch3;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

public final class ResultListener implements CallbackManagerImpl.Callback {
    public final LoginManager owner;

    public ResultListener(LoginManager owner) {
        this.owner = owner;
    }

    /**
     * Forwards the request code and data to the owner and always reports the result as handled.
     */
    @Override
    public final boolean onActivityResult(int requestCode, Intent data) {
        LoginManager owner = this.owner;
        {
            // the third argument takes its default value
            owner.onActivityResult(requestCode, data, null);
            return true;
        }
    }
}
