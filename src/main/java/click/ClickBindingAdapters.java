package click;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapter that attaches a click listener to a view.
 */
public class ClickBindingAdapters {

    @BindingAdapter("bindClick")
    public static void bindClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
