/*
 * Declares the view references and bindable variables for a list layout: a container view and a
 * RecyclerView fixed at construction, plus a ShelfViewModel item and a BaseBindingAdapter header
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.ShelfViewModel;
import adapter2.BaseBindingAdapter;

abstract public class HistoryListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View container;
  @NonNull
  public final RecyclerView recyclerView;
  // variables
  @Bindable
  public ShelfViewModel mItem;
  @Bindable
  public BaseBindingAdapter mHeader;

  /**
   * The two views go into final fields once, after ViewDataBinding receives the component, root
   * and local field count.
   */
  public HistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so each concrete binding decides how the item reaches its views; the annotation
   * allows null.
   */
  public abstract void setItem(@Nullable ShelfViewModel Item);

  public abstract void setHeader(@Nullable BaseBindingAdapter Header);
}
