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

/**
 * Base of the fragment_custom_module binding: a module's book list with a go-to-top button. The
 * list adapter and the module's view model are its two variables.
 */
public abstract class FragmentCustomModuleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoTop;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected BookListViewModel viewModel;
    @Bindable
    protected DiscoverAdapter adapter;

    public FragmentCustomModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGoTop, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoTop = ivGoTop;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable DiscoverAdapter adapter);

    @Nullable
    public DiscoverAdapter getAdapter() {
        return adapter;
    }
}
