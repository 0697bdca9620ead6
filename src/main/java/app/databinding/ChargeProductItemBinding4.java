/*
 * Binds one charge product row. It reads a ChargeProductBean and three of its observables (the
 * selected flag, the limit time and isGoogleInit) and writes texts, colors, backgrounds and
 * visibilities to the row's views. setItem sets bit 0x8 and invalidateAll sets 0x10; listeners
 * registered through updateRegistration set 0x1, 0x2 or 0x4 through onFieldChange. executeBindings
 * takes and clears these bits and derives values only for the groups they touch. It also adds
 * higher bits to its local copy to choose which conditional values to compute, so those extra bits
 * last only for that pass.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.TextViewBindings;
import bindingadapters.ThemeBindingAdapters;
import app.notification.StringUtils;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

public class ChargeProductItemBinding4 extends ChargeProductItemBinding3 {

    /**
     * Only ivCoins is resolved by id, into slot 8; slots 0 to 7 come from the binding tags on the
     * other views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCoins, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
    /**
     * Bits: 0x1 selected changed, 0x2 limit time changed, 0x4 isGoogleInit changed, 0x8 item
     * replaced, 0x10 full refresh. The starting all-ones value keeps the row pending until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    
    public ChargeProductItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ChargeProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three local observable fields, matching the registration slots 0, 1 and 2 used
        // in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutItem = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.price.setTag(null);
        this.unit.setTag(null);
        this.title.setTag(null);
        this.tag.setTag(null);
        this.subtitle.setTag(null);
        this.originalPrice.setTag(null);
        this.bonus.setTag(null);
        setRootTag(root);
        // The first pass, with bit 0x10, computes every derived value, including the fixed
        // backgrounds that only a full refresh applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every group mask (0x18, 0x19, 0x1a, 0x1c and 0x1f), so a full
                // refresh recomputes every group.
                mDirtyFlags = 0x10L;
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
        // Only BR.bean is accepted; any other id returns false and changes nothing.
        if (BR.bean == variableId) {
            setItem((com.garrivio.novelenders.pojo.ChargeProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrivio.novelenders.pojo.ChargeProductBean Product) {
        this.item = Product;
        synchronized(this) {
            // 0x8 is also inside every group mask, so a new item recomputes everything except the
            // fixed backgrounds, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 0 is the selected flag, 1
        // the limit time and 2 isGoogleInit. Returning true tells the framework that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProductIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProductLimitTime((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeProductIsGoogleInit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductIsSelected(androidx.databinding.ObservableBoolean ProductIsSelected, int fieldId) {
        // Observable primitives report value changes with field id 0, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductLimitTime(androidx.databinding.ObservableLong ProductLimitTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductIsGoogleInit(androidx.databinding.ObservableBoolean ProductIsGoogleInit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets a change that arrives during binding set a fresh
        // bit, so it gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargeProductBean product = this.item;
        String productCoinText = null;
        String productGoodId = null;
        String productSupply = null;
        String hotTagText = null;
        String vouchersText = null;
        int vouchersVisibility = 0;
        int layoutItemStartColor = 0;
        int layoutItemEndColor = 0;
        int vouchersTextColor = 0;
        int vouchersBackgroundColor = 0;
        int valueTextColor = 0;
        ObservableLong productLimitTime = null;
        long productLimitTimeStart = 0L;
        long productLimitTimeGet = 0L;
        boolean productIsFirstOne = false;
        boolean productIsFirstZero = false;
        int countdownVisibility = 0;
        boolean productIsGoogleInitGet = false;

        // Nothing is derived unless at least one of the five input bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // These texts come only from the bean's plain getters, so they refresh for a new item
            // or a full refresh but not for observable changes.
            if ((dirtyFlags & 0x18L) != 0) {
                int productGoodCoin = 0;
                int productGoodGiving = 0;
                if (product != null) {
                    productGoodCoin = product.getGoodCoin();
                    productGoodId = product.getGoodId();
                    productGoodGiving = product.getGoodGiving();
                    productSupply = product.getSupply();
                }
                productCoinText = android.support.v4.media.TextWithValue.concat("x", productGoodCoin);
                // A giving amount of zero or less hides the bonus view; for example, goodGiving 0
                // gives INVISIBLE and 30 gives VISIBLE.
                boolean productHasNoGiving = productGoodGiving <= 0;
                String productGivingText = android.support.v4.media.TextWithValue.concat("+", productGoodGiving);
                hotTagText = this.title.getResources().getString(R.string.top_up_hot) + productSupply;
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= productHasNoGiving ? 0x40000L : 0x20000L;
                }
                vouchersVisibility = productHasNoGiving ? View.INVISIBLE : View.VISIBLE;
                vouchersText = android.support.v4.media.TextBuilderStart.startWith(productGivingText)
                        .append(this.bonus.getResources().getString(R.string.item_topup_vouchers)).toString();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean productIsSelected = null;
                if (product != null) {
                    productIsSelected = product.isSelected();
                }
                // Registering again after an item change moves the listener to the new bean's
                // observable, so later changes arrive as localFieldId 0; a null observable leaves
                // the slot unwatched.
                updateRegistration(0, productIsSelected);
                boolean productIsSelectedGet = false;
                if (productIsSelected != null) {
                    productIsSelectedGet = productIsSelected.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (productIsSelectedGet) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x400000L | 0x40000000L | 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x200000L | 0x20000000L | 0x800000000L;
                    }
                }
                // Selected and unselected rows use two fixed palettes: a gradient start and end
                // for the row, a text and fill color for the bonus badge, and one text color
                // shared by price, unit and originalPrice.
                layoutItemStartColor = productIsSelectedGet ? -13219731 : -1;
                layoutItemEndColor = productIsSelectedGet ? -15393489 : -1;
                vouchersTextColor = productIsSelectedGet ? -1 : -10066330;
                vouchersBackgroundColor = productIsSelectedGet ? -15261645 : -657931;
                valueTextColor = productIsSelectedGet ? -1 : -15393489;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                int productIsFirst = 0;
                if (product != null) {
                    // Limit time, start time and isFirst are read together because the hot tag,
                    // the supply tag and the countdown all combine them.
                    productLimitTime = product.getLimitTime();
                    productLimitTimeStart = product.getLimitTimeStart();
                    productIsFirst = product.isFirst();
                }
                updateRegistration(1, productLimitTime);
                if (productLimitTime != null) {
                    productLimitTimeGet = productLimitTime.get();
                }
                // isFirst splits rows three ways: 1 takes the hot-tag path, 0 the supply path, and
                // any other value shows neither tag.
                productIsFirstOne = productIsFirst == 1;
                productIsFirstZero = productIsFirst == 0;
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= productIsFirstOne ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= productIsFirstZero ? 0x1000000L : 0x800000L;
                }
                // A limit time of 0 or less hides the countdown view; for example, get() returning
                // 3600 shows it.
                boolean productHasLimitTime = productLimitTimeGet > 0L;
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= productHasLimitTime ? 0x10000L : 0x8000L;
                }
                countdownVisibility = productHasLimitTime ? View.VISIBLE : View.INVISIBLE;
            }
            // isGoogleInit decides whether the real price or a placeholder is shown. Its extra
            // bits 0x40 and 0x100 unlock the currency and price reads further down.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean productIsGoogleInit = null;
                if (product != null) {
                    productIsGoogleInit = product.isGoogleInit();
                }
                updateRegistration(2, productIsGoogleInit);
                if (productIsGoogleInit != null) {
                    productIsGoogleInitGet = productIsGoogleInit.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (productIsGoogleInitGet) {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                }
            }
        }
        String productPriceText = null;
        // Bit 0x100 is set only when isGoogleInit was true, so the price is read only when it will
        // be shown; for example, goodPrice 4.99f becomes the text "4.99".
        if ((dirtyFlags & 0x100L) != 0) {
            float productGoodPrice = 0.0F;
            if (product != null) {
                productGoodPrice = product.getGoodPrice();
            }
            productPriceText = "" + productGoodPrice;
        }
        String productCurrencyText = null;
        if ((dirtyFlags & 0x40L) != 0) {
            String productCurrencyCode = null;
            if (product != null) {
                productCurrencyCode = product.getCurrency_code();
            }
            productCurrencyText = androidx.appcompat.view.ValueJoiner.join(productCurrencyCode, "");
        }
        boolean productHasSupply = false;
        // Set only for isFirst 0. The supply is read again here because the item-text block above
        // runs only for bits 0x8 or 0x10, and a change to the limit time alone would otherwise
        // leave it null.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (product != null) {
                productSupply = product.getSupply();
            }
            productHasSupply = !StringUtils.isNullOrEmpty(productSupply);
        }
        // limitTimeStart is in seconds; true once it lies more than a second in the past
        boolean limitTimeStarted = false;
        if ((dirtyFlags & 0x4000000L) != 0 && productLimitTimeStart * 1000L + 1000L - System.currentTimeMillis() < 0L) {
            limitTimeStarted = true;
        }
        String priceText = null;
        String currencyText = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            // Until isGoogleInit is true, the price shows "~" and the currency is empty;
            // productPriceText is still null then but is not used.
            priceText = productIsGoogleInitGet ? productPriceText : "~";
            currencyText = productIsGoogleInitGet ? productCurrencyText : "";
        }
        boolean firstLimitTimeStarted = false;
        if ((dirtyFlags & 0x1aL) != 0) {
            // Rows whose isFirst is not 0 never show the supply tag, whatever their supply text
            // holds.
            if (!productIsFirstZero) {
                productHasSupply = false;
            }
            // The start check above ran only for isFirst 1 rows, so for any other row
            // limitTimeStarted is still false here.
            firstLimitTimeStarted = productIsFirstOne && limitTimeStarted;
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= productHasSupply ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= firstLimitTimeStarted ? 0x1000L : 0x800L;
            }
        }
        else {
            productHasSupply = false;
        }
        boolean limitTimeValid = false;
        // Evaluated only when bit 0x1000 was added above, that is, for an isFirst 1 row whose
        // start time has passed.
        if ((dirtyFlags & 0x1000L) != 0 && productLimitTimeGet * 0L == 0L) {
            limitTimeValid = true;
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            // On the supply path the start time is checked again, because the earlier check ran
            // only for isFirst 1 rows, and those never reach this branch.
            limitTimeStarted = productLimitTimeStart * 1000L + 1000L - System.currentTimeMillis() < 0L;
        }
        // tvHotTag: first-charge products once the limit time has started
        int hotTagVisibility = 0;
        if ((dirtyFlags & 0x1aL) != 0) {
            // showHotTag must be taken before the next lines reuse limitTimeStarted for the supply
            // path, where it is cleared unless the row has a supply text.
            boolean showHotTag = firstLimitTimeStarted && limitTimeValid;
            if (!productHasSupply) {
                limitTimeStarted = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= showHotTag ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= limitTimeStarted ? 0x100000L : 0x80000L;
            }
            hotTagVisibility = showHotTag ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            limitTimeStarted = false;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Bit 0x100000 is set only when the supply path kept limitTimeStarted true.
            limitTimeValid = productLimitTimeGet * 0L == 0L;
        }
        // tvSupply: other products with a supply text once the limit time has started
        int supplyVisibility = 0;
        if ((dirtyFlags & 0x1aL) != 0) {
            // A value left true by the hot-tag check is cleared here, because limitTimeStarted is
            // already false for such rows, so the hot tag and the supply tag never show together.
            if (!limitTimeStarted) {
                limitTimeValid = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= limitTimeValid ? 0x400000000L : 0x200000000L;
            }
            supplyVisibility = limitTimeValid ? View.VISIBLE : View.INVISIBLE;
        }

        // A selection toggle alone (bit 0x1) reaches only this block, so it repaints colors
        // without recomputing any text.
        if ((dirtyFlags & 0x19L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.layoutItem, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 8, 0, 0, 0, 0, layoutItemStartColor, layoutItemEndColor, 0, 0, (GradientDrawable.Orientation) null);
            this.price.setTextColor(valueTextColor);
            this.unit.setTextColor(valueTextColor);
            this.originalPrice.setTextColor(valueTextColor);
            this.bonus.setTextColor(vouchersTextColor);
            ThemeBindingAdapters.setBackgroundStates(this.bonus, vouchersBackgroundColor, 0, 0, 0, 0, 0, 0, 0f, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, (GradientDrawable.Orientation) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // price shows the coin text and title the hot label plus the supply text; the good id
            // is kept as the subtitle's view tag rather than shown.
            TextViewBindingAdapter.setText(this.price, productCoinText);
            TextViewBindingAdapter.setText(this.title, hotTagText);
            TextViewBindingAdapter.setText(this.tag, productSupply);
            this.subtitle.setTag(productGoodId);
            TextViewBindingAdapter.setText(this.bonus, vouchersText);
            this.bonus.setVisibility(vouchersVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A change to isGoogleInit alone rewrites only the currency and price texts.
            TextViewBindingAdapter.setText(this.unit, currencyText);
            TextViewBindingAdapter.setText(this.originalPrice, priceText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A change to the limit time alone (bit 0x2) refreshes all three visibilities and
            // rebinds the countdown with the current observable and start time.
            this.title.setVisibility(hotTagVisibility);
            this.tag.setVisibility(supplyVisibility);
            this.subtitle.setVisibility(countdownVisibility);
            TextViewBindings.bindLimitCountdown(this.subtitle, productLimitTime, productLimitTimeStart);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These backgrounds take no data values, so they are applied only on a full refresh.
            ThemeBindingAdapters.setBackgroundStates(this.title, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 22, 22, 0, 22, -421046, -377523, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT);
            ThemeBindingAdapters.setBackgroundStates(this.tag, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 22, 22, 0, 22, -421046, -377523, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT);
            ThemeBindingAdapters.setBackgroundStates(this.subtitle, -377523, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 22, 22, 0, 22, 0, 0, 0, 0, (GradientDrawable.Orientation) null);
        }
    }

}
