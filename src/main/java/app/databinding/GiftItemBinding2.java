/*
 * Binds one gift item: an icon, a name, a price and a background that changes when the gift is
 * selected. setGift sets bit 0x2, a change to the gift's isSelected field sets 0x1, and a full
 * invalidate sets 0x4; each of these then requests a rebind. executeBindings takes and clears the
 * bits under the object lock. Text and image are reapplied only when the gift itself changed,
 * while colors and background follow any of the three bits. The isSelected field is registered
 * again on each pass, so a later toggle comes back through onFieldChange.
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
import com.garrivio.novelenders.pojo.GiftBean;

public class GiftItemBinding2 extends GiftItemBinding{

    // views bound by this Binding class
    @NonNull
            public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public GiftItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots found by binding tags: the root at 0, the icon at 1, the name at 2 and the
        // price at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped once and shared between the super call and the view setup
    private GiftItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the gift's isSelected field.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        rightIcon.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        bookTitle.setTag(null);
        bookPrice.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full invalidate bit, which falls inside both masks that executeBindings
            // tests.
            mDirtyFlags = 4;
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
        if (BR.item == variableId) {
            // Going through setGift makes both paths set the same bit; a value that is not a
            // GiftBean throws ClassCastException.
            setGift((GiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable GiftBean Gift) {
        this.gift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        // Schedules executeBindings rather than binding at once.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGiftIsSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftIsSelected(ObservableField<Boolean> GiftIsSelected, int fieldId) {
        // Only field id 0, a change of the whole field value, marks the selection dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps changes that arrive during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        GiftBean gift = this.gift;
        int nameColor = 0;
        long giftDirty = dirtyFlags & 0x7L;
        String giftGiftName;
        String giftGiftUrl;
        String stringSPriceStringCoinsStr;
        int gradientStart;
        int gradientEnd;
        int priceColor;

        if (giftDirty != 0) {
            // 0x6 means the gift was replaced or a full invalidate is pending; a selection toggle
            // alone skips these reads.
            if ((dirtyFlags & 0x6L) != 0) {
                int giftPrice;
                if (gift != null) {
                    // read gift.giftName
                    giftGiftName = gift.getGiftName();
                    // read gift.giftUrl
                    giftGiftUrl = gift.getGiftUrl();
                    // read gift.price
                    giftPrice = gift.getPrice();
                } else {
                    // A null gift binds empty name and image and a price of 0.
                    giftPrice = 0;
                    giftGiftName = null;
                    giftGiftUrl = null;
                }
                // giftPrice and a space go through TextBuilderStart.startWith, and then the
                // coins_str resource text is appended.
                stringSPriceStringCoinsStr = android.support.v4.media.TextBuilderStart.startWith(giftPrice + " ").append(bookPrice.getResources().getString(R.string.coins_str)).toString();
            } else {
                giftGiftName = null;
                giftGiftUrl = null;
                stringSPriceStringCoinsStr = null;
            }
            ObservableField<Boolean> giftIsSelected;
            if (gift != null) {
                // read gift.isSelected
                giftIsSelected = gift.isSelected;
            } else {
                giftIsSelected = null;
            }
            // Slot 0 moves to the current gift's field, so only toggles of the gift now bound are
            // observed.
            updateRegistration(0, giftIsSelected);

            // read gift.isSelected.get()
            boolean giftIsSelectedGet = ViewDataBinding.safeUnbox(giftIsSelected != null ? giftIsSelected.get() : null);
            if (giftDirty != 0) {
                if(giftIsSelectedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // a selected gift gets a gradient background and white text
            gradientStart = giftIsSelectedGet ? -20604 : -1;
            // Each color has one constant for the selected state and one for the unselected state.
            gradientEnd = giftIsSelectedGet ? -100003 : -1;
            nameColor = giftIsSelectedGet ? -1 : -13421773;
            priceColor = giftIsSelectedGet ? -1 : -6710887;
        } else {
            giftGiftName = null;
            giftGiftUrl = null;
            stringSPriceStringCoinsStr = null;
            // With no bit set none of these values is applied, so they only need to be assigned.
            priceColor = 0;
            gradientStart = 0;
            gradientEnd = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            bindingadapters.ImageBindingAdapters.loadImage(this.rightIcon, giftGiftUrl, null, null);
            TextViewBindingAdapter.setText(this.bookTitle, giftGiftName);
            TextViewBindingAdapter.setText(this.bookPrice, stringSPriceStringCoinsStr);
        }
        // Example: a toggle alone (flags 0x1) skips the text and image block above but reaches
        // this one, so only the background and text colors change.
        if ((dirtyFlags & 0x7L) != 0) {
            bindingadapters.ThemeBindingAdapters.setBackgroundStates(this.mboundView0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 8, 0, 0, 0, 0,
                    gradientStart, gradientEnd, 0, 0, null);
            this.bookTitle.setTextColor(nameColor);
            this.bookPrice.setTextColor(priceColor);
        }
    }
}
