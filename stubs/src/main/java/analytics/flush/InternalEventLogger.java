// Stand-in for the Facebook SDK's internal app events logger (relocated by the app's shrinker to
// package "analytics.flush"). It contacts no Facebook service: implicit events are only written
// to the log.
package analytics.flush;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class InternalEventLogger {
    private final String applicationId;

    /** applicationId null means the app id of the manifest; the access token is not used here. */
    public InternalEventLogger(Context context, String applicationId, Object accessToken) {
        this.applicationId = applicationId;
    }

    /** An event the SDK logs by itself (e.g. a button tap), with an optional value and parameters. */
    public void logImplicitly(String eventName, Double valueToSum, Bundle parameters) {
        if (eventName == null) {
            return;
        }
        Log.d("InternalEventLogger", "implicit event " + eventName + (valueToSum == null ? "" : " value " + valueToSum) + (parameters == null ? "" : " " + parameters) + (applicationId == null ? "" : " app " + applicationId));
    }
}
