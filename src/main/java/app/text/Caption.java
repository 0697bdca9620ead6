package app.text;

/** A piece of caption text with its size settings. */
public final class Caption {
    private Caption() {
    }

    /**
     * The text and its size: {@code sizeScale} is a fraction of the viewport (-Float.MAX_VALUE when
     * unset) and {@code sizePx} a fixed size in pixels (Integer.MIN_VALUE when unset).
     */
    public static final class StyledText {
        public CharSequence text;
        public float sizeScale = -Float.MAX_VALUE;
        public int sizePx = Integer.MIN_VALUE;
    }
}
