// Stand-in for a relocated Firebase completion callback (not on the build's class path): told
// when the work ends, with its error if it failed.
package dispatch;

public final class Completion {
    private Completion() {
    }

    public interface Listener {
        void onFinished(Exception error);
    }
}
