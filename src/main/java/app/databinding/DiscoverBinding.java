/*
 * Abstract data-binding holder for one book row. It keeps the current DiscoverBean as a bindable
 * variable and six non-null view references. A subclass supplies those views through the
 * constructor and fills them from the bean.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverBinding extends ViewDataBinding {
  @Bindable
  public DiscoverBean mBean;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView statusView;

  /**
   * Fields take the view arguments by position, not by parameter name. The first TextView becomes
   * titleView, coverView becomes coverImage and statusView becomes badgeImage. The last three
   * TextViews become authorView, categoryView and statusView.
   */
  public DiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiLabelView, ImageView bookQualityView, ImageView coverView, ImageView statusView,
      TextView titleView, TextView descriptionView, TextView categoryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = aiLabelView;
    this.coverImage = coverView;
    this.badgeImage = statusView;
    this.authorView = titleView;
    this.categoryView = descriptionView;
    this.statusView = categoryView;
  }

  public abstract void setBean(@Nullable DiscoverBean bean);
}
