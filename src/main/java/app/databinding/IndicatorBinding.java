/*
 * Abstract binding for a layout that has two MagicIndicator views and two plain views. The
 * constructor keeps only bottomBar and divider as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public abstract class IndicatorBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBar;

  @NonNull
  public final View divider;

  public IndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, MagicIndicator magicIndicator2, View divider, View bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.divider = divider;
  }
}
