package attribution;

import android.content.Context;

/**
 * Writes a new push token to the attribution client's preferences, so that it is known even when
 * the client starts later; InitTask hands it over then.
 */
public final class SavePushTokenTask implements Runnable {
    public final AttributionInstance client;
    public final Context context;
    public final String token;

    public SavePushTokenTask(AttributionInstance client, Context context, String token) {
        this.client = client;
        this.context = context;
        this.token = token;
    }

    @Override
    public void run() {
        context.getApplicationContext()
                .getSharedPreferences(AttributionHandler.PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(AttributionHandler.KEY_PUSH_TOKEN, token)
                .apply();
    }
}
