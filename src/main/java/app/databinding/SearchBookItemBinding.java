/*
 * Declares the binding for one search result row. The SearchBookBean shown by the row is held in
 * the bindable mSearchBook field. After the base ViewDataBinding setup, the constructor stores the
 * author, badge, cover, summary and title views as final fields, so code using the binding can
 * reach them without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.SearchBookBean;

public abstract class SearchBookItemBinding extends ViewDataBinding {
  @Bindable
  public SearchBookBean mSearchBook;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  public SearchBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, ImageView imageView, ImageView badgeImage, ImageView coverImage,
      TextView textView, TextView summaryText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }
}
