// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
package com.facebook;

public class FacebookRequestError {
    public final int errorCode;
    public final String errorMessage;

    public FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "{HttpStatus: -1, errorCode: " + errorCode + ", errorMessage: " + errorMessage + "}";
    }
}
