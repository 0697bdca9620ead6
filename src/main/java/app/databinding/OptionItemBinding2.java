package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.OptionBean;

/**
 * Base binding for an option row: an arrow, a badge, a switch and a title, bound from an
 * OptionBean. The arrow is the view with id ivArrow; the badge is the view bound to showBadge.
 */
public abstract class OptionItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final Switch switchButton;
    @NonNull
    public final TextView tvTitle;
    // Field for the abstract property `option`
    @Bindable
    public OptionBean option;

    public OptionItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ivArrow,
                              ImageView ivBadge,
                              Switch switchButton,
                              TextView tvTitle,
                              ConstraintLayout root) {
        // The ConstraintLayout root argument is not stored; the root reaches the base class only
        // as _root.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivBadge = ivBadge;
        this.switchButton = switchButton;
        this.tvTitle = tvTitle;
    }

    /**
     * Setter abstracto para la variable 'option'.
     */
    public abstract void setOption(@Nullable OptionBean option);
}
