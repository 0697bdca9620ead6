/*
 * Binds one top-up product row. setItem stores the product and asks for a rebind, and
 * executeBindings later takes and clears the dirty flags under the lock and refreshes only the
 * parts whose bits are set. The product's two observable flags are watched through local field
 * slots: 0 for the selection and 1 for the Google price-ready flag. onFieldChange turns a change
 * in either flag into its own dirty bit, so a selection change only recolours the row and a
 * price-ready change only rereads the price text.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.databinding.ChargeProductItemBinding3;

import com.garrivio.novelenders.BR;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

/**
 * Binding of item_topup_item, one product on the top-up page: coins, bonus, description, price,
 * the price before discount, the hot tag, and the selected look, which follows the product's
 * isSelected flag. The price follows isGoogleInit, as Google Play may price the product after the row
 * is shown. Dirty bits: 0x1 isSelected, 0x2 item, 0x4 full rebind, 0x8 isGoogleInit.
 */
public class TopupItemBinding extends ChargeProductItemBinding3 {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 of the bindings array that mapBindings fills. Slot 0 is the root, hence a
        // size of 9, and the constructor casts each slot to the view type its position expects.
        sViewsWithIds.put(R.id.ivTopupCoin, 1);
        sViewsWithIds.put(R.id.tvTopupPrice, 2);
        sViewsWithIds.put(R.id.tvTopupCoins, 3);
        sViewsWithIds.put(R.id.tvTopupSubtitle, 4);
        sViewsWithIds.put(R.id.tvTopupOriginalPrice, 5);
        sViewsWithIds.put(R.id.tvTopupBonus, 6);
        sViewsWithIds.put(R.id.tvTopupTag, 7);
        sViewsWithIds.put(R.id.tvTopupUnit, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public TopupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TopupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the observables registered in executeBindings under ids 0 and 1.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8]);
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
        if (BR.item == variableId) {
            setItem((ChargeProductBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ChargeProductBean item) {
        // The field is set before the dirty bit, so the rebind reads the new product.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls in executeBindings: 0 is isSelected and 1
        // is isGoogleInit.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy, then clear under the lock, so a change arriving during the bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargeProductBean product = item;
        // Runs on a new item or a full rebind; with a null product each view is emptied or hidden.
        // For example, giving 50 shows "+50 " followed by the bonus string, while giving 0 still
        // builds "+0 ..." but hides the view.
        if ((dirtyFlags & 0x6L) != 0) {
            int giving = product != null ? product.getGoodGiving() : 0;
            title.setText(product != null ? String.valueOf(product.getGoodCoin()) : null);
            bonus.setText("+" + giving + " " + bonus.getResources().getString(R.string.topup_bonus));
            bonus.setVisibility(giving > 0 ? View.VISIBLE : View.GONE);
            String describe = product != null ? product.getDescribe() : null;
            subtitle.setText(describe);
            subtitle.setVisibility(describe != null && !describe.isEmpty() ? View.VISIBLE : View.GONE);
            String realPrice = product != null ? product.getReal_price() : null;
            originalPrice.setText(realPrice);
            originalPrice.setVisibility(realPrice != null && !realPrice.isEmpty() ? View.VISIBLE : View.GONE);
            String supply = product != null ? product.getSupply() : null;
            boolean hot = supply != null && !supply.isEmpty();
            tag.setText(hot ? supply : null);
            tag.setVisibility(hot ? View.VISIBLE : View.GONE);
        }
        // Also runs on bit 0x8 alone: the flag's value is never read here, its change only makes
        // getPriceStr be read again. Registering a new product's observable replaces the old one
        // in slot 1.
        if ((dirtyFlags & 0xEL) != 0) {
            ObservableBoolean priced = product != null ? product.isGoogleInit() : null;
            updateRegistration(1, priced);
            price.setText(product != null ? product.getPriceStr() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean selected = product != null ? product.isSelected() : null;
            updateRegistration(0, selected);
            // A null observable counts as unselected; title and unit share the same text colour.
            boolean isSelected = selected != null && selected.get();
            mboundView0.setBackgroundColor(isSelected ? 0xFFFFF1E6 : 0xFFF6F6F6);
            int textColor = isSelected ? 0xFFE0533C : 0xFF333333;
            title.setTextColor(textColor);
            unit.setTextColor(textColor);
        }
    }
}
