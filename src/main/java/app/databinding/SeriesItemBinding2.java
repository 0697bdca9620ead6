/*
 * Abstract binding base for a series list item: it holds the bindable SeriesBean and final
 * references to the cover image, title text and price text, with the setter left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.video.SeriesBean;

public abstract class SeriesItemBinding2 extends ViewDataBinding {

  @Bindable
  public SeriesBean mSeries;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  public SeriesItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , @NonNull final ImageView coverImage, @NonNull final ImageView bannerImage
      , @NonNull final TextView titleText, @NonNull final TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  /**
   * Each concrete binding supplies the body; the annotation allows a null series.
   */
  public abstract void setSeries(
      @Nullable SeriesBean series);
}
