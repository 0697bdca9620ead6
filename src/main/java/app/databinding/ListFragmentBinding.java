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

/**
 * Abstract base for the list fragment layout. Concrete subclasses supply the three setters below
 * and the rebind logic.
 */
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
    public header.ChapterHeader mViewModel;
    @Bindable
    public ReadViewModel.SigninDialogHolder.SigninDialogPresenter mListItem;
    @Bindable
    public ReadViewModel.CheckInState mPageViewModel;

    /**
     * The guidelines and the root ConstraintLayout are accepted but not kept; only six views
     * become fields.
     */
    public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline
        , ImageView imageView, ConstraintLayout root, TextView titleView, RecyclerView recyclerView
        , View divider, TextView subtitleView, TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        // The tvFooter parameter is exposed as footerView.
        this.footerView = tvFooter;
    }

    /**
     * All three setters accept null.
     */
    public abstract void setViewModel(@Nullable header.ChapterHeader viewModel);

    public abstract void setListItem(
        @Nullable ReadViewModel.SigninDialogHolder.SigninDialogPresenter listItem);

    public abstract void setPageViewModel(@Nullable ReadViewModel.CheckInState pageViewModel);
}
