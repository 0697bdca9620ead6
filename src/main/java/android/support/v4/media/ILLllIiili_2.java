package android.support.v4.media;

/** The app's outlined helper: a text builder that starts with the given text. */
public final class ILLllIiili_2 {
    private ILLllIiili_2() {
    }

    public static StringBuilder iiL1lLIil1L1(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
