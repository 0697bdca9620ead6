// Stand-in for ExoPlayer's AnalyticsListener (relocated; not on the build's class path): the
// playback events the app's dispatch code forwards. Every callback is optional.
package analytics;

import android.util.SparseArray;

import java.util.List;

import audio.AudioAttributes;
import metadata.Metadata;
import player.DeviceInfo;
import player.MediaMetadata;
import player.PlaybackException;
import player.PlaybackParameters;
import player.Player;
import trackselection.TrackSelectionParameters;
import util.FlagSet;
import video.VideoSize;

public interface AnalyticsListener {
    /** When an event happened: the real time and the window it belongs to. */
    final class EventTime {
        /**
         * ExoPlayer's EventTime also carries the timeline, media period and playback positions;
         * this stub keeps only these two values.
         */
        public final long realtimeMs;
        public final int windowIndex;

        public EventTime(long realtimeMs, int windowIndex) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
        }
    }

    /** The events of one round, with their times. */
    final class Events {
        /**
         * ExoPlayer keeps these private behind contains, size and get; this stub exposes them only
         * as public fields.
         */
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }

    default void onEvents(Player player, Events events) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onPlayerError(EventTime eventTime, PlaybackException error) {
    }

    default void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    }

    default void onCues(EventTime eventTime, List cues) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onVideoDimensionsChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
    }
}
