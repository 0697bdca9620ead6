package androidx.appcompat.widget;

/** The app's outlined helper: starts a text builder with two parts. */
public final class iII1lliI1LL1_2 {
    private iII1lliI1LL1_2() {
    }

    public static StringBuilder iiL1lLIil1L1(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
