// Stand-in for the media player's time source (relocated; not on the build's class path): maps a
// time of one clock onto another.
package media;

public final class TimeSource {
    private TimeSource() {
    }

    public interface Mapper {
        long mapTime(long time);
    }
}
