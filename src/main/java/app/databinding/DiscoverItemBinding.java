/*
 * Declares the data-binding contract for one discover list item. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding and keeps the cover, icon and name
 * views as final fields. The DiscoverBean to show sits in the bindable mDiscover field and is set
 * through the abstract setDiscover, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public DiscoverBean mDiscover;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  static {
    DEFAULT_VALUE = 0;
  }

  public DiscoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverView, ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setDiscover(@Nullable DiscoverBean discover);
}
