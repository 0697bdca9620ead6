/*
 * Abstract binding for a list screen with an image, title, subtitle and footer text, a divider and
 * a RecyclerView. It has three bindable variables: a BaseRecyclerAdapter, a CheckInDialog click
 * handler and a CheckInViewModel. The constructor stores the views in final fields, and the three
 * setters are left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.checkin.CheckInDialog;
import app.checkin.CheckInViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;
    @Bindable
    public BaseRecyclerAdapter viewModel;
    @Bindable
    public CheckInDialog.ClickHandler listItem;
    @Bindable
    public CheckInViewModel pageViewModel;

    public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline
        , ImageView imageView, ConstraintLayout root, TextView titleView, RecyclerView recyclerView
        , View divider, TextView subtitleView, TextView tvFooter) {
        // _localFieldCount sizes the superclass's table of observer slots for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.footerView = tvFooter;
    }

    public abstract void setViewModel(@Nullable BaseRecyclerAdapter viewModel);

    public abstract void setListItem(
        @Nullable CheckInDialog.ClickHandler listItem);

    public abstract void setPageViewModel(@Nullable CheckInViewModel pageViewModel);
}
