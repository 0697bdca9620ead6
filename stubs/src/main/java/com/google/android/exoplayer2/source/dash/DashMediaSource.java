// Stand-in for ExoPlayer's DASH media source (exoplayer-dash 2.14.x), which is not on the build's
// class path: only the manifest step the app posts, which counts the manifests taken in and
// whether another refresh was asked for.
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    /** Manifests processed so far. */
    public int processedManifests;
    /** Whether the last processed manifest asked for a refresh. */
    public boolean refreshScheduled;

    /** Processes the loaded manifest; {@code scheduleRefresh} says whether to plan the next load. */
    public void ILil1IIlli1(boolean scheduleRefresh) {
        processedManifests++;
        refreshScheduled = scheduleRefresh;
    }
}
