/*
 * Abstract data-binding base for one reward-history row. It keeps title, amount and date text
 * views and a bindable RewardHistoryBean, and leaves setReward to the subclass bound to the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.RewardHistoryBean;

public abstract class RewardHistoryBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS;
   @NonNull
   public final TextView tvAmount;
   @NonNull
   public final TextView tvDate;
   @NonNull
   public final TextView tvTitle;
   @Bindable
   public RewardHistoryBean reward;

   static {
      DEFAULT_FLAGS = 0;
   }

   /**
    * The subclass must pass the views in this order: title, amount, date.
    */
   public RewardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvAmount, TextView tvDate) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvTitle = tvTitle;
      this.tvAmount = tvAmount;
      this.tvDate = tvDate;
   }

   public abstract void setReward(@Nullable RewardHistoryBean reward);
}
