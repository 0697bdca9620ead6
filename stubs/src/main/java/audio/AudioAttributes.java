// Stand-in for ExoPlayer's AudioAttributes (relocated; not on the build's class path).
package audio;

public class AudioAttributes {
}
