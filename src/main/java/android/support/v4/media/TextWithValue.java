package android.support.v4.media;

/** The app's outlined helper: a text followed by a value. */
public final class TextWithValue {
    private TextWithValue() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
