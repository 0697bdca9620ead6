package WelbeFen;

import codec.CodecInfo;

import android.view.Surface;

import androidx.annotation.Nullable;

public class SurfaceRendererException extends codec.CodecException {
    /**
     * codecInfo and surface may both be null. surface is checked before isValid() is called.
     */
    public SurfaceRendererException(Throwable cause, @Nullable CodecInfo codecInfo, @Nullable Surface surface) {
        super(cause, codecInfo);
        // Surface details are queried here but their results are not kept.
        System.identityHashCode(surface);
        if (surface != null) {
            surface.isValid();
        }
    }
}
