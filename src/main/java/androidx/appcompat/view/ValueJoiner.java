package androidx.appcompat.view;

/** The app's outlined helper: joins two values into one text. */
public final class ValueJoiner {
    private ValueJoiner() {
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
