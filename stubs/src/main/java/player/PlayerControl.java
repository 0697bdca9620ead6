// Stand-in for ExoPlayer's Player interface (relocated by the app's shrinker to package "player"):
// the player a control view drives. Only its track selection is used here.
package player;

import trackselection.TrackSelectionParameters;

public interface PlayerControl {
    TrackSelectionParameters getTrackParameters();

    void setTrackParameters(TrackSelectionParameters parameters);

    /** Told of the player's state and playback info changes. */
    interface Listener {
        void onStateChanged(int state);

        void onPlaybackInfoChanged(playback.PlaybackInfo playbackInfo);
    }
}
