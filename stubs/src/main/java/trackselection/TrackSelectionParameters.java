// Stand-in for ExoPlayer's TrackSelectionParameters (relocated; not on the build's class path).
package trackselection;

public class TrackSelectionParameters {
}
