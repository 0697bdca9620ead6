// Stand-in for the Google data transport's synchronization guard block (relocated; not on the
// build's class path): work run while the event store is locked.
package transport;

public interface CriticalSection {
    Object execute();
}
