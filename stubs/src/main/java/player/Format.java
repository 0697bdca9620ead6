// Stand-in for ExoPlayer's Format (relocated; not on the build's class path): the size of a video
// track, -1 where unknown.
package player;

public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
