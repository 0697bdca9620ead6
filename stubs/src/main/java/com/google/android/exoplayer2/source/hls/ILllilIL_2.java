// Stand-in for ExoPlayer's HLS playlist tracker (exoplayer-hls 2.14.x, shipped renamed), which is
// not on the build's class path: only a playlist's bundle with its delayed load, which the app
// posts as a task.
package com.google.android.exoplayer2.source.hls;

public class ILllilIL_2 {
    /** One playlist's state: whether a load is waiting and how many loads were started. */
    public static final class iII1lliI1LL1_2 {
        public boolean loadPending;
        public int loadsStarted;

        /** The delayed load is due: it is no longer pending and starts now. */
        public void IiL1iILi() {
            loadPending = false;
            loadsStarted++;
        }
    }
}
