/*
 * Abstract binding base that holds one header TextView and a bindable click listener, and leaves
 * the setter for that listener to the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;
    @Bindable
    public View.OnClickListener clickHandler;
    
    public HeaderBinding(Object obj, View view, int i, ConstraintLayout constraintLayout,
                         TextView textView, TextView textView2, TextView textView7, TextView textView3) {
        super(obj, view, i);
        this.headerText = textView7;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener onClickListener);
}
