/*
 * Abstract data-binding holder for a check-in row: it keeps final references to an icon and two
 * text views, and declares a bindable CheckinItemBean that a subclass applies through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.CheckinItemBean;

public abstract class CheckinItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @Bindable
  public CheckinItemBean item;

  /**
   * The image view comes before the two text views, so callers pass icon, title and description in
   * that order.
   */
  public CheckinItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = imageView;
    this.titleView = titleView;
    this.descView = descView;
  }

  public abstract void setItem(@Nullable CheckinItemBean item);
}
