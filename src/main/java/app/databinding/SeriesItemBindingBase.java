/*
 * Abstract binding base for a series tile: it holds the cover image and the title text view, and
 * declares a bindable SeriesBean that a concrete subclass applies through setSeries. The two views
 * are fixed at construction, while the series value can be replaced at any time.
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

public abstract class SeriesItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @Bindable
  public SeriesBean series;

  public SeriesItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
  }

  public abstract void setSeries(@Nullable SeriesBean series);
}
