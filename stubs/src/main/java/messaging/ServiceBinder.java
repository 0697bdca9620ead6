// Stand-in for Firebase Messaging's service binder (relocated; not on the build's class path):
// there is no messaging service to bind to, so the bind task fails at once.
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static Task<Void> bindToService(Context context, Intent intent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("no messaging service to bind for " + intent.getAction()));
        return source.getTask();
    }
}
