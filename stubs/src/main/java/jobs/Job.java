// Stand-in for a relocated library job (not on the build's class path): the listener told when a
// job ends, with its error if it failed.
package jobs;

public final class Job {
    private Job() {
    }

    public interface Listener {
        void onFinished(Exception error);
    }
}
