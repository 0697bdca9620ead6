/*
 * Declares one callback receiving a frame's timing values, track format and optional MediaFormat.
 */
package WelbeFen;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import player.TrackFormat;

public interface FrameListener {
    void onFrame(long presentationTimeUs, long releaseTimeNs, TrackFormat format, @Nullable MediaFormat mediaFormat);
}
