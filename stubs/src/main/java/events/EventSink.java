// Stand-in for the media player's event sink (relocated; not on the build's class path): takes
// stored events to deliver.
package events;

public interface EventSink {
    void deliver(Event event);

    interface Event {
    }
}
