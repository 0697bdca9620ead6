/*
 * Abstract binding base for the top-up screen: it keeps the top and bottom ConstraintLayouts and
 * declares a bindable loading LiveData and a ClickHandler, both set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.ui.topup.TopupActivity;

public abstract class TopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @Bindable
  public MutableLiveData<Boolean> loading;

  @Bindable
  public TopupActivity.ClickHandler topup;

  public TopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout topLayout, ImageView logoView,
      TextView continueView, TextView nameView, TextView balanceView, TextView valueView,
      TextView descView, TextView productView, TextView benefitsView, TextView costView) {
    // Eleven views are passed, but only the two layouts are stored; the logo image and the eight
    // text views are not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  /**
   * Nullable, so the subclass must handle a binding that has no loading LiveData.
   */
  public abstract void setLoading(@Nullable MutableLiveData<Boolean> loading);

  public abstract void setTopup(@Nullable TopupActivity.ClickHandler topup);

  public static final int DEFAULT_INDEX = 0;
}
