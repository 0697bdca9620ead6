/*
 * Abstract data-binding holder for a layout with a CircularProgressIndicator. It declares no
 * variables and forwards only the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBinding extends ViewDataBinding {
  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
