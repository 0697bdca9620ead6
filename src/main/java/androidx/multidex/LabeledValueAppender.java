package androidx.multidex;

/** The app's outlined helper: appends a label, a number and the next label to a log line. */
public final class LabeledValueAppender {
    private LabeledValueAppender() {
    }

    public static void append(StringBuilder builder, String label, long value, String nextLabel) {
        builder.append(label);
        builder.append(value);
        builder.append(nextLabel);
    }
}
