// Stand-in for the Facebook SDK's native-app login method handler (relocated; not on the build's
// class path). There is no Facebook app or service: a returned code cannot be exchanged, so a
// result carrying one fails; the outcome is kept for the login screen to read.
package app.dispatch3;

import android.os.Bundle;

import errors.SdkException;

public class AppLoginHandler {
    public Bundle resultExtras;
    public String errorType;
    public String errorMessage;
    public String errorCode;

    /** Exchanges an authorization code in the extras, if any, for a token. */
    public Bundle Ii1iI1L1lL(LoginClient.Request request, Bundle extras) {
        if (extras.getString("code") != null) {
            throw new SdkException("No Facebook service to exchange the authorization code with");
        }
        return extras;
    }

    public void onResultOk(LoginClient.Request request, Bundle extras) {
        resultExtras = extras;
        errorType = null;
        errorMessage = null;
        errorCode = null;
    }

    public void onResultError(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
        resultExtras = null;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
