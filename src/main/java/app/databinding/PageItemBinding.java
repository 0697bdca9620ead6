/*
 * Abstract data-binding holder for a page item: the constructor stores the root layout, the cover
 * and icon images, and the title and subtitle text views passed in to it. Two bindable values, an
 * AttributionViewModel named chapter and an AttributionDialog.PageState, arrive through abstract
 * setters implemented by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.AttributionDialog;
import app.observers.AttributionViewModel;

public abstract class PageItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public AttributionViewModel chapter;

    @Bindable
    public AttributionDialog.PageState pageState;

    public PageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView coverImage, ImageView iconImage, TextView titleText, TextView subtitleText) {
        // Java requires the super call first, so the binding component, root view and local field
        // count go to ViewDataBinding unchanged before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setChapter(@Nullable AttributionViewModel chapter);

    public abstract void setPageState(@Nullable AttributionDialog.PageState pageState);
}
