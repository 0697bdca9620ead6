/*
 * A Runnable that ignores its fragment argument and does nothing when run.
 */
package app.discover;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(DiscoverFragment2 fragment) {
    }

    @Override
    public void run() {
        return;
    }
}
