// Stand-in for ExoPlayer's MediaSource (relocated; not on the build's class path): the id of one
// period of the media.
package source;

public final class SourceInfo {
    private SourceInfo() {
    }

    public static final class PeriodId {
        public final Object periodUid;
        public final long windowSequenceNumber;

        public PeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
