/*
 * Abstract data-binding base for a screen built around one RecyclerView. It exposes two @Bindable
 * variables, a discover adapter and a book-list view model, and requires subclasses to implement
 * the adapter setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.discover.BookListViewModel;
import app.discover.DiscoverAdapter;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @Bindable
    public DiscoverAdapter viewModel;
    @Bindable
    public BookListViewModel listModel;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView loading, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the two views passed in, only the RecyclerView is kept as a field.
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses must implement this setter for the viewModel variable; this class only declares
     * the field.
     */
    public abstract void setViewModel(@Nullable DiscoverAdapter viewModel);
}
