/*
 * Binds a ChargeProductBean to one purchase row and observes two of the bean's observables.
 * setProduct marks 0x2 and invalidateAll sets 0x4. onFieldChange turns a change in slot 0 into 0x1
 * and a change in any other slot into 0x8. executeBindings takes and clears the flags, then runs
 * three groups: the texts and marks when the product changes, the price when the product or
 * isGoogleInit changes, and the colours when the product or isSelected changes. While doing so it
 * re-registers the two observables on the current product.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.BR;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

/**
 * Binding of one top-up product on the reader's purchase page (item_topup_read_item): coins,
 * bonus vouchers, price, the hot, first-charge and discount marks, and the selected look, which
 * follows the product's isSelected flag; the price follows its isGoogleInit flag (Google Play's price arrives after
 * the row is bound). Dirty bits: 0x1 isSelected, 0x2 product, 0x4 full rebind, 0x8 isGoogleInit.
 */
public class TopUpItemBindingImpl extends ChargeProductBinding {
    /**
     * Maps each id to slots 1 to 7, the order in which the base constructor receives the seven
     * TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvPrice, 2);
        sViewsWithIds.put(R.id.tvCoins, 3);
        sViewsWithIds.put(R.id.tvBonus, 4);
        sViewsWithIds.put(R.id.tvDiscount, 5);
        sViewsWithIds.put(R.id.tvTag, 6);
        sViewsWithIds.put(R.id.tvBadge, 7);
    }

    /**
     * The root is kept so that the selected state can recolour its background.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public TopUpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven mapped ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TopUpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local field slots are 0 for isSelected and 1 for isGoogleInit, as registered in
        // executeBindings.
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts null or a ChargeProductBean. Any other value returns false instead of failing at
        // the cast.
        if (BR.bean == variableId && (variable == null || variable instanceof ChargeProductBean)) {
            setProduct((ChargeProductBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable ChargeProductBean product) {
        // Only marks 0x2 and requests a rebind. No property change is notified here.
        mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Both cases return true, so any observed change leads to a rebind. For example,
            // isGoogleInit firing in slot 1 marks 0x8, which only the price group tests.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargeProductBean product = mProduct;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null product gives 0 coins, 0 bonus and no supply. The row then shows "0", an
            // INVISIBLE bonus and GONE tag, badge and discount marks.
            int coins = product != null ? product.getGoodCoin() : 0;
            int giving = product != null ? product.getGoodGiving() : 0;
            String supply = product != null ? product.getSupply() : null;
            tvName.setText(tvName.getResources().getString(R.string.read_topup_item_coins));
            tvCoins.setText(String.valueOf(coins));
            // no bonus hides the label but keeps its room
            tvBonus.setText("+" + giving + tvBonus.getResources().getString(R.string.read_topup_item_vouchers));
            tvBonus.setVisibility(giving > 0 ? View.VISIBLE : View.INVISIBLE);
            // An empty supply string counts as no tag, just like null.
            boolean hot = supply != null && !supply.isEmpty();
            tvTag.setText(hot ? supply : null);
            tvTag.setVisibility(hot ? View.VISIBLE : View.GONE);
            // Only the value 1 shows the first-charge badge or the discount mark. Any other value
            // hides them.
            tvBadge.setVisibility(product != null && product.isFirst() == 1 ? View.VISIBLE : View.GONE);
            tvDiscount.setVisibility(product != null && product.is_discount_recharge() == 1 ? View.VISIBLE : View.GONE);
        }
        // The mask 0xe means product, full rebind or isGoogleInit. A change to isSelected alone
        // (0x1) leaves the price untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            // Moves slot 1's observation to the current product's isGoogleInit, or drops it when
            // there is no product, so that a later flip re-reads getPriceStr.
            updateRegistration(1, product != null ? product.isGoogleInit() : null);
            tvPrice.setText(product != null ? product.getPriceStr() : null);
        }
        // The mask 0x7 means isSelected, product or full rebind. An isGoogleInit change alone
        // skips the colours.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean selected = product != null ? product.isSelected() : null;
            // Re-registers slot 0 on the current product's flag, so a flag left from an earlier
            // product no longer triggers this row.
            updateRegistration(0, selected);
            // A missing product or a missing observable counts as not selected.
            boolean isSelected = selected != null && selected.get();
            // Selected rows use 0xFFFFF1E6 for the background and 0xFFE0533C for the text.
            // Unselected rows use 0xFFF6F6F6 and 0xFF333333.
            mboundView0.setBackgroundColor(isSelected ? 0xFFFFF1E6 : 0xFFF6F6F6);
            int textColor = isSelected ? 0xFFE0533C : 0xFF333333;
            tvCoins.setTextColor(textColor);
            tvName.setTextColor(textColor);
        }
    }
}
