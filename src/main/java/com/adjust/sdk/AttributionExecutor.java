package com.adjust.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The attribution client's own thread: its tasks run one after another, in order. */
public final class AttributionExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "attribution");
        thread.setDaemon(true);
        return thread;
    });

    private AttributionExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
