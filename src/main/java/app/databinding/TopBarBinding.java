/*
 * Abstract data-binding holder for a top bar that keeps the root constraint layout and the title
 * text view. It passes the binding component, the root view and the observed-field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TopBarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvTitle;

    public TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutRoot, ImageView tvChargeCoins, TextView tvCoins
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }
}
