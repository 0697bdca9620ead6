/*
 * Abstract binding base for item layouts that hold two image views and two text views, all
 * assigned once by the constructor. Concrete bindings such as ItemGiftBinding pass in the views
 * found by their layout mapping and add their own update logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static block below; the class itself never reads it.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
	public final ImageView ivIcon;

  @NonNull
	public final ImageView ivPreview;

  @NonNull
	public final TextView tvSubtitle;

  @NonNull
	public final TextView tvValue;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then keeps the
   * four views in the order the subclass passes them.
   */
  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivPreview, TextView tvSubtitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivPreview = ivPreview;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
  }
}
