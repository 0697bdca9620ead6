package indexing;

import android.os.Handler;

/** Runs the view-indexing task on its handler after a delay; scheduling again restarts the delay. */
public final class ViewIndexer {
    private final Handler handler;
    private final Runnable indexTask;
    private final long delayMs;

    public ViewIndexer(Handler handler, Runnable indexTask, long delayMs) {
        this.handler = handler;
        this.indexTask = indexTask;
        this.delayMs = delayMs;
    }

    public void schedule() {
        handler.removeCallbacks(indexTask);
        handler.postDelayed(indexTask, delayMs);
    }
}
