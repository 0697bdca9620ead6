// Stand-in for Firebase Messaging's executors (relocated; not on the build's class path).
package messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MessagingExecutors {
    private MessagingExecutors() {
    }

    public static final Executor DEFAULT = Executors.newSingleThreadExecutor();
}
