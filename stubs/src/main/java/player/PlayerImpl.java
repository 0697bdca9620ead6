// Stand-in for the media player's implementation (relocated; not on the build's class path): its
// current state, read by the callbacks that notify the listeners.
package player;

public class PlayerImpl {
    public int currentState;

    public static final class Callbacks {
        public final PlayerImpl outer;

        public Callbacks(PlayerImpl outer) {
            this.outer = outer;
        }
    }
}
