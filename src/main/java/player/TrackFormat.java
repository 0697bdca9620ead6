package player;

/**
 * The format of a media track (what a renderer is handed when its input format changes).
 */
public final class TrackFormat {
}
