/*
 * Binds one PurchaseHistoryBean to a row of four text views: chapter name, a built amount text,
 * creation time and book name. setPurchaseHistory, or setVariable with BR.item, stores the bean,
 * marks bit 0x1 and requests a rebind. executeBindings then takes and clears the bits under the
 * lock. It picks the amount text through extra bits it sets itself: 0x8 or 0x4 for a price above
 * zero or not, then 0x20, 0x10, 0x80 or 0x40 for whether vouchers were also used. Bit 0x2, set
 * only by invalidateAll, also reapplies the row background.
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
import com.garrivio.novelenders.R;

import com.garrivio.novelenders.pojo.PurchaseHistoryBean;

import bindingadapters.ThemeBindingAdapters;

public class PurchaseHistoryItemBinding extends PurchaseHistoryBinding2 {


    // views with ids
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.line1, 5);
        viewIds.put(R.id.line2, 6);
        viewIds.put(R.id.line3, 7);
    }

    public PurchaseHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root layout, 1 to 4 are the text views, and 5 to 7 are the three
        // lines that viewIds maps by id. This matches the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private PurchaseHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[6], (View) bindings[7],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderIdText.setTag(null);
        this.orderTimeText.setTag(null);
        this.orderPriceText.setTag(null);
        this.orderStatusText.setTag(null);

        // setRootTag links the root view to this binding. invalidateAll then sets 0x2 and
        // schedules the first pass, which applies the background and, because 0x2 lies in the 0x3
        // mask, also sets the four texts while the bean is still null.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setPurchaseHistory(@Nullable PurchaseHistoryBean PurchaseHistory) {
        this.purchaseHistory = PurchaseHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PurchaseHistoryBean purchaseHistory = this.purchaseHistory;
        // 0x3 covers a new bean (0x1) or a full invalidation (0x2); either one recomputes all four
        // texts.
        long historyFlags = 0x3L & dirtyFlags;
        String createdAt;
        String bookName;
        String chaptername;
        int price;
        boolean hasPrice;
        if (historyFlags != 0L) {
            if (purchaseHistory != null) {
                createdAt = purchaseHistory.getCreatedAt();
                bookName = purchaseHistory.getBookName();
                chaptername = purchaseHistory.getChaptername();
                price = purchaseHistory.getPrice();
            } else {
                price = 0;
                createdAt = null;
                bookName = null;
                chaptername = null;
            }
            hasPrice = price > 0;
            if (historyFlags != 0L) {
                if (hasPrice) {
                    // Exactly one of 0x8 (price above zero) or 0x4 (zero or less) is added
                    // whenever the texts are recomputed, and it selects the amount branch below.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            price = 0;
            hasPrice = false;
            createdAt = null;
            bookName = null;
            chaptername = null;
        }

        int redEnvelope;
        boolean hasRedEnvelope;
        if ((dirtyFlags & 0xcL) != 0L) {
            if (purchaseHistory != null) {
                redEnvelope = purchaseHistory.getRedEnvelope();
            } else {
                redEnvelope = 0;
            }
            hasRedEnvelope = redEnvelope > 0;
            // Combined state: 0x20 is price with vouchers, 0x10 is price alone, 0x80 is vouchers
            // without price, and 0x40 is neither.
            if ((dirtyFlags & 0x8L) != 0L) {
                if (hasRedEnvelope) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0L) {
                if (hasRedEnvelope) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            redEnvelope = 0;
            hasRedEnvelope = false;
        }

        long coinsFlags = 0x8L & dirtyFlags;
        // coins label followed by the price
        String coinsText = coinsFlags != 0L
                ? this.orderTimeText.getResources().getString(com.garrivio.novelenders.R.string.purchase_history_coins) + price
                : null;
        // voucher line shown under the coins
        String voucherLine = (dirtyFlags & 0x20L) != 0L
                ? android.support.v4.media.TextBuilderStart.startWith("\n")
                .append(this.orderTimeText.getResources().getString(com.garrivio.novelenders.R.string.purchase_history_vouchers))
                .append(redEnvelope).toString()
                : null;
        // voucher text shown alone when nothing was paid in coins
        String voucherText = (dirtyFlags & 0x80L) != 0L
                ? this.orderTimeText.getResources().getString(com.garrivio.novelenders.R.string.purchase_history_vouchers)
                + redEnvelope
                : null;
        // With a positive price, the coins text is joined with the voucher line when vouchers
        // exist, or with an empty string otherwise. Example: price 30 and redEnvelope 5 set 0x8
        // and then 0x20, so the coins label plus 30 is joined with a newline, the vouchers label
        // and 5.
        String coinsAndVouchers = coinsFlags != 0L
                ? androidx.appcompat.view.ValueJoiner.join(coinsText, hasRedEnvelope ? voucherLine : "")
                : null;
        // Without a price, voucherText keeps the label-plus-count form when vouchers exist (0x80).
        // It becomes an empty string when there are none, so price 0 with redEnvelope 0 clears the
        // amount view. With a price it is null and not chosen.
        if ((0x4L & dirtyFlags) != 0L) {
            if (!hasRedEnvelope) {
                voucherText = "";
            }
        } else {
            voucherText = null;
        }
        long textFlags = 0x3L & dirtyFlags;
        String amountText = textFlags != 0L ? (hasPrice ? coinsAndVouchers : voucherText) : null;

        if ((dirtyFlags & 0x2L) != 0L) {
            // Runs only on bit 0x2, so the background is applied at construction and after a later
            // invalidateAll, not for each new bean.
            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }

        if (textFlags != 0L) {
            // orderIdText receives the chapter name, orderTimeText the amount text, orderPriceText
            // the creation time and orderStatusText the book name.
            TextViewBindingAdapter.setText(this.orderIdText, chaptername);
            TextViewBindingAdapter.setText(this.orderTimeText, amountText);
            TextViewBindingAdapter.setText(this.orderPriceText, createdAt);
            TextViewBindingAdapter.setText(this.orderStatusText, bookName);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // 0x2 also recomputes the texts from the current bean.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; a false return tells the caller the id matches no property
        // here.
        if (BR.item == variableId) {
            setPurchaseHistory((PurchaseHistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    // dirty flag
    public long mDirtyFlags = -1L;

}
