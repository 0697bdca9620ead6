/*
 * Abstract binding for a single recharge product item: it holds the amount, coins, bonus and tag
 * text views plus the bound product. A generated subclass implements setChargeProduct, and that
 * setter drives how those views are filled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.ChargeProductBean;

public abstract class ItemChargeBinding extends ViewDataBinding {
  @NonNull
	public final TextView tvAmount;

  @NonNull
	public final TextView tvCoins;

  @NonNull
	public final TextView tvBonus;

  /**
   * Null until setChargeProduct runs.
   */
  @Bindable
  public ChargeProductBean mChargeProduct;

  @NonNull
	public final TextView tvTag;

  /**
   * The icon view is received here but not kept as a field.
   */
  public ItemChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvAmount, TextView tvCoins, TextView tvBonus, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCoins = tvCoins;
    this.tvBonus = tvBonus;
    this.tvTag = tvTag;
  }

  /**
   * Implementations store the product and schedule a rebind; null is an accepted value.
   */
  public abstract void setChargeProduct(@Nullable ChargeProductBean chargeProduct);
}
