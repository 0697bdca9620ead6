/*
 * Abstract data-binding base for one recharge-history row. It keeps ten text views, covering
 * title, time, status, price, coin, amount, date, remark, detail and number, plus a bindable
 * RechargeHistoryBean. The subclass maps the layout, passes the views in constructor order and
 * implements setRecharge to push the bean's values into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.RechargeHistoryBean;

public abstract class RechargeHistoryBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS;
   @NonNull
   public final TextView tvAmount;
   @NonNull
   public final TextView tvCoin;
   @NonNull
   public final TextView tvDate;
   @NonNull
   public final TextView tvDetail;
   @NonNull
   public final TextView tvNumber;
   @NonNull
   public final TextView tvPrice;
   @NonNull
   public final TextView tvRemark;
   @NonNull
   public final TextView tvStatus;
   @NonNull
   public final TextView tvTime;
   @NonNull
   public final TextView tvTitle;
   /**
    * setRecharge is the declared way to change this value.
    */
   @Bindable
   public RechargeHistoryBean recharge;

   static {
      DEFAULT_FLAGS = 0;
   }

   /**
    * The parameter order follows the layout mapping, so the subclass must pass the text views in
    * exactly this order; a swap would put values in the wrong views.
    */
   public RechargeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rechargeLayout, TextView tvTitle, TextView tvTime, TextView tvStatus, TextView tvPrice, TextView tvCoin, TextView tvAmount, TextView tvDate, TextView tvRemark, TextView tvDetail, TextView tvNumber) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvTitle = tvTitle;
      this.tvTime = tvTime;
      this.tvStatus = tvStatus;
      this.tvPrice = tvPrice;
      this.tvCoin = tvCoin;
      this.tvAmount = tvAmount;
      this.tvDate = tvDate;
      this.tvRemark = tvRemark;
      this.tvDetail = tvDetail;
      this.tvNumber = tvNumber;
   }

   public abstract void setRecharge(@Nullable RechargeHistoryBean recharge);
}
