/*
 * Abstract data-binding base for one series list item. It keeps cover, thumbnail and badge images,
 * title and subtitle texts, and a bindable SeriesBean. The subclass that maps the layout supplies
 * the views in constructor order and implements setSeries to bind the bean.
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

public abstract class SeriesItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView badgeImage;
   @NonNull
   public final ImageView coverImage;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final ImageView thumbImage;
   @NonNull
   public final TextView titleText;
   @Bindable
   public SeriesBean series;

   /**
    * The views are passed in layout order, and only five of them are kept as fields.
    */
   public SeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ImageView thumbImage, TextView nameText, TextView titleText, ImageView badgeImage, TextView timeText, TextView subtitleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.coverImage = coverImage;
      this.thumbImage = thumbImage;
      this.titleText = titleText;
      this.badgeImage = badgeImage;
      this.subtitleText = subtitleText;
   }

   public abstract void setSeries(@Nullable SeriesBean series);
}
