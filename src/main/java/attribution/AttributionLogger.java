/*
 * Filters the attribution client's messages by a level that starts at INFO.
 */
package attribution;

import android.util.Log;

import com.adjust.sdk.LogLevel;

/**
 * The attribution client's log. In the production environment only warnings and errors are
 * written, whatever level was asked for.
 */
public final class AttributionLogger {
    private static final String TAG = "Attribution";

    private LogLevel logLevel = LogLevel.INFO;

    public void setLogLevel(LogLevel level, boolean isProductionEnvironment) {
        // Levels compare by Android priority, where lower means more verbose: in production, DEBUG
        // or INFO is raised to WARN, and WARN or ERROR is kept.
        if (isProductionEnvironment && level.androidLogLevel < Log.WARN) {
            logLevel = LogLevel.WARN;
        } else {
            logLevel = level;
        }
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void error(String message) {
        // A message is written when the set level's priority is at or below the message's own:
        // with WARN set, error and warn are written and debug is dropped.
        if (logLevel.androidLogLevel <= Log.ERROR) {
            Log.e(TAG, message);
        }
    }

    public void warn(String message) {
        if (logLevel.androidLogLevel <= Log.WARN) {
            Log.w(TAG, message);
        }
    }

    public void debug(String message) {
        if (logLevel.androidLogLevel <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }
}
