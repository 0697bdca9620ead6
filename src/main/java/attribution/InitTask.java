/*
 * Starts the handler, takes the waiting calls out of PreLaunchActions, hands over a push token
 * found in the preferences, then replays the waiting calls in the order they were queued.
 */
package attribution;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Starts the attribution handler on the attribution thread, then runs the calls made before it. */
public final class InitTask implements Runnable {
    public final AttributionInstance instance;
    public final Context context;

    public InitTask(AttributionInstance instance, Context context) {
        this.instance = instance;
        this.context = context;
    }

    @Override
    public void run() {
        AttributionHandler handler = instance.handler;
        // With no handler there is nothing to start, and the queued calls stay where they are.
        if (handler == null) {
            return;
        }
        handler.start(context);
        List<PreLaunchActions.AttributionTask> waiting;
        // The list is copied and cleared under its lock, and the tasks then run outside it.
        synchronized (instance.preLaunchActions) {
            waiting = new ArrayList<>(instance.preLaunchActions.actions);
            instance.preLaunchActions.actions.clear();
        }
        String savedToken = context.getSharedPreferences(AttributionHandler.PREFS, Context.MODE_PRIVATE)
                .getString(AttributionHandler.KEY_PUSH_TOKEN, null);
        if (savedToken != null) {
            // true marks the token as already in the preferences, so setPushToken does not write
            // it again.
            handler.setPushToken(savedToken, true);
        }
        for (PreLaunchActions.AttributionTask task : waiting) {
            task.run(handler);
        }
    }
}
