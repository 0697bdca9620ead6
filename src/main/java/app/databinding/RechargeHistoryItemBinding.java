/*
 * Binds one recharge history row. A RechargeHistoryBean arrives through setRecharge or setVariable
 * with BR.item, and executeBindings derives texts, colors and visibilities from it. Dirty bit 0x1
 * marks a new bean and 0x2 a full invalidation; either one runs the text and color pass, while
 * only 0x2 applies the root background. A status of 2 switches most texts to the text_ccc color
 * resource, the subscribe flag toggles tvAmount, and a positive giving count shows tvStatus and
 * tvNumber.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.RechargeHistoryBean;

public class RechargeHistoryItemBinding extends RechargeHistoryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the row counts as pending before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // clStatus, in slot 12, is the only view located by id; slots 0 to 11 are filled without
        // an id entry.
        sViewsWithIds.put(R.id.clStatus, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvUpdatedAt;

    @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
    public RechargeHistoryItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private RechargeHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of index order, so this argument list must stay aligned with
        // the superclass constructor's parameter order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[12], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
                , (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[6]
                , (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUpdatedAt = (TextView) bindings[1];
        this.tvUpdatedAt.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvStatus.setTag(null);
        this.tvPrice.setTag(null);
        this.tvCoin.setTag(null);
        this.tvDate.setTag(null);
        this.tvRemark.setTag(null);
        this.tvDetail.setTag(null);
        this.tvAmount.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the root background and all row texts are set even if no
        // bean is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, not 0x1, yet executeBindings tests 0x3 for the row pass,
                // so a full invalidation also recomputes every text and color.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than BR.item is rejected with false.
            if (BR.item == variableId) {
                setRecharge((RechargeHistoryBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setRecharge(@Nullable RechargeHistoryBean Recharge) {
        // The bean is stored before the dirty bit is set, so the rebind triggered below reads the
        // new value; null is accepted and clears the row.
        this.recharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with this fixed property id before the rebind request.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("PMD.AvoidProtectedFieldInFinalClass")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setRecharge made during this pass mark a
            // new bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one bean even if setRecharge runs
        // concurrently.
        RechargeHistoryBean recharge = this.recharge;
        String rechargeUpdatedAt = null;
        int tvCoinTextColor;
        int tvDateTextColor;
        int tvAmountTextColor;
        String givingText;
        int subscribeVisibility;
        String coinText;
        int givingVisibility;
        int tvTimeTextColor;
        int tvStatusTextColor;
        int rechargeStatusTextColor;
        String rechargeTitle;
        int tvPriceTextColor;
        int tvNumberTextColor;
        int tvTitleTextColor;
        int tvRemarkTextColor;
        int tvUpdatedAtTextColor;
        int rechargeStatusText;

        // Either a new bean (0x1) or a full invalidation (0x2) recomputes every derived value.
        if ((dirtyFlags & 0x3L) != 0) {
            int rechargeSubscribe;
            int rechargeStatus;
            int rechargeCoin;
            int giving;
            if(recharge != null) {
                rechargeStatusText = recharge.getStatusText();
                rechargeSubscribe = recharge.isSubscribe();
                rechargeStatusTextColor = recharge.getStatusTextColor();
                rechargeUpdatedAt = recharge.getUpdatedAt();
                rechargeStatus = recharge.getStatus();
                rechargeCoin = recharge.getCoin();
                rechargeTitle = recharge.getTitle();
                giving = recharge.getGiving();
            } else {
                // With no bean every number is 0 and the title is null, while rechargeUpdatedAt
                // keeps its null initializer. Traced through, subscribe 0 hides tvAmount, status 0
                // picks the fixed colors, and giving 0 hides tvStatus and tvNumber.
                giving = 0;
                rechargeStatusText = 0;
                rechargeSubscribe = 0;
                rechargeStatusTextColor = 0;
                rechargeStatus = 0;
                rechargeCoin = 0;
                rechargeTitle = null;
            }

                // Only a subscribe value of exactly 1 counts, so 2 or any other nonzero value is
                // treated as not subscribed.
                boolean isSubscribed = rechargeSubscribe == 1;
                // status 2 shows the row in the muted color
                boolean isSuccess = rechargeStatus == 2;
                String coinPlus = android.support.v4.media.TextWithValue.concat("+", rechargeCoin);
                // A negative giving count is treated like zero and hidden.
                boolean hasGiving = giving > 0;
                givingText = android.support.v4.media.TextWithValue.concat("+", giving);

            // The bits above 0x3 set in these blocks only record which branch was chosen; the view
            // updates below test only 0x2 and 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(isSubscribed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSuccess) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasGiving) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
                subscribeVisibility = (isSubscribed) ? (View.VISIBLE) : (View.GONE);
                // Success resolves text_ccc per view. Otherwise one of two fixed color ints is
                // used: -6710887 for tvCoin, tvDate and tvUpdatedAt, and -13421773 for all the
                // other views here.
                tvCoinTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvCoin, R.color.text_ccc)) : (-6710887);
                tvAmountTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvAmount, R.color.text_ccc)) : (-13421773);
                tvDateTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvDate, R.color.text_ccc)) : (-6710887);
                tvTimeTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvTime, R.color.text_ccc)) : (-13421773);
                tvNumberTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvNumber, R.color.text_ccc)) : (-13421773);
                tvTitleTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvTitle, R.color.text_ccc)) : (-13421773);
                tvStatusTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvStatus, R.color.text_ccc)) : (-13421773);
                tvUpdatedAtTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvUpdatedAt, R.color.text_ccc)) : (-6710887);
                tvRemarkTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvRemark, R.color.text_ccc)) : (-13421773);
                tvPriceTextColor = (isSuccess) ? (ViewDataBinding.getColorFromResource(this.tvPrice, R.color.text_ccc)) : (-13421773);
                coinText = androidx.appcompat.view.ValueJoiner.join(coinPlus, "");
                // Shared by tvStatus and tvNumber, so those two views always appear or disappear
                // together.
                givingVisibility = (hasGiving) ? (View.VISIBLE) : (View.GONE);
        } else {
            // These defaults only satisfy Java's definite-assignment rule; every view write below
            // is guarded by the same 0x3 test, so they are never applied.
            rechargeStatusText = 0;
            tvTimeTextColor = 0;
            tvStatusTextColor = 0;
            tvRemarkTextColor = 0;
            rechargeUpdatedAt = null;
            coinText = null;
            givingText = null;
            tvUpdatedAtTextColor = 0;
            tvCoinTextColor = 0;
            givingVisibility = 0;
            tvPriceTextColor = 0;
            tvDateTextColor = 0;
            tvNumberTextColor = 0;
            subscribeVisibility = 0;
            rechargeStatusTextColor = 0;
            tvAmountTextColor = 0;
            rechargeTitle = null;
            tvTitleTextColor = 0;
        }
        // The root background is reapplied only on a full invalidation, not when a new bean
        // arrives.
        if ((dirtyFlags & 0x2L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tvUpdatedAt and tvDate both show the same updatedAt string.
            TextViewBindingAdapter.setText(this.tvUpdatedAt, rechargeUpdatedAt);
            this.tvUpdatedAt.setTextColor(tvUpdatedAtTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
            this.tvTime.setTextColor(tvTimeTextColor);
            this.tvStatus.setTextColor(tvStatusTextColor);
            this.tvStatus.setVisibility(givingVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, coinText);
            this.tvPrice.setTextColor(tvPriceTextColor);
            this.tvCoin.setTextColor(tvCoinTextColor);
            TextViewBindingAdapter.setText(this.tvDate, rechargeUpdatedAt);
            this.tvDate.setTextColor(tvDateTextColor);
            TextViewBindingAdapter.setText(this.tvRemark, rechargeTitle);
            this.tvRemark.setTextColor(tvRemarkTextColor);
            // The status text is an int, so this call uses TextView's string-resource overload
            // rather than the CharSequence one.
            this.tvDetail.setText(rechargeStatusText);
            // The status color comes straight from the bean and ignores isSuccess, unlike the
            // other text colors.
            this.tvDetail.setTextColor(rechargeStatusTextColor);
            // tvAmount is shown only for subscribed rows.
            this.tvAmount.setVisibility(subscribeVisibility);
            this.tvAmount.setTextColor(tvAmountTextColor);
            TextViewBindingAdapter.setText(this.tvNumber, givingText);
            this.tvNumber.setVisibility(givingVisibility);
            this.tvNumber.setTextColor(tvNumberTextColor);
        }
    }
}
