package decoder;

import player.TrackFormat;

/**
 * Whether a decoder could be kept when the input format changed from oldFormat to newFormat.
 */
public final class ReuseEvaluation {
    public final String decoderName;
    public final TrackFormat oldFormat;
    public final TrackFormat newFormat;
    public final boolean reused;

    public ReuseEvaluation(String decoderName, TrackFormat oldFormat, TrackFormat newFormat, boolean reused) {
        this.decoderName = decoderName;
        this.oldFormat = oldFormat;
        this.newFormat = newFormat;
        this.reused = reused;
    }
}
