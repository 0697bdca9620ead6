/*
 * Concrete binding for a purchase option row that styles its container and two cost panels and
 * turns a tap on the container into a call on the bound PurchaseListener. The constructor maps ten
 * slots, hands seven views to EpisodePurchaseBinding and builds one click listener.
 * executeBindings styles only on a full invalidation, and the item is read at click time, so
 * swapping it needs no view update.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

import bindingadapters.ThemeBindingAdapters;
import app.callback.EpisodePurchasePopup;
import callback.ClickListener;
import app.notification.ListenerBindingAdapter;

public class PaymentOptionBinding extends EpisodePurchaseBinding implements ClickListener.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvCost, 5);
    sViewsWithIds.put(R.id.tvRemain, 6);
    sViewsWithIds.put(R.id.tvCoinsTips, 7);
    sViewsWithIds.put(R.id.tv1, 8);
    sViewsWithIds.put(R.id.tvUnlock, 9);
  }

  @Nullable
  public final View.OnClickListener mCallback;

  @NonNull
  public final ConstraintLayout layoutCost;

  @NonNull
  public final ConstraintLayout layoutUnlock;

  /**
   * Bit 0x1 marks a new item and bit 0x2 a full invalidation; starting at -1 keeps
   * hasPendingBindings true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public PaymentOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, PaymentOptionBinding.sViewsWithIds));
  }

  private PaymentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots pair tvCost with tagsView, tvRemain with priceView and tvUnlock with noteView, so
    // priceView is the tvRemain view and noteView is the tvUnlock view.
    super(bindingComponent, root, 0, (CheckBox) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9]);
    this.checkBox.setTag(null);
    this.container.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.layoutCost = (ConstraintLayout) bindings[1];
    this.layoutCost.setTag(null);
    this.layoutUnlock = (ConstraintLayout) bindings[2];
    this.layoutUnlock.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, and it is the sole bit that executeBindings tests.
        mDirtyFlags = 2;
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
    // A matching id sets bit 0x1, which executeBindings never tests, so the rebind it requests
    // reapplies nothing unless 0x2 is also pending; any other id returns false.
    if (BR.proxy == variableId) {
      this.item = (EpisodePurchasePopup.PurchaseListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(35);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      CheckBox target0 = this.checkBox;
      Drawable result0 = AppCompatResources.getDrawable(target0.getContext(), R.drawable.ic_check_selector_box);
      // getDrawable can return null; then the checkbox keeps its existing button drawable.
      if (result0 != null) {
        target0.setButtonDrawable(result0);
      }
      ListenerBindingAdapter.setOnClick(this.container, mCallback);
      ThemeBindingAdapters.setBackgroundStates(this.container, -87203, 0, 0, 0, 0, 0, 0, 0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
      ThemeBindingAdapters.setBackgroundStates(this.layoutCost, -12961222, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 16, 16, 0, 0, 0, 0, 0, 0, null);
      ThemeBindingAdapters.setBackgroundStates(this.layoutUnlock, -591622, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    final EpisodePurchasePopup.PurchaseListener item = this.item;
    boolean itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.onCheckChanged(this.checkBox);
    }
  }
}
