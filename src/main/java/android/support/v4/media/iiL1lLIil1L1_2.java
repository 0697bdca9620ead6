package android.support.v4.media;

/** The app's outlined helper: a text followed by a value. */
public final class iiL1lLIil1L1_2 {
    private iiL1lLIil1L1_2() {
    }

    public static String iiL1lLIil1L1(String text, Object value) {
        return text + value;
    }
}
