// Stand-in for the Facebook SDK's web login method handler (shipped renamed; not on the build's
// class path). There is no Facebook service: a returned code cannot be exchanged, so a result
// carrying one fails; the outcome is kept for the login screen to read.
package com.facebook.login;

import android.os.Bundle;

import app.dispatch3.LoginClient;
import errors.SdkException;

public class iiL1lLIil1L1_2 {
    public Bundle resultValues;
    public SdkException resultError;

    /** Exchanges an authorization code in the values, if any, for a token. */
    public Bundle Ii1iI1L1lL(LoginClient.Request request, Bundle values) {
        if (values.getString("code") != null) {
            throw new SdkException("No Facebook service to exchange the authorization code with");
        }
        return values;
    }

    /** The login ended: with the values, or with the error. */
    public void iII1LilI11(LoginClient.Request request, Bundle values, SdkException error) {
        resultValues = values;
        resultError = error;
    }
}
