// Stand-in for the Facebook SDK (facebook-core). It contacts no Facebook service.
package com.facebook;

/** A failure reported by the Facebook SDK. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
