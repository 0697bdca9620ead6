// Stand-in for the Facebook SDK's internal logger (relocated), which is not on the build's class
// path: a message is written to the Android log under the SDK's tag and the behaviour's name.
package cacheutil;

import android.util.Log;

import listeners.CacheType;

public final class CacheLogger {
    public static final Logger Companion = new Logger();

    private CacheLogger() {
    }

    public static final class Logger {
        public void log(CacheType behavior, String tag, String message) {
            Log.d("FacebookSDK." + tag, behavior.name() + ": " + message);
        }
    }
}
