package app.notification;

import android.view.View;

/** Click listeners set on views by the bindings. */
public final class ListenerBindingAdapter {
    private ListenerBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
