/*
 * Abstract binding base whose constructor forwards the component, root view and local field count
 * to ViewDataBinding and keeps none of the three views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  public HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
