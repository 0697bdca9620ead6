// Stand-in for a relocated library worker that batches queued jobs (not on the build's class
// path): jobs wait in pending until flush runs them, in the order they were queued.
package worker;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DispatchWorker {
    public final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public void flush() {
        Runnable job;
        while ((job = pending.poll()) != null) {
            job.run();
        }
    }
}
