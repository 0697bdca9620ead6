// Stand-in for the Google Mobile Ads SDK (play-services-ads). It contacts no ad server: every
// load reports "no fill" through the listener on the main thread, as the SDK does when it cannot
// serve an ad.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code reported when no ad could be served. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
