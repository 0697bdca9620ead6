/*
 * Abstract binding base for a title item that keeps only its titleText view out of the three
 * passed in, plus a constant defaultIndex fixed at zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public static final int defaultIndex;

  static {
    defaultIndex = 0;
  }

  public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView subtitle, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
