package decoder;

/**
 * The counters a video decoder keeps while it runs; handed to the renderer's listener when the
 * renderer is enabled and disabled. Readers synchronize on it.
 */
public final class DecoderStats {
}
