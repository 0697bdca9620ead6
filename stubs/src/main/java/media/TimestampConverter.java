// Stand-in for the media player's timestamp converter (relocated; not on the build's class path).
package media;

public interface TimestampConverter {
    long convert(long time);
}
