package androidx.databinding;

/** The app's outlined helper: an error message followed by the value it is about. */
public final class iiL1lLIil1L1_2 {
    private iiL1lLIil1L1_2() {
    }

    public static String iiL1lLIil1L1(String message, Object value) {
        return message + value;
    }
}
