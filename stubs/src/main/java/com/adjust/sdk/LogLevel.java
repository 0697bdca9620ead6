// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android 4.x), only the calls the app makes
// into the SDK itself. The attribution client is the app's own (attribution.*, reached through
// com.adjust.sdk.ILIilLLlIi1L_2); nothing here contacts Adjust.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT), SUPPRESS(8);

    /** The android.util.Log priority this level lets through. */
    public final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }
}
