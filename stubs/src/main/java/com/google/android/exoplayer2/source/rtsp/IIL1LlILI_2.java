// Stand-in for ExoPlayer's RTSP interleaved-data sender (exoplayer-rtsp 2.14.x, shipped renamed),
// which is not on the build's class path: the output stream frames are written to, the closed
// flag, and the channel's listener.
package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;

public final class IIL1LlILI_2 {
    /** True once the channel is closed. */
    public boolean iILi1llLi;
    /** The channel's listener, told of write failures while the channel is open. */
    public final ILLllIiili_2.iiL1lLIil1L1_2 Ii1ilIIl1ll;

    public IIL1LlILI_2(ILLllIiili_2.iiL1lLIil1L1_2 listener) {
        this.Ii1ilIIl1ll = listener;
    }

    /** The sender of one channel: its output stream. */
    public static final class Ii1ilIIl1ll_2 {
        public final IIL1LlILI_2 outer;
        public final OutputStream Ii1ilIIl1ll;

        public Ii1ilIIl1ll_2(IIL1LlILI_2 outer, OutputStream stream) {
            this.outer = outer;
            this.Ii1ilIIl1ll = stream;
        }
    }

    /** The data channel set up for one track. */
    public static final class iII1lliI1LL1_2 {
        public final int channel;

        public iII1lliI1LL1_2(int channel) {
            this.channel = channel;
        }
    }
}
