/*
 * Declares the binding for a page made of a RecyclerView under an included toolbar binding, with a
 * @Bindable adapter and a VideoHistoryViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.callback.VideoHistoryViewModel;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * No setter is declared here; the field is public, so concrete subclasses or callers assign it
   * directly.
   */
  @Bindable
  public BaseRecyclerAdapter mAdapter;

  @Bindable
  public VideoHistoryViewModel mViewModel;

  public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
