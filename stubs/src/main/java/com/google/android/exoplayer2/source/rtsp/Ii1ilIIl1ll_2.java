// Stand-in for ExoPlayer's RTSP client (exoplayer-rtsp 2.14.x, shipped renamed), which is not on
// the build's class path: the message channel's data channels, by interleaved channel number.
package com.google.android.exoplayer2.source.rtsp;

import java.util.HashMap;
import java.util.Map;

public final class Ii1ilIIl1ll_2 {
    public final Channels i1il1il = new Channels();

    public static final class Channels {
        public final Map<Integer, IIL1LlILI_2.iII1lliI1LL1_2> iILiL1iiLL = new HashMap<>();
    }
}
