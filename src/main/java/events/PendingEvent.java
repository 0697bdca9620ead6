package events;

/** An event waiting to be delivered to its callback; a cancelled one is dropped. */
public class PendingEvent {
    public volatile boolean cancelled;
    public final Callback callback;

    public PendingEvent(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onEvent(PendingEvent event);
    }
}
