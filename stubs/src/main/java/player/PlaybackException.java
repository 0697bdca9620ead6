// Stand-in for ExoPlayer's PlaybackException (relocated; not on the build's class path).
package player;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
