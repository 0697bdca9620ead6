/*
 * Abstract binding base for a panel with a sign container, two dividers, a close view, a content
 * layout, a footer and a spacer, plus two bindable click listeners. A subclass passes the found
 * views to the constructor and implements setOnSignClick and setOnCloseClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WelfareBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout signContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View spacer;

    @Bindable
    public View.OnClickListener mSignClickHandler;

    @Bindable
    public View.OnClickListener mCloseClickHandler;

    /**
     * i is the local field count for ViewDataBinding; the views are stored in argument order, from
     * linearLayout as signContainer through view5 as spacer.
     */
    public WelfareBinding2(Object obj, View view, int i, LinearLayout linearLayout, View view2,
                          View view3, View view4, ConstraintLayout constraintLayout, LinearLayout linearLayout2,
                          Guideline guideline, ImageView imageView, TextView textView, TextView textView2,
                          TextView textView3, View view5) {
        super(obj, view, i);
        this.signContainer = linearLayout;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.closeButton = view4;
        this.contentLayout = constraintLayout;
        this.footerLayout = linearLayout2;
        this.spacer = view5;
    }

    /**
     * Both setters accept null listeners, per their annotations.
     */
    public abstract void setOnCloseClick(@Nullable View.OnClickListener onClickListener);

    public abstract void setOnSignClick(@Nullable View.OnClickListener onClickListener);
}
