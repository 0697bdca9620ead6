package androidx.multidex;

/** The app's outlined helper: appends a label, a number and the next label to a log line. */
public final class iiL1lLIil1L1_2 {
    private iiL1lLIil1L1_2() {
    }

    public static void iiL1lLIil1L1(StringBuilder builder, String label, long value, String nextLabel) {
        builder.append(label);
        builder.append(value);
        builder.append(nextLabel);
    }
}
