package androidx.core.app;

import android.content.Context;
import android.widget.Toast;

/** The app's own toast helper (placed in this package by the app): a message shown over the given context. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows the message for the long toast time when {@code longDuration}, else for the short one. */
    public static void show(Context context, CharSequence message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
