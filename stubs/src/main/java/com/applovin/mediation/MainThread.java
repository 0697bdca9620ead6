// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk 11.x). It contacts no ad server:
// every load reports a "no fill" error to its listener on the main thread, as MAX does when no
// network can serve an ad.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** Posts listener calls to the main thread, where MAX delivers them. */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
