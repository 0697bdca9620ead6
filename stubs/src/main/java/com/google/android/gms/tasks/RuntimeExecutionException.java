// Stand-in for play-services-tasks (com.google.android.gms.tasks). A small Task that completes
// once, with listeners called on the main thread, as the library does by default.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
