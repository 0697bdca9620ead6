/*
 * Declares the binding for a list screen. The constructor keeps the RecyclerView and the included
 * toolbar's own binding as final fields. The adapter and the page's VideoListViewModel are
 * bindable fields that a concrete subclass applies to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.callback.VideoListViewModel;

public abstract class ListActivityBinding extends ViewDataBinding {
  @Bindable
  public BaseRecyclerAdapter mItemModel;

  @Bindable
  public VideoListViewModel mPageModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  public ListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
