package androidx.room;

import android.util.Log;

/** The app's outlined helper: finishes an error line and logs it under the tag. */
public final class ErrorLineLogger {
    private ErrorLineLogger() {
    }

    public static void finishAndLog(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.e(tag, builder.toString());
    }
}
