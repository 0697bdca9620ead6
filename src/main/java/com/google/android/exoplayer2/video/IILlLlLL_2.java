package com.google.android.exoplayer2.video;

import decoder.DecoderStats;
import decoder.ReuseEvaluation;

import player.TrackFormat;

/**
 * The app's listener of video renderer events (input format changed, decoder released, codec
 * error, renderer enabled and disabled with the decoder's counters), and the dispatcher that holds
 * one.
 */
public interface IILlLlLL_2 {
    void iII1lliI1LL1(String decoderName);

    void IllI11iIli(Exception videoCodecError);

    void iiIlIIIlII1L(DecoderStats counters);

    void IiL1iILl(DecoderStats counters);

    void iIlILlI(TrackFormat format);

    void iiL1lLIil1L1(TrackFormat format, ReuseEvaluation evaluation);

    /** Hands renderer events to its listener. */
    final class iiL1lLIil1L1_2 {
        public final IILlLlLL_2 iII1lliI1LL1;

        public iiL1lLIil1L1_2(IILlLlLL_2 listener) {
            this.iII1lliI1LL1 = listener;
        }
    }
}
