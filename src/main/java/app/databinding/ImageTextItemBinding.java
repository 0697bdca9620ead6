/*
 * Abstract binding base holding five views of an item layout, two images, a divider and two text
 * views, as final public fields. The constructor assigns each field once, after passing the root
 * and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {

  @NonNull
    public final ImageView startImage;

  @NonNull
    public final View divider;

  @NonNull
    public final ImageView endImage;

  @NonNull
    public final TextView titleText;

  @NonNull
    public final TextView subtitleText;
  public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView startImage, View divider, ImageView endImage, TextView titleText,
        TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startImage = startImage;
    this.divider = divider;
    this.endImage = endImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
