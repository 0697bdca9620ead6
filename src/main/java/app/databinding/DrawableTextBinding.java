/*
 * Abstract binding holder for two drawable text views, two plain text views and a divider; the
 * constructor gives the component, root and local field count to ViewDataBinding and stores all
 * five views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.widget.TextViewDrawable;

public abstract class DrawableTextBinding extends ViewDataBinding {
    @NonNull
    public final TextViewDrawable tvLeft;
    @NonNull
    public final TextViewDrawable tvRight;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final View divider;

    /**
     * Callers must pass views in left, right, top, bottom, divider order, because adjacent
     * parameters share types and a swap still compiles.
     */
    public DrawableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextViewDrawable tvLeft, TextViewDrawable tvRight, TextView tvTop, TextView tvBottom, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTop = tvTop;
        this.tvBottom = tvBottom;
        this.divider = divider;
    }
}
