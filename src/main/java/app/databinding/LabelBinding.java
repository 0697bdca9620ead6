/*
 * Abstract data-binding base holding one label TextView, which subclasses pass in along with the
 * root view and observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public static final int viewId = 0;

    @NonNull
    public final TextView labelView;

    public LabelBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);

        this.labelView = labelView;
    }

}
