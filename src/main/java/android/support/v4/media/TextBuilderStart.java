package android.support.v4.media;

/** The app's outlined helper: a text builder that starts with the given text. */
public final class TextBuilderStart {
    private TextBuilderStart() {
    }

    public static StringBuilder startWith(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
