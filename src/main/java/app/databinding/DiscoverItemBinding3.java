/*
 * Abstract binding for a discover list item with a cover image and an arrow image. A bindable
 * discover bean is set through an abstract setter that the generated subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverItemBinding3 extends ViewDataBinding {

  @Bindable
  public DiscoverBean discover;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView arrowImage;

  public DiscoverItemBinding3(Object bindingComponent, View root, int localFieldCount, ImageView coverImage,
      ImageView arrowImage) {
    super(bindingComponent, root, localFieldCount);
    this.coverImage = coverImage;
    this.arrowImage = arrowImage;
  }

  /**
   * The subclass stores this value and schedules a rebind; null is allowed.
   */
  public abstract void setDiscover(@Nullable DiscoverBean discover);

}
