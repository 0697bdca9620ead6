/*
 * Abstract base binding for a layout with an included toolbar binding and a RecyclerView. It also
 * declares two bindable variables, a HistoryAdapter and a VideoExpenseViewModel, for a concrete
 * subclass to assign and bind; the constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import history.HistoryAdapter;
import history.VideoExpenseViewModel;

public abstract class DiscoverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding includedBinding;

  @NonNull
  public final RecyclerView itemList;

  @Bindable
  public HistoryAdapter urlHolder;

  @Bindable
  public VideoExpenseViewModel bindableValue;

  public DiscoverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding includedBinding, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.itemList = itemList;
  }
}
