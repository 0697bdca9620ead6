/*
 * Abstract binding base for a tip dialog row, holding action, name, time and value text views, an
 * icon, and separator and spacer views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TipDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView valueView;

  public TipDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View guideline, ImageView imageView, ImageView imageView2, View divider, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    // Nine views come in but seven are kept, under new names: imageView and textView4 are dropped,
    // iconView is imageView2, valueView is textView and actionView is textView5.
    this.actionView = textView5;
    this.iconView = imageView2;
    this.nameView = textView2;
    this.separatorView = divider;
    this.spacerView = guideline;
    this.timeView = textView3;
    this.valueView = textView;
  }
}
