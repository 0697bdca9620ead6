package com.adjust.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The attribution client's own thread: its tasks run one after another, in order. */
public final class I1LiiLiLiL_2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "attribution");
        thread.setDaemon(true);
        return thread;
    });

    private I1LiiLiLiL_2() {
    }

    public static void iLiiiILLIIil(Runnable task) {
        EXECUTOR.execute(task);
    }
}
