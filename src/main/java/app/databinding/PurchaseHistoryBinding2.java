/*
 * Holds the views of one purchase history row and the bindable PurchaseHistoryBean. There are
 * three spacer and divider views and four text views, for order id, time, price and status. A
 * subclass pushes the bean into these views through setPurchaseHistory.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.PurchaseHistoryBean;

public abstract class PurchaseHistoryBinding2 extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @Bindable
  public PurchaseHistoryBean purchaseHistory;
  @NonNull
  public final View spacerTop;
  @NonNull
  public final View dividerTop;
  @NonNull
  public final View dividerBottom;
  @NonNull
  public final TextView orderIdText;
  @NonNull
  public final TextView orderTimeText;
  @NonNull
  public final TextView orderPriceText;
  @NonNull
  public final TextView orderStatusText;

  /**
   * Each view is stored exactly as passed, so callers must keep this parameter order. Swapping two
   * TextViews would, for example, show the price in the status field.
   */
  public PurchaseHistoryBinding2(Object bindingComponent, View root, int localFieldCount,
                                 View spacerTop, View dividerTop, View dividerBottom,
                                 TextView orderIdText, TextView orderTimeText,
                                 TextView orderPriceText, TextView orderStatusText) {
    super(bindingComponent, root, localFieldCount);
    this.spacerTop = spacerTop;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.orderIdText = orderIdText;
    this.orderTimeText = orderTimeText;
    this.orderPriceText = orderPriceText;
    this.orderStatusText = orderStatusText;
  }

  public abstract void setPurchaseHistory(@Nullable PurchaseHistoryBean historyBean);
}
