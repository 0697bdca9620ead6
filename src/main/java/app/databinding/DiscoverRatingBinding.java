/*
 * Abstract data-binding base for a rating card that keeps the cover image, the score text and a
 * bindable DiscoverBean. The star images and their Flow helper are passed to the constructor by
 * the subclass that maps the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverRatingBinding extends ViewDataBinding {
   @NonNull
   public final ImageView coverImage;
   @NonNull
   public final TextView scoreText;
   @Bindable
   public DiscoverBean discover;

   public DiscoverRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, Flow starFlow, TextView scoreText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.coverImage = coverImage;
      this.scoreText = scoreText;
   }

   /**
    * DiscoverRatingItemBinding implements this by storing the bean, setting its dirty bit and
    * requesting a rebind.
    */
   public abstract void setDiscover(@Nullable DiscoverBean discover);
}
