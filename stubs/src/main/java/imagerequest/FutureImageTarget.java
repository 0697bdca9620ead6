// Stand-in for Glide's RequestFutureTarget (relocated by the app's shrinker to package
// "imagerequest"): a target that can be waited on for the loaded image.
package imagerequest;

import android.graphics.drawable.Drawable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import target.ImageTarget;
import transition.Transition2;

/**
 * Blocks in get until a loaded image, a failure or a cancel marks it done, then returns the image
 * or throws; unlike Glide, get here does not refuse the main thread, and a failure carries a fixed
 * message, not the load's own exception.
 */
public class FutureImageTarget<R> extends ImageTarget implements Future<R> {
    public final int width;
    public final int height;
    private R resource;
    private boolean done;
    private boolean failed;
    private boolean cancelled;

    public FutureImageTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized void onResourceReady(Object resource, Transition2 transition) {
        this.resource = (R) resource;
        done = true;
        notifyAll();
    }

    @Override
    public synchronized void onLoadFailed(Drawable errorDrawable) {
        failed = true;
        done = true;
        notifyAll();
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        cancelled = true;
        done = true;
        notifyAll();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            return get(0, null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public synchronized R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (unit == null) {
            while (!done) {
                wait();
            }
        } else if (!done) {
            long end = System.currentTimeMillis() + unit.toMillis(timeout);
            long left;
            while (!done && (left = end - System.currentTimeMillis()) > 0) {
                wait(left);
            }
            if (!done) {
                throw new TimeoutException();
            }
        }
        if (cancelled) {
            throw new java.util.concurrent.CancellationException();
        }
        if (failed) {
            throw new ExecutionException(new imageload.ImageLoadException("Failed to load resource"));
        }
        return resource;
    }
}
