/*
 * Abstract data-binding base that forwards the binding component, root view and observable field
 * count to ViewDataBinding and keeps no views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public PlaceholderBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);

    }

}
