package attrs;

import android.content.Context;
import android.util.TypedValue;

/** Reads attributes of the context's theme. */
public final class TaskDispatcher {
    private TaskDispatcher() {
    }

    /** The theme's boolean for the attribute, or {@code defaultValue} when the theme does not set it. */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)
                && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            return typedValue.data != 0;
        }
        return defaultValue;
    }
}
