/*
 * Abstract binding for a layout built around one recycler view. It keeps that list view and two
 * bindable values, a discover adapter and a view model, and leaves setItem for the adapter value
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.discover.DiscoverAdapter;
import app.discover.DiscoverViewModel2;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView itemList;

  @Bindable
  public DiscoverAdapter item;

  @Bindable
  public DiscoverViewModel2 selectionState;

  public ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  public abstract void setItem(@Nullable DiscoverAdapter item);
}
