// Stand-in for ExoPlayer's Player interface (relocated; not on the build's class path): only its
// set of available commands is passed around by the app's code.
package player;

public interface Player {
    final class Commands {
    }
}
