// Stand-in for the media player's playback state snapshot (relocated; not on the build's class
// path): handed as is to the player's listeners.
package playback;

public final class PlaybackInfo {
}
