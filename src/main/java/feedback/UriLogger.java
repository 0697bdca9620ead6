/*
 * Appends a URI and separator to the caller's builder, then debug-logs the accumulated text.
 */
package feedback;

import android.net.Uri;
import android.util.Log;

public final class UriLogger {
    public static void appendAndLog(
            Uri uri, StringBuilder sb, String separator, String logTag) {
        sb.append(uri.toString());
        sb.append(separator);
        Log.d(logTag, sb.toString());
    }
}
