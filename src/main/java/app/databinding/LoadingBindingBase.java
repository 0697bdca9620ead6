/*
 * Abstract data-binding base for a loading layout; its constructor keeps only the root
 * ConstraintLayout as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

    public LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout, TextView textView2) {
        // The local field count is forwarded to ViewDataBinding as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}
