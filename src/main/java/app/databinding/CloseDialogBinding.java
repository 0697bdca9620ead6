package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only the component, root and field count reach ViewDataBinding, so subclasses must keep their
 * own view references.
 */
public abstract class CloseDialogBinding extends ViewDataBinding {

    // The view arguments are not kept by this base class.
    public CloseDialogBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivClose
        , ImageView ivBackground
        , TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
