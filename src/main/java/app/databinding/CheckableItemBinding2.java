/*
 * Abstract data-binding base for a checkable list row. It keeps final references to its CheckBox,
 * three ConstraintLayouts (item, content and info) and a label TextView. It declares no bindable
 * variables. The constructor receives the views found for the layout and passes the binding
 * component, root and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView labelView;


    public CheckableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox
            , ConstraintLayout itemLayout
            , ImageView iconView
            , ImageView idView
            , ConstraintLayout contentLayout
            , ConstraintLayout infoLayout
            , TextView editButton
            , TextView sendButton
            , TextView labelView
            , TextView endLabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.labelView = endLabelView;
    }

}
