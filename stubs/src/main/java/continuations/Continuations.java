// Stand-in for Firebase Messaging's continuation that maps a service bind to its result code
// (relocated; not on the build's class path): a bind that went through gives -1 (handled).
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class Continuations {
    private Continuations() {
    }

    public static final Continuation<Void, Integer> BIND_RESULT = new Continuation<Void, Integer>() {
        @Override
        public Integer then(Task<Void> task) {
            return -1;
        }
    };
}
