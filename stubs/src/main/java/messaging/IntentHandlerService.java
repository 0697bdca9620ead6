// Stand-in for Firebase Messaging's intent-handling service (relocated; not on the build's class
// path): an intent it is given is handed to its handler.
package messaging;

import android.content.Intent;

public abstract class IntentHandlerService {
    /** Flags of the pending intents it makes. */
    public static int flags = android.app.PendingIntent.FLAG_IMMUTABLE;

    public abstract void handleIntent(Intent intent);
}
