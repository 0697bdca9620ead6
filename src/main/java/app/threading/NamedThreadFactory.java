/*
 * Creates threads named from a fixed prefix plus a counter, each running its task through a
 * TaskRunnable whose runTask calls it. The counter is passed in, so several factories sharing one
 * counter never hand out the same number.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {

    public final String prefix;
    public final AtomicLong counter;

    public NamedThreadFactory(String prefix, AtomicLong counter) {
        this.prefix = prefix;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable r) {
        Runnable task = new TaskRunnable() {
            @Override
            public void runTask() {
                r.run();
            }
        };
        // The default factory sets the thread group, non-daemon status and normal priority.
        Thread thread = Executors.defaultThreadFactory().newThread(task);
        // getAndIncrement returns the value before adding one, so with prefix "io-" and a counter
        // at 0 the names are "io-0", then "io-1".
        thread.setName(prefix + counter.getAndIncrement());
        return thread;
    }
}
