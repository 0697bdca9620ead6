/*
 * Abstract data-binding holder that exposes two TextViewDrawable views, left and right, and
 * declares no bindable variables. Its constructor forwards component, root and field count to
 * ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.widget.TextViewDrawable;

public abstract class TextDrawableBinding extends ViewDataBinding {
  @NonNull
  public final TextViewDrawable leftDrawable;

  @NonNull
  public final TextViewDrawable rightDrawable;

  public TextDrawableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewDrawable leftDrawable, TextViewDrawable rightDrawable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDrawable = leftDrawable;
    this.rightDrawable = rightDrawable;
  }
}
