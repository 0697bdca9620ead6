/*
 * Exposes the single RecyclerView of a list layout, with two bindable slots for a subclass to
 * bind: an adapter and a CategoryViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.discover.CategoryViewModel;

public abstract class ListBinding3 extends ViewDataBinding {
  @Bindable public BaseRecyclerAdapter listViewModel;
  @Bindable public CategoryViewModel itemViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The classifyListView argument becomes the recyclerView field.
   */
  public ListBinding3(Object bindingComponent, View root, int localFieldCount,
      RecyclerView classifyListView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = classifyListView;
  }
}
