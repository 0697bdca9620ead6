/*
 * Binds one check-in day cell: a CheckinItemBean supplies the icon, day index and balance, and its
 * observable isSign flag picks the colors. setCheckinItem, invalidateAll and isSign changes each
 * set a bit in dirtyFlags and lead to a rebind. executeBindings takes and clears the flags under
 * the object lock, then refreshes only the views whose bits are set, so a sign-state change alone
 * recolors the cell without resetting its texts or icon.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.CheckinItemBean;

import bindingadapters.ThemeBindingAdapters;

/**
 * dirtyFlags starts at -1 so every bit reads as dirty until the constructor's invalidateAll
 * replaces it with 4.
 */
public class CheckinItemBinding extends CheckinItemBinding3  {

    // 1: checkinItem.isSign, 2: checkinItem, 4: invalidate all
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout checkinRoot;

    public CheckinItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    /**
     * bindings[0] is the root layout and bindings[2] the cell layout kept as checkinRoot; the
     * super call gets slots 3, 1 and 4, and localFieldCount 1 reserves the slot used to observe
     * isSign.
     */
    private CheckinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,1
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.checkinRoot = (ConstraintLayout) bindings[2];
        this.checkinRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void setCheckinItem (@Nullable CheckinItemBean item) {
        this.mCheckinItem = item;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable CheckinItemBean item = this.mCheckinItem;
        int iconRes = 0;
        long dirtyFlagsItem = dirtyFlags & 7L;
        @Nullable String balanceText;
        int balanceColor;
        @Nullable String dayText;
        int backgroundColor;
        int dayColor;
       if (dirtyFlagsItem != 0) {
            // Item fields are read only when the item changed or everything was invalidated; a
            // null item yields zero for balance, index and icon.
            if ((dirtyFlags & 6L) != 0) {
                int itemBalance;
                int itemIndex;
                if (item != null) {
                    itemBalance = item.getBalance();
                    itemIndex = item.getIndex();
                    iconRes = item.getIcon();
                } else {
                    itemBalance = 0;
                    itemIndex = 0;
                    iconRes = 0;
                }
                balanceText = "" + itemBalance;
                // The index is zero-based while the label counts from one: index 0 shows the day
                // string followed by 1.
                itemIndex++;
                dayText = this.titleView.getResources().getString(R.string.dialog_checkin_day) + itemIndex;
            } else {
                dayText = null;
                balanceText = null;
                iconRes = 0;
            }
            @Nullable ObservableField<Boolean> isSign = item != null ? item.isSign : null;
            // Observes isSign as local field 0, replacing any earlier registration, so setting its
            // value reaches onFieldChange.
            updateRegistration(0, isSign);
            // A missing item, missing flag or null value all unbox to false, giving the unsigned
            // colors.
            boolean signed = ViewDataBinding.safeUnbox(isSign != null ? isSign.get() : null);
            if (dirtyFlagsItem != 0) {
                if (signed) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
                }
            }
            balanceColor = signed ? 0xFF333333 : 0xFF999999;
            backgroundColor = signed ? 0xFFFFED7F : 0xFFF5F5F5;
            dayColor = 0xFF333333;
        } else {
            balanceColor = 0;
            balanceText = null;
            dayColor = 0;
            dayText = null;
            backgroundColor = 0;
        }
       // Example: a lone isSign change leaves flags at 1, so 1 & 6 is 0 and this block is skipped,
       // keeping the texts and icon set earlier; the null texts computed above are never applied.
       if ((dirtyFlags & 6L) != 0) {
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.titleView, dayText);
            TextViewBindingAdapter.setText(this.subtitleView, balanceText);
        }
       if ((dirtyFlags & 7L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.checkinRoot, backgroundColor, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            this.titleView.setTextColor(dayColor);
            this.subtitleView.setTextColor(balanceColor);
        }
    }

    /**
     * Returns {@code true} if {@link #executeBindings()} needs to be called.
     *
     * @return {@code true} if pending updates need to be handled.
     */

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

   @Override
   public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which is enough because bit 4 passes both the 6 and 7
            // masks.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckinItemIsSign((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckinItemIsSign(ObservableField<Boolean> CheckinItemIsSign, int fieldId) {
        // Only fieldId 0, the id ObservableField reports when its value is set, marks isSign
        // dirty; returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

       @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCheckinItem((CheckinItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


}
