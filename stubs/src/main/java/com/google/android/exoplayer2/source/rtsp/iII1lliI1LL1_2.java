// Stand-in for ExoPlayer's RTSP media track loader (exoplayer-rtsp 2.14.x, shipped renamed), which
// is not on the build's class path: its interleaved channel number and the data channel it opened.
package com.google.android.exoplayer2.source.rtsp;

import androidx.annotation.Nullable;

public final class iII1lliI1LL1_2 {
    private final int channelNumber;
    @Nullable
    private final IIL1LlILI_2.iII1lliI1LL1_2 dataChannel;

    public iII1lliI1LL1_2(int channelNumber, @Nullable IIL1LlILI_2.iII1lliI1LL1_2 dataChannel) {
        this.channelNumber = channelNumber;
        this.dataChannel = dataChannel;
    }

    /** The data channel, or null when the track has none. */
    @Nullable
    public IIL1LlILI_2.iII1lliI1LL1_2 iILiL1iiLL() {
        return dataChannel;
    }

    /** The interleaved channel number. */
    public int IILlLlLL() {
        return channelNumber;
    }
}
