// Stand-in for the data transport's log helper (relocated; not on the build's class path): writes
// to the Android log under the given tag.
package support;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debugFormat(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }
}
