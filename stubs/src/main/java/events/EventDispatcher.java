// Stand-in for a relocated library event dispatcher (not on the build's class path): listeners of
// the events it sends.
package events;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public interface Listener {
        void onEvent(Event event);
    }
}
