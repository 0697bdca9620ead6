/*
 * Abstract binding holder for a layout of three text views, stored as final fields, with the title
 * argument becoming statusView. It also declares bindable statusText and enabled values that
 * subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView leftView;
    @NonNull
    public final TextView rightView;

    @Bindable
    public String statusText;
    /**
     * Declared as a boxed Boolean, so null is a possible value distinct from false.
     */
    @Bindable
    public Boolean enabled;

    public StatusTextBinding(Object dataBindingComponent, View view, int fieldCount,
                             TextView title, TextView left, TextView right) {
        super(dataBindingComponent, view, fieldCount);
        this.statusView = title;
        this.leftView = left;
        this.rightView = right;
    }

    public abstract void setStatusText(@Nullable String statusText);

    public abstract void setEnabled(@Nullable Boolean enabled);
}
