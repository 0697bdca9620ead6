// Stand-in for the data transport's event store (relocated; not on the build's class path): the
// clock it stamps its metrics uploads with.
package eventstore;

public final class EventStore {
    public final Clock clock;

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    public interface Clock {
        long getTime();
    }
}
