/*
 * Binds one top-up product tile to a ChargeProductBean: the coin and bonus amounts fill the texts,
 * and the bean's observable selected flag picks the colours of the tile, its texts and its bonus
 * tag. Setting the bean, a change of the selected flag and invalidateAll each set a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and refreshes
 * only the views whose inputs changed. Bit 0x1 is the selected flag, 0x2 the bean and 0x4 a full
 * refresh.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

import bindingadapters.ThemeBindingAdapters;

public class ChargeProductItemBinding extends ItemChargeBinding  {

  /**
   * Lets mapBindings find the coin icon and the original price view by id and place them in slots
   * 4 and 5 of the binding array.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starting with every bit set keeps a binding pending even before invalidateAll runs.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    VIEW_IDS.put(R.id.ivCoins, 4);
    VIEW_IDS.put(R.id.tvOriginalPrice, 5);
  }

  public ChargeProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private ChargeProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAmount.setTag(null);
    this.tvCoins.setTag(null);
    this.tvTag.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so a tile with no bean still shows "x0", a hidden tag and the
    // unselected colours.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment. A full refresh replaces any pending bits because 0x4 lies in
        // both masks, 0x7 and 0x6, that executeBindings tests.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the bean variable is accepted; any other id returns false and changes nothing.
    if (BR.bean == variableId) {
      setChargeProduct((ChargeProductBean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setChargeProduct(@Nullable ChargeProductBean ChargeProduct) {
    this.mChargeProduct = ChargeProduct;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read the amounts. It also re-reads the selected flag, which
      // may be a different ObservableBoolean on the new bean.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChargeProductIsSelected((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChargeProductIsSelected(ObservableBoolean ChargeProductIsSelected, int fieldId) {
    // Field id 0 is the whole-object change an ObservableBoolean reports on set; returning true
    // asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives while views
      // update sets fresh bits and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean chargeProductIsSelected = false;
    int amountTextColor = 0;
    int tagTextColor = 0;
    int tagBackgroundColor = 0;
    int rootColorStart = 0;
    int rootColorEnd = 0;
    String stringValueOfChargeProductBeanGoodCoin = null;
    boolean chargeProductBeanGoodGivingLe0 = false;
    ChargeProductBean chargeProduct = this.mChargeProduct;
    int chargeProductBeanGoodGiving = 0;
    ObservableBoolean chargeProductIsSelected1 = null;
    int tagVisibility = 0;
    int chargeProductBeanGoodCoin = 0;
    String stringValueOfChargeProductBeanGoodGiving = null;
    String tagText = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // Only the bean or a full refresh recomputes the amounts and the tag text; a selection
        // toggle alone skips this block. A null bean leaves both amounts at 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (chargeProduct != null) {
                    // read chargeProduct.goodCoin
                    chargeProductBeanGoodCoin = chargeProduct.getGoodCoin();
                    // read chargeProduct.goodGiving
                    chargeProductBeanGoodGiving = chargeProduct.getGoodGiving();
                }

            // read ("x") + (chargeProduct.goodCoin)
            stringValueOfChargeProductBeanGoodCoin = "x" + chargeProductBeanGoodCoin;

            // Example: goodCoin 500 and goodGiving 50 give "x500" and a visible tag "+50" followed
            // by the voucher string; goodGiving 0 or less hides the tag.
            chargeProductBeanGoodGivingLe0 = (chargeProductBeanGoodGiving) <= (0);
            // read ("+") + (chargeProduct.goodGiving)
            stringValueOfChargeProductBeanGoodGiving = "+" + chargeProductBeanGoodGiving;
        if((dirtyFlags & 0x6L) != 0) {
            if(chargeProductBeanGoodGivingLe0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

            // the tag keeps its space but is hidden when nothing is given on top
            tagVisibility = chargeProductBeanGoodGivingLe0 ? View.INVISIBLE : View.VISIBLE;
            tagText = stringValueOfChargeProductBeanGoodGiving + tvTag.getResources().getString(R.string.item_topup_vouchers);
        }
                // Runs on every pass. Slot 0 is re-registered on the current bean's
                // ObservableBoolean so a later toggle raises bit 0x1, and a null bean or null flag
                // leaves the tile unselected.
                if (chargeProduct != null) {
                    // read chargeProduct.isSelected()
                    chargeProductIsSelected1 = chargeProduct.isSelected();
                }
            updateRegistration(0, chargeProductIsSelected1);

                if (chargeProductIsSelected1 != null) {
                    // read chargeProduct.isSelected().get()
                    chargeProductIsSelected = chargeProductIsSelected1.get();
                }
        if((dirtyFlags & 0x7L) != 0) {
            if(chargeProductIsSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
        }

            // Each colour is a packed ARGB int picked by the selected flag. The amount and coin
            // texts share one colour, and the root gets two.
            tagTextColor = chargeProductIsSelected ? -1 : -10066330;
            tagBackgroundColor = chargeProductIsSelected ? -15261645 : -657931;
            rootColorStart = chargeProductIsSelected ? -13219731 : -1;
            rootColorEnd = chargeProductIsSelected ? -15393489 : -1;
            amountTextColor = chargeProductIsSelected ? -1 : -15393489;
    }
        // Colours and backgrounds are reapplied whenever any bit is set, so a selection toggle
        // alone recolours the tile.
        if ((dirtyFlags & 0x7L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, rootColorStart, rootColorEnd, 0, 0, null);
            this.tvAmount.setTextColor(amountTextColor);
            this.tvCoins.setTextColor(amountTextColor);
            this.tvTag.setTextColor(tagTextColor);
            ThemeBindingAdapters.setBackgroundStates(this.tvTag, tagBackgroundColor, 0, 0, 0, 0, 0, 0, 0.0F, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        // Texts and tag visibility follow the 0x6 mask, like the block that computed them.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, stringValueOfChargeProductBeanGoodCoin);
            TextViewBindingAdapter.setText(this.tvTag, tagText);
            this.tvTag.setVisibility(tagVisibility);
        }
  }
}
