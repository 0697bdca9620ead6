/*
 * Binds one voucher record to a voucher list item. setVoucher or invalidateAll marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits under
 * the lock, reads the source, description, amounts and type, and writes texts, text colors, a
 * background color and a divider drawable to the views. A type of exactly 1 selects one color
 * scheme; any other type, including the 0 read for a null record, selects the uniform grey scheme
 * and the alternate drawable.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.VoucherBean;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class VoucherItemBinding extends VoucherBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.guideLine_1, 8);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  public VoucherItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, 0 to 8, matching the indexes cast in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private VoucherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // The root layout and the icon are kept as fields here; the text views and the guideline are
    // handed to the superclass.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.tvCode.setTag(null);
    this.tvAmount.setTag(null);
    this.tvDate.setTag(null);
    this.tvStatus.setTag(null);
    this.tvTitle.setTag(null);
    this.tvExpire.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 also passes the 0x3 test in executeBindings, so a full invalidation redraws every
      // bound view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.item returns false, leaving the variable unset.
    if (BR.item == variableId) {
      setVoucher((VoucherBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVoucher(@Nullable VoucherBean Voucher) {
    // Stores the record before setting bit 0x1, so the scheduled rebind reads it; a null record
    // binds the default values.
    this.voucher = Voucher;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing under one lock keeps a concurrent setVoucher from losing its bit; it
      // marks the flags again and triggers another pass.
      mDirtyFlags = 0;
    }
    VoucherBean Voucher = voucher;
    String voucherDescTvDate = null;
    String voucherSourceText = null;
    String voucherSurplusAmountText = null;
    String voucherAmountText = null;
    int darkTextColor = 0;
    int dateTextColor = 0;
    int titleTextColor = 0;
    int backgroundColor = 0;
    int statusTextColor = 0;
    Drawable verticalLineDrawable = null;

    if ((dirtyFlags & 0x3L) != 0) {
        String voucherSource = null;
        int voucherSurplusAmount = 0;
        int voucherAmount = 0;
        int voucherType = 0;

        if (Voucher != null) {
          // read voucher.source
          voucherSource = Voucher.getSource();
          // read voucher.getDesc(tvDate)
          voucherDescTvDate = Voucher.getDesc(tvDate);
          // read voucher.surplusAmount
          voucherSurplusAmount = Voucher.getSurplusAmount();
          // read voucher.amount
          voucherAmount = Voucher.getAmount();
          // read voucher.type
          voucherType = Voucher.getType();
        }

        // String concatenation turns a null source into the text null, so a null record shows the
        // source label followed by that word.
        voucherSourceText = tvTitle.getResources().getString(R.string.item_voucher_source) + voucherSource;
        // Example: a surplus amount of 15 becomes "15"; a null record leaves both amounts at 0,
        // shown as "0".
        voucherSurplusAmountText = "" + voucherSurplusAmount;
        voucherAmountText = "" + voucherAmount;

        // Only the exact value 1 counts; type 0, 2 or any other value takes the grey branch of
        // every ternary below.
        boolean voucherTypeIs1 = voucherType == 1;
        if((dirtyFlags & 0x3L) != 0) {
          if(voucherTypeIs1) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
                  }
        } if((dirtyFlags & 0x3L) != 0) {
          if(voucherTypeIs1) {
                dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
                  dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x400L;
                  }
        } if((dirtyFlags & 0x3L) != 0) {
          if(voucherTypeIs1) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
                  }
        }

        // vouchers of other types are shown greyed out
        darkTextColor = voucherTypeIs1 ? -13421773 : -3355444;
        dateTextColor = voucherTypeIs1 ? -10066330 : -3355444;
        titleTextColor = voucherTypeIs1 ? -6710887 : -3355444;
        backgroundColor = voucherTypeIs1 ? -15393489 : -3355444;
        verticalLineDrawable = AppCompatResources.getDrawable(iconView.getContext(),
            voucherTypeIs1 ? R.drawable.voucher_shape_line_vertical : R.drawable.voucher_shape_line_vertical_ccc);
        statusTextColor = voucherTypeIs1 ? -87203 : -3355444;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The computed background color goes in as the seventh argument; every other style value is
      // fixed.
      ThemeBindingAdapters.setBackgroundStates(this.rootLayout, 0, 0, 0, 0, 0, 0, backgroundColor, 0.0f, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, null);
      ImageBindingAdapters.loadImage(this.iconView, null, verticalLineDrawable, null);
      this.tvCode.setTextColor(darkTextColor);
      this.tvAmount.setTextColor(darkTextColor);
      TextViewBindingAdapter.setText(this.tvDate, voucherDescTvDate);
      this.tvDate.setTextColor(dateTextColor);
      // tvStatus shows the surplus amount and tvExpire the full amount, each colored from the
      // values computed above.
      TextViewBindingAdapter.setText(this.tvStatus, voucherSurplusAmountText);
      this.tvStatus.setTextColor(statusTextColor);
      TextViewBindingAdapter.setText(this.tvTitle, voucherSourceText);
      this.tvTitle.setTextColor(titleTextColor);
      TextViewBindingAdapter.setText(this.tvExpire, voucherAmountText);
      this.tvExpire.setTextColor(darkTextColor);
    }
  }
}
