package work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued work items on an executor, at most {@code maxConcurrent} at a time; an item that
 * finishes lets the next waiting one start.
 */
public final class WorkQueue {
    private final Executor executor;
    private final int maxConcurrent;
    private final ArrayDeque<WorkItem> waiting = new ArrayDeque<>();
    private int running;

    public WorkQueue(Executor executor, int maxConcurrent) {
        this.executor = executor;
        this.maxConcurrent = maxConcurrent;
    }

    /** Queues the callback; it runs when a slot is free. */
    public WorkItem addItem(Runnable callback) {
        WorkItem item = new WorkItem(callback);
        synchronized (this) {
            waiting.add(item);
        }
        startNext(null);
        return item;
    }

    private void startNext(WorkItem finished) {
        WorkItem next = null;
        synchronized (this) {
            if (finished != null) {
                running--;
            }
            if (running < maxConcurrent && !waiting.isEmpty()) {
                next = waiting.poll();
                running++;
            }
        }
        if (next != null) {
            executor.execute(new androidx.constraintlayout.helper.widget.TaskCodeRunnable(next));
        }
    }

    /** One queued piece of work. */
    public final class WorkItem {
        private final Runnable callback;

        WorkItem(Runnable callback) {
            this.callback = callback;
        }

        /** Runs the callback, then frees its slot for the next item. */
        public void process() {
            try {
                callback.run();
            } finally {
                startNext(this);
            }
        }
    }
}
