package codec;

import androidx.annotation.Nullable;

/**
 * A failure of a media codec, with the codec it happened in (null when not known).
 */
public class CodecException extends Exception {
    @Nullable
    public final CodecInfo codecInfo;

    public CodecException(Throwable cause, @Nullable CodecInfo codecInfo) {
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
        this.codecInfo = codecInfo;
    }
}
