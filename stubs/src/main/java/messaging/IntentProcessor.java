// Stand-in for Firebase Messaging's intent processing service (relocated; not on the build's
// class path): a finished intent releases its wake lock, if it holds one.
package messaging;

import android.content.Intent;

public interface IntentProcessor {
    void finishIntent(Intent intent);
}
