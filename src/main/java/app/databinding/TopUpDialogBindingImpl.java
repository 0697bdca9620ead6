/*
 * Shows a ChargeProductBean in the retain dialog by handing it to the included card binding.
 * setItem marks 0x2, and invalidateAll sets 0x4 and also invalidates the card. executeBindings
 * passes mItem to the card when either bit is set, then runs the card's own pending bindings. The
 * card is attached as a contained binding, so hasPendingBindings reports the card's pending work
 * as well as this binding's.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

/**
 * Binding of the top-up retain dialog (dialog_topup_retain). The offered product is shown through
 * the included item_topup_retain card. Dirty bits: 0x1 the included card, 0x2 item, 0x4 full rebind.
 */
public class TopUpDialogBindingImpl extends ChargeProductItemBinding2 {

    /**
     * Both tables are passed to mapBindings so that it can fill the 8 slots that the constructor
     * casts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the card included in it fills slot 1; the other views are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"item_topup_retain"}, new int[]{1},
                new int[]{R.layout.item_topup_retain});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 2 to 7 in the order of the base constructor's casts: ivIcon and
        // btnClose become the two ImageViews, and btnRetry, tvTitle, tvBonus and btnBuy become the
        // four TextViews.
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.btnRetry, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvBonus, 6);
        sViewsWithIds.put(R.id.btnBuy, 7);
    }

    /**
     * Starts with every bit set, so any path into executeBindings before invalidateAll still hands
     * mItem to the card.
     */
    private long mDirtyFlags = -1;

    public TopUpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TopUpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one slot that onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ItemChargeBinding) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        // Makes the card a contained binding of this one, so that its rebind requests are handled
        // through this binding.
        setContainedBinding(this.chargeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4. Invalidating the card as well means both layers
            // are redrawn on the next pass.
            mDirtyFlags = 0x4L;
        }
        chargeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The dialog's own flags are checked first, so a card change alone still reports true
            // through the second check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return chargeBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is handled. A value of another type fails at the cast, and any other id
        // returns false.
        if (BR.item == variableId) {
            setItem((ChargeProductBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ChargeProductBean item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 31 before the rebind is requested.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets bit 0x1. Any other change returns false and schedules
        // nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x6 means the item changed or a full rebind is pending. Flags of just 0x1 skip
        // this call and only run the card below.
        if ((dirtyFlags & 0x6L) != 0) {
            // The card shows the dialog's product.
            chargeBinding.setChargeProduct(mItem);
        }
        // Runs on every pass, so the card's own pending changes are applied even when the dialog
        // has no dirty bits.
        executeBindingsOn(chargeBinding);
    }
}
