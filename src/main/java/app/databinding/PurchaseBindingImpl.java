/*
 * Binds the purchase panel's views to the values set on it. VIP-chapter and purchase flags pick
 * visibilities, and the autoRenew flag picks text colors and the checkbox drawable. The product
 * list goes into a RecyclerView, and LiveData for ad counts, paying state and ad availability
 * drive the ad tip, button and colors. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind; observed LiveData and the ad sleep-time ObservableInt set the same bits
 * through onFieldChange. executeBindings takes and clears the bits under the lock, recomputes only
 * what they touch, writes only the matching views and then runs the included header. Clicks return
 * through four ClickListener instances to _internalCallbackOnClick, which reaches the parent
 * PurchaseView and its page holder to send purchase, charge or ad commands and analytics events.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.widget.read.PageRefreshListener;
import com.garrivio.novelenders.widget.read.PurchaseView;

import app.notification.ListenerBindingAdapter;
import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import binding.BannerEvent;
import callback.ClickListener;
import bindingadapters.ErrorItemHolder;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.ThemeBindingAdapters;
import ui.statusbar.Intrinsics;
import adapter2.BaseBindingAdapter;

import java.util.List;

public class PurchaseBindingImpl extends PurchaseBinding implements ClickListener.ClickCallback {

    /**
     * The root layout (index 0) includes one layout whose binding lands in slot 20, which the
     * constructor casts to HeaderBinding; 27 is the length of the bindings array that mapBindings
     * fills, covering slots 0 to 26.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(27);

    /**
     * Views that have ids but no binding expressions, placed in slots 21 to 26 so the constructor
     * can pick them out of the same array as the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each of the four listeners carries a source id from 1 to 4; executeBindings attaches 1 to
     * buyLayout, 2 to discountView, 3 to the header include and 4 to rootLayout, and
     * _internalCallbackOnClick dispatches on that id.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    @Nullable
    public final View.OnClickListener mCallback2;

    @Nullable
    public final View.OnClickListener mCallback3;

    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * One bit per input: 1 payingState, 2 header include, 4 productList, 8 adWatchTimes, 16 local
     * field 4, 32 sleepTime, 64 adLoading, 128 vipChapter, 256 purchased, 512 purchaseListener,
     * 1024 bookInfo, 2048 autoRenew, 4096 full rebind; executeBindings ORs higher bits in as
     * switches while computing.
     */
    public long mDirtyFlags;

    static {
        // Arguments are the include's layout name, its binding slot and its layout resource, all
        // for the include inside root view 0.
        INCLUDES.setIncludes(0, new String[]{"include_daily_voucher_bundle"}, new int[]{20}, new int[]{R.layout.include_daily_voucher_bundle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRemain, 21);
        sViewsWithIds.put(R.id.tv1, 22);
        sViewsWithIds.put(R.id.tvUnlock, 23);
        sViewsWithIds.put(R.id.flowCost, 24);
        sViewsWithIds.put(R.id.flowBalance, 25);
        sViewsWithIds.put(R.id.ivIcon, 26);
    }

    public PurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns every tagged, included or id-mapped
        // view at its slot index, so each field below is a lookup by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, sViewsWithIds));
    }

    private PurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must follow the parameter order of PurchaseBinding's constructor; 7 is
        // the number of observable local fields, matching the local ids 0 to 6 that onFieldChange
        // handles.
        super(bindingComponent, root, 7, (HeaderBinding) bindings[20], (CheckBox) bindings[5], (Flow) bindings[25], (Flow) bindings[24], (ImageView) bindings[26], (ConstraintLayout) bindings[17], (LinearLayout) bindings[6], (RecyclerView) bindings[16], (TextView) bindings[22], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[21], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[23], (TextView) bindings[4], (TextView) bindings[12]);
        // Marks every bit pending until invalidateAll replaces the value with the full-rebind bit
        // at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clearing the tags drops the binding markers that mapBindings used to find these views,
        // so the views hold no leftover tag values.
        this.autoBuyCheckBox.setTag(null);
        // Links the included header binding to this one as its parent binding.
        setContainedBinding(this.headerInclude);
        this.rootLayout.setTag(null);
        this.buyLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.productRecycler.setTag(null);
        this.priceView.setTag(null);
        this.refundView.setTag(null);
        this.discountView.setTag(null);
        this.originalPriceView.setTag(null);
        this.tipView.setTag(null);
        this.coinIcon.setTag(null);
        this.vipIcon.setTag(null);
        this.adView.setTag(null);
        this.closeView.setTag(null);
        this.payButton.setTag(null);
        this.divider.setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        this.rulesView.setTag(null);
        this.agreementView.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // The listeners are built after the view fields are assigned and before invalidateAll, so
        // the first pass (bit 4096) has them ready to attach.
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1000 is part of every setter-based mask in executeBindings, so one pass
            // recomputes everything; plain assignment is enough because this bit already covers
            // any pending bits.
            this.mDirtyFlags = 4096L;
        }
        // The include is reset too, so the executeBindingsOn call at the end of executeBindings
        // fully binds it.
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit here, or pending work in the include below, means executeBindings
            // still has views to update.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each BR id maps to one setter as written, and the variable is cast to that setter's
        // type; a value of the wrong type throws ClassCastException, while null is stored as is.
        boolean variableSet = true;
        if (BR.showRecharge == variableId) {
            setVipChapter((Boolean) variable);
        } else if (BR.showSubscription == variableId) {
            setPurchased((Boolean) variable);
        } else if (BR.adLoading == variableId) {
            setPayingState((MutableLiveData) variable);
        } else if (BR.data == variableId) {
            setProductList((MutableLiveData) variable);
        } else if (BR.proxy == variableId) {
            setPurchaseListener((PurchaseView.PurchaseClickListener) variable);
        } else if (BR.times == variableId) {
            setAdWatchTimes((MutableLiveData) variable);
        } else if (BR.welfareGoEnable == variableId) {
            setPaying((MutableLiveData) variable);
        } else if (BR.adapter == variableId) {
            setBookInfo((BaseBindingAdapter) variable);
        } else if (BR.isNight == variableId) {
            setAutoRenew((Boolean) variable);
        } else if (BR.adEnabled == variableId) {
            setAdLoading((MutableLiveData) variable);
        } else {
            // Unknown ids report false so the caller knows this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipChapter(@Nullable Boolean VipChapter) {
        this.mIsVipChapter = VipChapter;
        // The lock pairs with executeBindings, which reads and clears mDirtyFlags under the same
        // monitor, so a bit set here is either seen by the running pass or left for the next one.
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setPurchased(@Nullable Boolean Purchased) {
        this.mIsPurchased = Purchased;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setAdLoading(@Nullable MutableLiveData<Boolean> AdLoading) {
        // Stops observing the previous LiveData and observes this one as local field 6; value
        // changes then reach onFieldChange case 6 and set bit 64 again, and LiveData only delivers
        // while a lifecycle owner is set.
        updateLiveDataRegistration(6, AdLoading);
        this.mIsAdLoading = AdLoading;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAutoRenew(@Nullable Boolean AutoRenew) {
        // Bit 2048 is in mask 0x1800, so changing this flag reruns the color and drawable section
        // of executeBindings.
        this.mIsAutoRenew = AutoRenew;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setPayingState(@Nullable MutableLiveData<Boolean> payingState) {
        // Observed as local field 0; onFieldChange case 0 then sets bit 1, which feeds the paying
        // reads in executeBindings.
        updateLiveDataRegistration(0, payingState);
        this.mPayingState = payingState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setProductList(@Nullable MutableLiveData<List<ChargeProductBean>> productList) {
        // Observed as local field 2; a new list value sets bit 4 and reruns bindRawAdapter through
        // mask 0x1404.
        updateLiveDataRegistration(2, productList);
        this.mProductList = productList;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setBookInfo(@Nullable BaseBindingAdapter BookInfo) {
        // Bit 1024 is in mask 0x1404, so swapping the adapter rebinds the RecyclerView with the
        // current list as well.
        this.mBookInfo = BookInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPurchaseListener(@Nullable PurchaseView.PurchaseClickListener PurchaseListener) {
        // Bit 512 is in none of the masks executeBindings tests, so setting the listener updates
        // no view; the click handlers read the field when a click arrives.
        this.mPurchaseListener = PurchaseListener;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setAdWatchTimes(@Nullable MutableLiveData<AdWatchTimesBean> AdWatchTimes) {
        // Observed as local field 3; bit 8 feeds every ad section through masks 0x1069, 0x1049,
        // 0x1028, 0x1009 and 0x1008.
        updateLiveDataRegistration(3, AdWatchTimes);
        this.mAdWatchTimes = AdWatchTimes;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setPaying(@Nullable MutableLiveData<Boolean> Paying) {
    }

    @Override
    public void executeBindings() {
        // Each derived value is only recomputed when one of its dirty flag bits is set.
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass works from one set of inputs even if
        // a setter runs meanwhile.
        Boolean vipChapter = this.mIsVipChapter;
        Boolean purchased = this.mIsPurchased;
        LiveData payingStateData = this.mPayingState;
        LiveData productListData = this.mProductList;
        LiveData adWatchTimesData = this.mAdWatchTimes;
        BaseBindingAdapter bookInfoState = this.mBookInfo;
        Boolean autoRenew = this.mIsAutoRenew;
        LiveData adLoadingData = this.mIsAdLoading;
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int goneVisibility = 8;
        // 0x1080 is the vipChapter bit 0x80 or the full-rebind bit 0x1000.
        long vipDirty = dirtyFlags & 0x1080L;
        int vipVisibility;
        int nonVipVisibility;
        if (vipDirty != 0L) {
            // safeUnbox turns null into false, so an unset vipChapter binds like a non-VIP
            // chapter.
            boolean vip = ViewDataBinding.safeUnbox(vipChapter);
            if (vipDirty != 0L) {
                long vipFlags;
                long vipExtraFlag;
                if (vip) {
                    vipFlags = dirtyFlags | 0x10000L | 0x4000000000L;
                    vipExtraFlag = 281474976710656L;
                } else {
                    vipFlags = dirtyFlags | 0x8000L | 0x2000000000L;
                    vipExtraFlag = 140737488355328L;
                }
                dirtyFlags = vipFlags | vipExtraFlag;
            }
            // Example: vipChapter TRUE gives vipVisibility VISIBLE and nonVipVisibility GONE, so
            // the product list, price, refund, discount, VIP icon and ad view show and buyLayout
            // hides; FALSE gives the reverse.
            if (vip) {
                vipVisibility = 0;
            } else {
                vipVisibility = 8;
            }
            nonVipVisibility = vip ? 8 : 0;
        } else {
            // These defaults are never written to views, because the view writes use the same mask
            // as this branch.
            nonVipVisibility = 0;
            vipVisibility = 0;
        }
        // 0x1100 is the purchased bit 0x100 or the full-rebind bit.
        long purchasedDirty = dirtyFlags & 0x1100L;
        int headerVisibility;
        if (purchasedDirty != 0L) {
            boolean purchasedValue = ViewDataBinding.safeUnbox(purchased);
            if (purchasedDirty != 0L) {
                dirtyFlags |= purchasedValue ? 268435456L : 134217728L;
            }
            // The header include shows only for purchased TRUE; FALSE and null both hide it.
            if (!purchasedValue) {
                headerVisibility = 8;
            } else {
                headerVisibility = 0;
            }
        } else {
            headerVisibility = 0;
        }
        String emptyTipText = null;
        List products;
        // 0x1404 is productList 0x4, bookInfo 0x400 or the full-rebind bit; a null LiveData yields
        // a null list.
        if ((dirtyFlags & 0x1404L) != 0L && productListData != null) {
            products = (List) productListData.getValue();
        } else {
            products = null;
        }
        AdWatchTimesBean adWatchTimesValue;
        int hasRemain;
        String rewardAdsText;
        // 0x1069 is full rebind, adLoading 0x40, sleepTime 0x20, adWatchTimes 0x8 or payingState
        // 0x1; a change to any of them can alter the ad tip, button or colors, so the remaining
        // count is read again.
        if ((dirtyFlags & 0x1069L) != 0L) {
            if (adWatchTimesData != null) {
                adWatchTimesValue = (AdWatchTimesBean) adWatchTimesData.getValue();
            } else {
                adWatchTimesValue = null;
            }
            // The total is needed only for the reward text, so it is read only when adWatchTimes
            // (0x8) or the full-rebind bit is pending.
            int totalNum = (dirtyFlags & 0x1008L) != 0L && adWatchTimesValue != null ? adWatchTimesValue.getTotalNum() : 0;
            int remain;
            if (adWatchTimesValue != null) {
                remain = adWatchTimesValue.getRemain();
            } else {
                remain = 0;
            }
            // A null bean counts as zero remaining, which turns the ad sections below toward their
            // used-up state.
            if (remain > 0) {
                hasRemain = 1;
            } else {
                hasRemain = 0;
            }
            // The bits ORed here act as switches for later sections: 0x100000000000 enables the
            // adLoading read, and it is set only when views remain.
            if ((dirtyFlags & 0x1049L) != 0L) {
                if (hasRemain != 0) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // 0x4000000000000 enables the sleep-time section, again only when views remain and
            // full rebind, sleepTime or adWatchTimes is pending.
            if ((dirtyFlags & 0x1028L) != 0L) {
                if (hasRemain != 0) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            // 0x10000000000000 enables the first paying-state read for the tip color.
            if ((dirtyFlags & 0x1009L) != 0L) {
                if (hasRemain != 0) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            // Example: remain 2 and totalNum 5 pass 2 and 5 as the format arguments of
            // read_purchase_read_reward_ads, resolved through originalPriceView's resources.
            if ((dirtyFlags & 0x1008L) != 0L) {
                rewardAdsText = this.originalPriceView.getResources()
                        .getString(R.string.read_purchase_read_reward_ads, Integer.valueOf(remain), Integer.valueOf(totalNum));
            } else {
                rewardAdsText = null;
            }
        } else {
            rewardAdsText = null;
            adWatchTimesValue = null;
            hasRemain = 0;
        }
        // 0x1800 is the autoRenew bit 0x800 or the full-rebind bit.
        long nightDirty = dirtyFlags & 0x1800L;
        Drawable checkDrawable;
        int closeTextColor;
        int badgeTextColor;
        int discountTextColor;
        int accentTextColor;
        int vipIconTextColor;
        int primaryTextColor;
        int payTextColor;
        if (nightDirty != 0L) {
            // A null autoRenew counts as false and takes the non-night branch.
            boolean night = ViewDataBinding.safeUnbox(autoRenew);
            if (nightDirty != 0L) {
                long nightFlags;
                long nightExtraFlag;
                if (night) {
                    nightFlags = dirtyFlags | 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x1000000000L | 0x40000000000L
                            | 0x400000000000L;
                    nightExtraFlag = 18014398509481984L;
                } else {
                    nightFlags = dirtyFlags | 0x20000L | 0x80000L | 0x200000L | 0x800000L | 0x800000000L | 0x20000000000L
                            | 0x200000000000L;
                    nightExtraFlag = 9007199254740992L;
                }
                dirtyFlags = nightFlags | nightExtraFlag;
            }
            // closeTextColor, badgeTextColor and vipIconTextColor start at one value and are
            // overwritten in only one branch of the flag below; the others pick between two values
            // with the same flag.
            closeTextColor = -1358954497;
            badgeTextColor = -16777216;
            payTextColor = night ? -1358954497 : -16777216;
            discountTextColor = night ? -1 : -16777216;
            accentTextColor = night ? -1 : -87203;
            vipIconTextColor = -10066330;
            if (!night) {
                closeTextColor = -10066330;
            }
            if (night) {
                vipIconTextColor = -1;
            }
            primaryTextColor = night ? -1 : -13421773;
            if (!night) {
                badgeTextColor = -1;
            }
            if (night) {
                // The drawable resolves through the checkbox's own context, so the night variant
                // (ic_check_selector_box_night) follows the true flag.
                checkDrawable = AppCompatResources.getDrawable(this.autoBuyCheckBox.getContext(),
                        R.drawable.ic_check_selector_box_night);
            } else {
                checkDrawable = AppCompatResources.getDrawable(this.autoBuyCheckBox.getContext(),
                        R.drawable.ic_check_selector_box);
            }
        } else {
            // These zero values are never written, because the color writes below use the same
            // 0x1800 mask.
            checkDrawable = null;
            closeTextColor = 0;
            badgeTextColor = 0;
            payTextColor = 0;
            discountTextColor = 0;
            accentTextColor = 0;
            vipIconTextColor = 0;
            primaryTextColor = 0;
        }
        Boolean payingValue;
        boolean notPaying;
        // Reached only when views remain; a null LiveData or null value unboxes to false, so
        // notPaying becomes true.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (payingStateData != null) {
                payingValue = (Boolean) payingStateData.getValue();
            } else {
                payingValue = null;
            }
            notPaying = !ViewDataBinding.safeUnbox(payingValue);
        } else {
            payingValue = null;
            // notPaying stays false when this read is skipped, which keeps the tip color dull
            // unless views remain.
            notPaying = false;
        }
        // Set in the adWatchTimes section only when views remain and full rebind, sleepTime or
        // adWatchTimes is pending.
        long sleepDirty = dirtyFlags & 0x4000000000000L;
        int sleepSeconds;
        int sleeping;
        if (sleepDirty != 0L) {
            if (adWatchTimesData != null) {
                adWatchTimesValue = (AdWatchTimesBean) adWatchTimesData.getValue();
            }
            ObservableInt sleepTime;
            if (adWatchTimesValue != null) {
                sleepTime = adWatchTimesValue.getSleepTime();
            } else {
                sleepTime = null;
            }
            // Moves observation to the current bean's sleepTime as local field 5, so each change
            // to it sets bit 32 through case 5; passing null drops the previous registration.
            updateRegistration(5, sleepTime);
            if (sleepTime != null) {
                sleepSeconds = sleepTime.get();
            } else {
                sleepSeconds = 0;
            }
            if (sleepSeconds > 0) {
                sleeping = 1;
            } else {
                sleeping = 0;
            }
            if (sleepDirty != 0L) {
                // 0x100000000 marks a running cooldown and later selects the countdown tip text.
                dirtyFlags |= sleeping != 0 ? 4294967296L : 2147483648L;
            }
        } else {
            sleepSeconds = 0;
            sleeping = 0;
        }
        boolean adLoadingValue;
        // The ad availability LiveData is read only when views remain; otherwise adLoadingValue
        // stays false.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            adLoadingValue = ViewDataBinding.safeUnbox(adLoadingData != null ? (Boolean) adLoadingData.getValue() : null);
        } else {
            adLoadingValue = false;
        }
        int adButtonVisibility;
        if ((dirtyFlags & 0x1049L) != 0L) {
            // With zero remaining the ad is treated as unavailable, whatever the LiveData holds.
            if (hasRemain == 0) {
                adLoadingValue = false;
            }
            if ((dirtyFlags & 0x1048L) != 0L) {
                dirtyFlags |= adLoadingValue ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x1049L) != 0L) {
                if (adLoadingValue) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x1048L) != 0L) {
                // rootLayout carries the ad click (callback 4), so it is shown only when the ad is
                // available and hidden with View.GONE otherwise.
                adButtonVisibility = adLoadingValue ? 0 : goneVisibility;
            } else {
                adButtonVisibility = 0;
            }
        } else {
            adButtonVisibility = 0;
            adLoadingValue = false;
        }
        long tipColorDirty = dirtyFlags & 0x1009L;
        int tipTextColor;
        if (tipColorDirty != 0L) {
            boolean highlightTip;
            // The tip is highlighted only when views remain and notPaying is true; notPaying is
            // true here only if the paying read above ran.
            if (hasRemain != 0) {
                highlightTip = notPaying;
            } else {
                highlightTip = false;
            }
            if (tipColorDirty != 0L) {
                dirtyFlags |= highlightTip ? 67108864L : 33554432L;
            }
            tipTextColor = highlightTip ? -1 : -6710887;
        } else {
            tipTextColor = 0;
        }
        // 0x400000000 is set only when the ad is available, so paying is read again here for the
        // button colors even if the tip section skipped it; with a null LiveData the earlier
        // payingValue is used.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            notPaying = !ViewDataBinding.safeUnbox(payingStateData != null ? (Boolean) payingStateData.getValue() : payingValue);
        }
        String adTipText;
        // Example: sleepSeconds 15 formats 15 into read_purchase_read_ad_tip; the bit is set only
        // while the cooldown is above zero.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            adTipText = this.tipView.getResources().getString(R.string.read_purchase_read_ad_tip, Integer.valueOf(sleepSeconds));
        } else {
            adTipText = null;
        }
        // When the sleep section ran without a cooldown, the ready text
        // read_purchase_read_ad_tip_now is used; when it did not run, the tip is null.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (sleeping == 0) {
                adTipText = this.tipView.getResources().getString(R.string.read_purchase_read_ad_tip_now);
            }
        } else {
            adTipText = null;
        }
        long adButtonDirty = dirtyFlags & 0x1049L;
        int adButtonColor;
        int adButtonStrokeColor;
        if (adButtonDirty != 0L) {
            // The button counts as active only when the ad is available and nothing is paying;
            // otherwise notPaying is forced false.
            if (!adLoadingValue) {
                notPaying = false;
            }
            if (adButtonDirty != 0L) {
                long adButtonFlags;
                long adButtonExtraFlag;
                if (notPaying) {
                    adButtonFlags = dirtyFlags | 0x40000000L;
                    adButtonExtraFlag = 1099511627776L;
                } else {
                    adButtonFlags = dirtyFlags | 0x20000000L;
                    adButtonExtraFlag = 549755813888L;
                }
                dirtyFlags = adButtonFlags | adButtonExtraFlag;
            }
            // Only the fill depends on the active state; the stroke color passed with it stays the
            // same.
            adButtonColor = notPaying ? -87203 : -591880;
            adButtonStrokeColor = -87203;
        } else {
            adButtonColor = 0;
            adButtonStrokeColor = 0;
        }
        long tipTextDirty = dirtyFlags & 0x1028L;
        // Only when full rebind, sleepTime or adWatchTimes is pending. Example: remain 0 gives
        // read_purchase_ad_times_use_up; remain 3 with sleep 10 gives the countdown text; remain 3
        // with sleep 0 gives the ready text.
        String tipText = tipTextDirty != 0L
                ? hasRemain == 0 ? this.tipView.getResources().getString(R.string.read_purchase_ad_times_use_up) : adTipText : emptyTipText;
        if ((0x1100L & dirtyFlags) != 0L) {
            this.headerInclude.getRoot().setVisibility(headerVisibility);
        }
        // Only the full-rebind bit attaches the click listeners and fixed backgrounds, so they are
        // set once per invalidateAll.
        if ((0x1000L & dirtyFlags) != 0L) {
            this.headerInclude.setClickHandler(this.mCallback3);
            ListenerBindingAdapter.setOnClick(this.rootLayout, this.mCallback4);
            ListenerBindingAdapter.setOnClick(this.buyLayout, this.mCallback1);
            ThemeBindingAdapters.setBackgroundStates(this.buyLayout, -87203, 0, 0, 0, 0, 0, 0, 0.0F, 0, 36, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            ThemeBindingAdapters.setBackgroundStates(this.refundView, -2149108, 0, 0, 0, 0, 0, 0, 0.0F, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            ListenerBindingAdapter.setOnClick(this.discountView, this.mCallback2);
            ThemeBindingAdapters.setBackgroundStates(this.agreementView, -1118482, 0, 0, 0, 0, 0, 0, 0.0F, 0, 5, 0, 0, 0, 0, 0, 0, 0,
                    0, null);
        }
        if ((0x1080L & dirtyFlags) != 0L) {
            // The checkbox is set visible on every VIP or full rebind, in both branches of the VIP
            // flag.
            this.autoBuyCheckBox.setVisibility(View.VISIBLE);
            this.buyLayout.setVisibility(nonVipVisibility);
            this.productRecycler.setVisibility(vipVisibility);
            this.priceView.setVisibility(vipVisibility);
            this.refundView.setVisibility(vipVisibility);
            this.discountView.setVisibility(vipVisibility);
            this.vipIcon.setVisibility(vipVisibility);
            this.adView.setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.autoBuyCheckBox.setTextColor(primaryTextColor);
            CheckBox checkBox = this.autoBuyCheckBox;
            Intrinsics.checkNotNullParameter(checkBox, "checkbox");
            // A null drawable leaves the checkbox's current button drawable in place.
            if (checkDrawable != null) {
                checkBox.setButtonDrawable(checkDrawable);
            }
            this.refundView.setTextColor(badgeTextColor);
            this.discountView.setTextColor(discountTextColor);
            this.coinIcon.setTextColor(primaryTextColor);
            this.vipIcon.setTextColor(vipIconTextColor);
            this.adView.setTextColor(accentTextColor);
            this.closeView.setTextColor(closeTextColor);
            this.payButton.setTextColor(payTextColor);
            this.divider.setTextColor(payTextColor);
            this.subtitleView.setTextColor(primaryTextColor);
            this.hintView.setTextColor(primaryTextColor);
            this.rulesView.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x1048L) != 0L) {
            // Uses 0x1048 rather than 0x1049 because visibility does not depend on paying state,
            // while the background below does.
            this.rootLayout.setVisibility(adButtonVisibility);
        }
        if ((dirtyFlags & 0x1049L) != 0L) {
            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, adButtonColor, 0, 0, 0, 0, 0, adButtonStrokeColor, 1.0F, 0, 36, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
        }
        if ((dirtyFlags & 0x1404L) != 0L) {
            // The adapter and list are both passed on each rebind of 0x1404, so either may still
            // be null if only the other has been set.
            RecyclerViewBindings.bindRawAdapter(this.productRecycler, bookInfoState, products, 5.0F);
        }
        if ((dirtyFlags & 0x1008L) != 0L) {
            TextViewBindingAdapter.setText(this.originalPriceView, rewardAdsText);
        }
        if ((dirtyFlags & 0x1009L) != 0L) {
            // The reward text and the tip share one color, so both follow the highlight state.
            this.originalPriceView.setTextColor(tipTextColor);
            this.tipView.setTextColor(tipTextColor);
        }
        if (tipTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.tipView, tipText);
        }
        // The include's pending bindings run after this binding's own writes, including the header
        // visibility set above.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its own LiveData bindings observe on the same
        // lifecycle.
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given when registering an observable; fieldId 0 means the whole
        // value changed, and any other fieldId returns false so no rebind follows.
        switch (localFieldId) {
            case 0:
                // Returning true after setting a bit makes the base class schedule
                // executeBindings.
                return onChangePayingStateLiveDataValue((MutableLiveData) object, fieldId);
            case 1:
                // A whole-include change sets bit 2, which none of the masks in executeBindings
                // tests directly.
                return onChangeHeaderInclude((HeaderBinding) object, fieldId);
            case 2:
                return onChangeProductListLiveDataValue((MutableLiveData) object, fieldId);
            case 3:
                return onChangeAdWatchTimesLiveDataValue((MutableLiveData) object, fieldId);
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                // Local field 5 is the sleepTime ObservableInt; its changes set bit 32, which
                // drives the countdown text through mask 0x1028.
                return onChangeAdWatchTimesLiveDataValueSleepTime((ObservableInt) object, fieldId);
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePayingStateLiveDataValue(MutableLiveData<Boolean> payingStateLiveDataValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderInclude(HeaderBinding headerInclude, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeProductListLiveDataValue(MutableLiveData<List<ChargeProductBean>> productListLiveDataValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAdWatchTimesLiveDataValue(MutableLiveData<AdWatchTimesBean> adWatchTimesLiveDataValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeAdWatchTimesLiveDataValueSleepTime(ObservableInt adWatchTimesLiveDataValueSleepTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * The PurchaseView this binding belongs to: it created the purchase listener and holds this
     * binding's root as its child.
     */
    private PurchaseView purchaseView() {
        // The cast requires the binding's root to be attached directly to a PurchaseView; any
        // other parent throws ClassCastException.
        return (PurchaseView) getRoot().getParent();
    }

    /**
     * What the reading screen gave the page (its ErrorItemHolder), reached through the panel's
     * listener, a PageRefreshListener on the page.
     */
    private static ErrorItemHolder pageHolder(PurchaseView purchaseView) {
        // Each cast in the chain must hold, or ClassCastException is thrown; only the ad click
        // handles it.
        return (ErrorItemHolder) ((PageRefreshListener) purchaseView.listener).page.actionListener;
    }

    // Dispatches a click by the source id each ClickListener was created with.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // z records whether a purchase listener is set; every branch does nothing without one,
        // though the listener itself is not called.
        boolean z = true;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        PurchaseView.PurchaseClickListener purchaseClickListener = this.mPurchaseListener;
                        if (purchaseClickListener == null) {
                            z = false;
                        }
                        if (z) {
                            // Any exception ends the click with no effect, including a null
                            // getValue on the ad state or adWatchTimes, or a cast failure.
                            try {
                                PurchaseView purchaseView = purchaseView();
                                // refreshSignal is what the binding shows as the ad being
                                // available (setAdLoading), adUnlocking the running cooldown.
                                LiveData adReady = purchaseView.refreshSignal;
                                // The ad event is sent only if the ad is available, no cooldown
                                // runs, at least one view remains and a listener is set.
                                if (adReady != null && (Boolean) adReady.getValue()
                                        && !purchaseView.adUnlocking.getValue().booleanValue()) {
                                    // getValue on adWatchTimes can be null, which throws and is
                                    // caught below, ending the click with no ad event.
                                    int remain = purchaseView.adWatchTimes.getValue().getRemain();
                                    if (purchaseView.listener != null && remain > 0) {
                                        pageHolder(purchaseView).purchaseCommand.execute(new BannerEvent(2, null));
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    PurchaseView.PurchaseClickListener purchaseClickListener2 = this.mPurchaseListener;
                    if (purchaseClickListener2 == null) {
                        z = false;
                    }
                    if (z) {
                        PurchaseView purchaseView = purchaseView();
                        // The checkbox is read through the PurchaseView's own binding field rather
                        // than this binding's field.
                        boolean checked = purchaseView.binding.autoBuyCheckBox.isChecked();
                        ErrorItemHolder holder = pageHolder(purchaseView);
                        // postValue delivers on the main thread later, so auto-buy observers may
                        // run after the command below.
                        holder.checkedState.postValue(checked);
                        holder.purchaseCommand.execute(new BannerEvent(3, null));
                        // The cast to ReadActivity requires the panel's context to be that
                        // activity; unlike the ad click, nothing here catches a failure.
                        Analytics.Holder.INSTANCE.track("readRechargeSubClick",
                                new TrackerReadBean(purchaseView.chapter),
                                ((ReadActivity) purchaseView.getContext()).getPageTracker());
                    }
                }
            } else {
                PurchaseView.PurchaseClickListener purchaseClickListener3 = this.mPurchaseListener;
                if (purchaseClickListener3 == null) {
                    z = false;
                }
                if (z) {
                    PurchaseView purchaseView = purchaseView();
                    boolean checked = purchaseView.binding.autoBuyCheckBox.isChecked();
                    ErrorItemHolder holder = pageHolder(purchaseView);
                    // The auto-buy choice is posted before the charge command runs, but it is
                    // delivered on the main thread later.
                    holder.checkedState.postValue(checked);
                    // The recharge request goes through the charge command, not through the
                    // purchase command.
                    holder.chargeCommand.execute(Boolean.TRUE);
                    Analytics.Holder.INSTANCE.track("readRechargeMore",
                            new TrackerReadBean(purchaseView.chapter),
                            ((ReadActivity) purchaseView.getContext()).getPageTracker());
                }
            }
        } else {
            PurchaseView.PurchaseClickListener purchaseClickListener4 = this.mPurchaseListener;
            if (purchaseClickListener4 == null) {
                z = false;
            }
            if (z) {
                PurchaseView purchaseView = purchaseView();
                // With no listener the click does nothing.
                if (purchaseView.listener != null) {
                    boolean checked = purchaseView.binding.autoBuyCheckBox.isChecked();
                    // The checkbox state travels inside the event here, rather than through the
                    // holder's checkedState as in the other two clicks.
                    pageHolder(purchaseView).purchaseCommand.execute(new BannerEvent(1, checked));
                }
            }
        }
    }
}
