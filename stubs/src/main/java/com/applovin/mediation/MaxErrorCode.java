// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk 11.x). It contacts no ad server:
// every load reports a "no fill" error to its listener on the main thread, as MAX does when no
// network can serve an ad.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }

    /** The error given to listeners when no ad could be served. */
    public static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }

            @Override
            public String toString() {
                return "MaxError{code=" + NO_FILL + ", message=No Fill}";
            }
        };
    }
}
