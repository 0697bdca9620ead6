/*
 * Abstract data-binding holder for a purchase panel. Nine bindable variables carry chapter and
 * renewal flags, paying and ad-loading state, the product list, ad watch counts, a
 * BaseBindingAdapter and a click listener. A subclass implements the abstract setters that feed
 * them into the views. The constructor forwards component, root and field count to ViewDataBinding
 * and stores the header binding, checkbox, layouts, recycler and text views in same-named final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.widget.read.PurchaseView;

import java.util.List;

import adapter2.BaseBindingAdapter;

public abstract class PurchaseBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so three states are possible: true, false, and null before any value is set.
   */
  @Bindable
  public Boolean mIsVipChapter;

  @Bindable
  public Boolean mIsPurchased;

  /**
   * As MutableLiveData, these variables deliver later value changes to the views only while the
   * binding has a lifecycle owner set, as usual for data binding.
   */
  @Bindable
  public MutableLiveData<Boolean> mPayingState;

  @Bindable
  public BaseBindingAdapter mBookInfo;

  /**
   * Observers see a new value only when the list is set on the LiveData; changing the current List
   * in place does not notify them.
   */
  @Bindable
  public MutableLiveData<List<ChargeProductBean>> mProductList;

  @Bindable
  public Boolean mIsAutoRenew;

  @Bindable
  public PurchaseView.PurchaseClickListener mPurchaseListener;

  @Bindable
  public MutableLiveData<AdWatchTimesBean> mAdWatchTimes;

  @Bindable
  public MutableLiveData<Boolean> mIsAdLoading;

  /**
   * A nested binding object for the header, not a View.
   */
  @NonNull
  public final HeaderBinding headerInclude;

  @NonNull
  public final CheckBox autoBuyCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView refundView;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView coinIcon;

  @NonNull
  public final TextView vipIcon;

  @NonNull
  public final TextView adView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView rulesView;

  @NonNull
  public final TextView agreementView;

  /**
   * Each stored field takes the argument of the same name. The subclass's super call must pass
   * views in exactly this parameter order, since Java binds them by position.
   */
  public PurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding headerInclude, CheckBox autoBuyCheckBox, Flow coinGroup, Flow vipGroup,
      ImageView couponIcon, ConstraintLayout rootLayout, LinearLayout buyLayout,
      RecyclerView productRecycler, TextView titleView, TextView priceView, TextView refundView,
      TextView discountView, TextView originalPriceView, TextView tipView, TextView coinIcon,
      TextView vipIcon, TextView adView, TextView couponView, TextView closeView,
      TextView payButton, TextView divider, TextView subtitleView, TextView hintView,
      TextView countView, TextView rulesView, TextView agreementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.autoBuyCheckBox = autoBuyCheckBox;
    this.rootLayout = rootLayout;
    this.buyLayout = buyLayout;
    this.productRecycler = productRecycler;
    this.titleView = titleView;
    this.priceView = priceView;
    this.refundView = refundView;
    this.discountView = discountView;
    this.originalPriceView = originalPriceView;
    this.tipView = tipView;
    this.coinIcon = coinIcon;
    this.vipIcon = vipIcon;
    this.adView = adView;
    this.closeView = closeView;
    this.payButton = payButton;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
    this.countView = countView;
    this.rulesView = rulesView;
    this.agreementView = agreementView;
  }

  /**
   * These setters are abstract; the subclass decides which field each one writes and what it marks
   * for rebinding.
   */
  public abstract void setVipChapter(@Nullable Boolean isVipChapter);

  public abstract void setPurchaseListener(
      @Nullable PurchaseView.PurchaseClickListener purchaseListener);

  public abstract void setBookInfo(@Nullable BaseBindingAdapter bookInfo);

  public abstract void setPayingState(@Nullable MutableLiveData<Boolean> isPaying);

  public abstract void setAdWatchTimes(@Nullable MutableLiveData<AdWatchTimesBean> adWatchTimes);

  public abstract void setAdLoading(@Nullable MutableLiveData<Boolean> isAdLoading);

  public abstract void setProductList(
      @Nullable MutableLiveData<List<ChargeProductBean>> productList);

  public abstract void setAutoRenew(@Nullable Boolean isAutoRenew);

  public abstract void setPurchased(@Nullable Boolean purchased);

  public abstract void setPaying(@Nullable MutableLiveData<Boolean> isPaying);
}
