/*
 * Wraps an advertising-info object and, when called, asks it through ReflectionUtil for
 * isLimitAdTrackingEnabled, returning the inverse as a Boolean. It returns null when that call
 * yields null or throws anything, because every Throwable is swallowed.
 */
package com.adjust.sdk;

import android.content.Context;

import java.util.concurrent.Callable;

public final class AdTrackingLimitCallable implements Callable<Object> {
    public final Object adInfo;

    public AdTrackingLimitCallable(Context context, Object adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public Object call() throws Exception {
        Object adInfo = this.adInfo;
        Boolean adTrackingEnabled = null;
        try {
            Boolean limitAdTrackingEnabled = (Boolean) ReflectionUtil.callMethod(adInfo, "isLimitAdTrackingEnabled", null);
            if (limitAdTrackingEnabled != null) {
                // Inverted because the source reports limiting: a limit value of true gives false
                // here.
                adTrackingEnabled = !limitAdTrackingEnabled;
            }
        } catch (Throwable ignore) {
        }
        return adTrackingEnabled;
    }
}
