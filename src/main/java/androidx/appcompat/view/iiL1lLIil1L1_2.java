package androidx.appcompat.view;

/** The app's outlined helper: joins two values into one text. */
public final class iiL1lLIil1L1_2 {
    private iiL1lLIil1L1_2() {
    }

    public static String iiL1lLIil1L1(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
