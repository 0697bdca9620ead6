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

/**
 * Views of the top-up summary header (head_top_up): totals, coins, vouchers and prices, with the
 * subscribed state and the page presenter as variables.
 */
public abstract class BaseSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivTotal;

    @NonNull
    public final TextView tvCalimNowTips;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCurrencyCode;

    @NonNull
    public final TextView tvDailyVoucher;

    @NonNull
    public final TextView tvDailyVoucherTips;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvVoucher;

    @Bindable
    protected MutableLiveData<Boolean> subscribed;

    @Bindable
    protected TopupActivity.ClickHandler presenter;

    protected BaseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView ivTotal,
            TextView tvCalimNowTips, TextView tvCoin, TextView tvCurrencyCode,
            TextView tvDailyVoucher, TextView tvDailyVoucherTips, TextView tvPrice,
            TextView tvTotal, TextView tvTotalPrice, TextView tvVoucher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ivTotal = ivTotal;
        this.tvCalimNowTips = tvCalimNowTips;
        this.tvCoin = tvCoin;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvDailyVoucher = tvDailyVoucher;
        this.tvDailyVoucherTips = tvDailyVoucherTips;
        this.tvPrice = tvPrice;
        this.tvTotal = tvTotal;
        this.tvTotalPrice = tvTotalPrice;
        this.tvVoucher = tvVoucher;
    }

    public abstract void setSubscribed(@Nullable MutableLiveData<Boolean> subscribed);

    public abstract void setPresenter(@Nullable TopupActivity.ClickHandler presenter);
}
