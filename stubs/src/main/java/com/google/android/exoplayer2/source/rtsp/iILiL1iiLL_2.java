// Stand-in for ExoPlayer's RTSP media period (exoplayer-rtsp 2.14.x, shipped renamed), which is
// not on the build's class path: the client, whether interleaved channels were set up, and the
// step that goes on once a track's transport is known.
package com.google.android.exoplayer2.source.rtsp;

public class iILiL1iiLL_2 {
    public final Ii1ilIIl1ll_2 IILlLlLI;
    /** True once a track uses an interleaved channel. */
    public boolean ILil1IIlli1;
    /** Tracks whose transport is still awaited. */
    public int pendingTracks;

    public iILiL1iiLL_2(Ii1ilIIl1ll_2 client, int trackCount) {
        this.IILlLlLI = client;
        this.pendingTracks = trackCount;
    }

    /** One track's transport is known; counts down the tracks still awaited. */
    public void iILiL1iiLL() {
        if (pendingTracks > 0) {
            pendingTracks--;
        }
    }

    /** Listener of one track's setup: the method that set it up. */
    public static final class ILIilLLlIi1L_2 {
        public final iILiL1iiLL_2 outer;
        public String ILLllIiili;

        public ILIilLLlIi1L_2(iILiL1iiLL_2 outer) {
            this.outer = outer;
        }
    }
}
