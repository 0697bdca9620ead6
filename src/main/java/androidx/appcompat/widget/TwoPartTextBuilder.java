package androidx.appcompat.widget;

/** The app's outlined helper: starts a text builder with two parts. */
public final class TwoPartTextBuilder {
    private TwoPartTextBuilder() {
    }

    public static StringBuilder startWith(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
