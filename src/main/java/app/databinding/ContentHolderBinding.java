/*
 * Abstract binding for a layout with an included toolbar: it keeps that toolbar's binding and
 * exposes two bindable variables, a BaseRecyclerAdapter named userViewModel and a
 * FeedbackListViewModel, for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feedback.FeedbackListViewModel;

import adapter.BaseRecyclerAdapter;

public abstract class ContentHolderBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding includedLayout;

    @Bindable
    public BaseRecyclerAdapter userViewModel;

    @Bindable

    public FeedbackListViewModel listViewModel;

    public ContentHolderBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding includedLayout) {
        super(bindingComponent,root,localFieldCount);
        this.includedLayout=includedLayout;
    }

}
