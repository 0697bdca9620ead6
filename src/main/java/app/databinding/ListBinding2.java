/*
 * Abstract binding for a layout with a RecyclerView and an included ToolbarBinding. It has two
 * bindable fields, a MessageViewModel and a BaseRecyclerAdapter, and declares no setters for them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.message.MessageViewModel;

public abstract class ListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;
    @Bindable
    public MessageViewModel mListViewModel;
    @Bindable
    public BaseRecyclerAdapter mViewModel;

    public ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ToolbarBinding toolbar) {
        // The views are passed in by a subclass and stored final.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
