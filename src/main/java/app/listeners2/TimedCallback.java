/*
 * Delivers one progress update by passing the two stored values to the owner's onProgress. The
 * owner must implement GraphRequest.OnProgressCallback, or run() fails on the cast.
 */
package app.listeners2;

public final class TimedCallback implements Runnable {
    public final com.facebook.GraphRequest.Callback owner;
    public final long firstValue;
    public final long secondValue;

    public TimedCallback(com.facebook.GraphRequest.Callback owner, long firstValue, long secondValue) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        ((com.facebook.GraphRequest.OnProgressCallback) this.owner).onProgress(this.firstValue, this.secondValue);
    }
}
