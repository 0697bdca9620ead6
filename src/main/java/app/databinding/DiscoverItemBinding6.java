/*
 * Abstract binding that holds five views of a discover item layout, plus a bindable DiscoverBean
 * for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverItemBinding6 extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public DiscoverBean discover;

  public DiscoverItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView textView4, TextView textView5, TextView textView6,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the fields: textView4 goes to coverImage, and textView5 to
    // textView7 go to titleText, authorText and descriptionText in that order.
    this.backButton = backButton;
    this.coverImage = textView4;
    this.titleText = textView5;
    this.authorText = textView6;
    this.descriptionText = textView7;
  }
}
