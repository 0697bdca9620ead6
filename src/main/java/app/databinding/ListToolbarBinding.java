/*
 * Pairs a RecyclerView with an included toolbar kept as its own ToolbarBinding, and declares
 * bindable list-state and adapter variables that have no setters, so both are set as public
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import viewmodel.ListItemState;

abstract public class ListToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RecyclerView list;
  /**
   * A nested binding rather than a view, so the toolbar's own variables are set and bound through
   * this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;
  // variables
  @Bindable
  public ListItemState listState;
  @Bindable
  public BaseRecyclerAdapter itemState;

  public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }
}
