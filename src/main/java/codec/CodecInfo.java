package codec;

/**
 * Describes the media codec a decoder error came from.
 */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
