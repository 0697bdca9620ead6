// Stand-in for the Facebook SDK's crash shield (relocated by the app's shrinker to this package).
// Code guarded by it reports a throwable for the object (or class) it ran for; from then on that
// object counts as crashing and the guarded code skips it.
package errors;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ErrorReporter {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ErrorReporter() {
    }

    /** Whether guarded code already failed for this object. */
    public static boolean isCrashing(Object owner) {
        return owner != null && crashing.contains(owner);
    }

    /** Records that guarded code failed for this object. */
    public static void handleThrowable(Throwable throwable, Object owner) {
        if (owner == null) {
            return;
        }
        crashing.add(owner);
        Log.w("ErrorReporter", "guarded code failed for " + owner, throwable);
    }

    /** Same as {@link #isCrashing(Object)}. */
    public static boolean isSuppressed(Object owner) {
        return isCrashing(owner);
    }

    /** Same as {@link #handleThrowable(Throwable, Object)}. */
    public static void report(Throwable throwable, Object owner) {
        handleThrowable(throwable, owner);
    }
}
