// Stand-in for play-services-basement's GooglePlayServicesNotAvailableException: what the Google
// Play services stand-ins raise, since there are no Google Play services here.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services not available (" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
