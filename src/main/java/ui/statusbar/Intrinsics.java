package ui.statusbar;

import android.os.Build;
import android.text.TextUtils;

/**
 * Null and equality checks the compiled Kotlin code calls, and the device check that
 * {@link app.statusbar.StatusBarHelper} uses to pick its notch handling.
 */
public final class Intrinsics {
    public static Intrinsics instance;

    /** Kind of device check; 0 is the Huawei (EMUI) check. */
    public final int type;

    public Intrinsics(int type) {
        this.type = type;
    }

    /** True on a Huawei device (EMUI), whose notch has its own system API. */
    public boolean hasNotch() {
        if (!TextUtils.isEmpty(SystemPropertyReader.getInstance().getProperty("ro.build.version.emui"))) {
            return true;
        }
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** Same check as {@link #checkNotNullParameter}. */
    public static void isMainPage(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Same check as {@link #checkNotNullParameter}. */
    public static void isMonth(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String stringPlus(String text, Object other) {
        return text + other;
    }
}
