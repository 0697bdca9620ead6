// Stand-in for ExoPlayer's MediaLoadData (relocated; not on the build's class path): what kind of
// data a load fetched, and for which track.
package source;

public final class LoadData {
    public final int dataType;
    public final int trackType;

    public LoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
