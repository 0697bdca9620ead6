// Stand-in for ExoPlayer's ListenerSet (relocated; not on the build's class path): the event
// sent to each listener, and the call made after a round of events.
package util;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void onIterationFinished(Object listener, FlagSet flags);
    }
}
