/*
 * Declares the binding for one charge-product row. It holds the row's views, including a nested
 * ItemChargeBinding for the charge area, and the @Bindable ChargeProductBean that setItem
 * supplies; concrete subclasses implement setItem and the binding logic.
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

import com.garrivio.novelenders.pojo.ChargeProductBean;

public abstract class ChargeProductItemBinding2 extends ViewDataBinding {
  @Bindable
  public ChargeProductBean mItem;

  @NonNull
  public final ItemChargeBinding chargeBinding;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments follow this parameter order, not the field declaration order, so callers must match
   * positions (for example, rootLayout comes first and tvPrice last).
   */
  public ChargeProductItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ItemChargeBinding chargeBinding, ImageView iconView,
      ImageView coinIcon, TextView tvTag, TextView tvCoin, TextView tvBonus, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chargeBinding = chargeBinding;
    this.coinIcon = coinIcon;
    this.tvTag = tvTag;
    this.tvPrice = tvPrice;
  }

  /**
   * Implemented by concrete subclasses; a null item is allowed by the annotation.
   */
  public abstract void setItem(@Nullable ChargeProductBean item);
}
