package intents;

import android.content.Intent;

/** Handles an intent delivered to it. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
