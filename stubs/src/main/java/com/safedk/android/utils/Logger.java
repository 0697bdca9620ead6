// Stand-in for SafeDK's Logger (code AppLovin's SafeDK build plugin injects into the app). It
// writes the SDK-monitoring trace lines to the debug log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
