// Stand-in for ExoPlayer's TrackGroup (relocated; not on the build's class path): the formats of
// one group of tracks.
package source;

import player.Format;

public final class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
