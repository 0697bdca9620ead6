/*
 * Holds a source and a DecoderStats so that a later run() can pass the stats to the object in the
 * source's iII1lliI1LL1 field. kind picks the callback: 0 calls iiIlIIIlII1L, and every other
 * value calls IiL1iILl.
 */
package WelbeFen;

import java.util.Objects;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 source;
    public final decoder.DecoderStats target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 dispatcher = source;
                decoder.DecoderStats decoderCounters = target;
                // Kind 0 throws NullPointerException for a null source before the counters are
                // locked.
                Objects.requireNonNull(dispatcher);
                // Synchronizes on the counters before they are reported.
                synchronized (decoderCounters) {
                }
                com.google.android.exoplayer2.video.IILlLlLL_2 videoRendererEventListener = dispatcher.iII1lliI1LL1;
                videoRendererEventListener.iiIlIIIlII1L(decoderCounters);
                return;
            }
            // Any kind but 0 lands here, for example 1 or -3, and a null source fails only at the
            // field read below.
            default: {
                com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 dispatcher = source;
                decoder.DecoderStats decoderCounters = target;
                com.google.android.exoplayer2.video.IILlLlLL_2 videoRendererEventListener = dispatcher.iII1lliI1LL1;
                videoRendererEventListener.IiL1iILl(decoderCounters);
                return;
            }
        }
    }

    public DeferredRunnable(com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 source, decoder.DecoderStats target, int i) {
        this.kind = i;
        this.source = source;
        this.target = target;
    }
}
