package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.ui.topup.TopupActivity;

/**
 * Abstract binding for the top-up screen. Its variable is a click handler, not a data bean.
 */
public abstract class TopupBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

public TopupBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView titleText, TextView textView, TextView textView1, TextView textView2) {
                super(bindingComponent,root,localFieldCount);
this.divider=divider;
this.titleText=titleText;
   }

/**
 * Takes the TopupActivity.ClickHandler the layout invokes; null is accepted.
 */
public abstract void setItem(@Nullable TopupActivity.ClickHandler item);

}
