// Stand-in for ExoPlayer's RTSP message channel (exoplayer-rtsp 2.14.x, shipped renamed), which is
// not on the build's class path: it holds the listener its received messages go to.
package com.google.android.exoplayer2.source.rtsp;

public final class ILLllIiili_2 {
    /** Where the channel's messages go. */
    public final iiL1lLIil1L1_2 ILLllIiili;

    public ILLllIiili_2(iiL1lLIil1L1_2 listener) {
        this.ILLllIiili = listener;
    }

    /** Listener of the channel's messages; the implementing class decides what a message does. */
    public interface iiL1lLIil1L1_2 {
    }
}
