/*
 * Binds a purchase screen made of a balance card, a voucher card, a top-up button, a list of
 * charge options and an included toolbar. A HomeViewModel supplies the user, whose balance and
 * voucher counts become texts, and an options LiveData whose value is submitted to the list; an
 * adapter variable is attached to the same list. A click on the top-up button comes back through a
 * ClickListener, opens TopupActivity from the fragment held by the proxy variable and logs an
 * analytics event. The included toolbar binding is invalidated, queried, given the lifecycle owner
 * and executed together with this one.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.purchase.PurchaseFragment;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.safedk.android.utils.Logger;

import adapter.BaseRecyclerAdapter;
import app.analytics.Analytics;
import bindingadapters.RecyclerViewBindings2;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import app.viewmodel.HomeViewModel;

public class PurchaseFragmentBinding extends BindingBase implements ClickListener.ClickCallback {
  /**
   * Describes the single include: inside slot 0, the toolbar layout's binding goes to slot 7 of
   * the eight-slot array.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  /**
   * Created once in the constructor with source id 1 and attached to the top-up button on a full
   * refresh.
   */
  @Nullable
  public final View.OnClickListener topUpClickListener;

  /**
   * Bits: 0x1 toolbar binding, 0x2 user LiveData, 0x4 options LiveData, 0x8 view model, 0x10
   * proxy, 0x20 adapter, 0x40 full refresh. Starting at -1 sets them all.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView voucherText;

  static {
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
    INCLUDED_LAYOUTS.setIncludes(0, new String[]{"include_toolbar"}, new int[]{7}, new int[]{R.layout.include_toolbar});
  }

  public PurchaseFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, null));
  }

  private PurchaseFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
    super(bindingComponent, root, 3, (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[6]
        , (ToolbarBinding) bindings[7]
        , (TextView) bindings[5]
        );
    this.balanceLayout.setTag(null);
    this.voucherLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.balanceText = (TextView) bindings[2];
    this.balanceText.setTag(null);
    this.voucherText = (TextView) bindings[4];
    this.voucherText.setTag(null);
    this.chargeList.setTag(null);
    // Links the included toolbar to this binding so that its rebind requests go through this
    // binding.
    setContainedBinding(this.toolbarBinding);
    this.topUpButton.setTag(null);
    setRootTag(root);
    // Created before invalidateAll schedules the first pass, which attaches it to the button.
    topUpClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    // The toolbar is invalidated too, since its own views are not covered by this binding's bits.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      this.homeViewModel = (HomeViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
    }
    else if (BR.proxy == variableId) {
      this.purchaseFragment = (PurchaseFragment.EmptyBindingParam) variable;
      synchronized(this) {
        // No mask in executeBindings includes 0x10. The click handler reads the proxy field at
        // click time, so a new proxy takes effect without any view update.
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(35);
      super.requestRebind();
    }
    else if (BR.adapter == variableId) {
      this.adapter = (BaseRecyclerAdapter) variable;
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same owner, so any LiveData it observes follows this screen's
    // lifecycle.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeHomeViewModelUserEvent((SingleLiveEvent) object, fieldId);
      case 2 :
        return onChangeHomeViewModelOptionsLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    // Field id 0 is a whole-object change of the toolbar binding; returning true requests a rebind
    // of this binding.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeViewModelUserEvent(SingleLiveEvent HomeViewModelUserEvent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeViewModelOptionsLiveData(MutableLiveData HomeViewModelOptionsLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so updates that arrive mid-pass schedule
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int homeViewModelUserEventVoucher = 0;
    LiveData homeViewModelUserEvent = null;
    int homeViewModelUserEventBalance = 0;
    AdapterDataEntity homeViewModelOptionsDataLiveData = null;
    HomeViewModel homeViewModel = this.homeViewModel;
    LiveData homeViewModelOptionsLiveData = null;
    BaseRecyclerAdapter adapter = this.adapter;
    User homeViewModelUserEventValue = null;
    String stringValueOfHomeViewModelUserEventVoucher = null;
    String stringValueOfHomeViewModelUserEventBalance = null;

    if ((dirtyFlags & 0x4eL) != 0) {
        // 0x4a covers a full refresh, a new view model or a user change. Only then is the user
        // LiveData re-read and slot 1 moved to the current view model's userEvent.
        if ((dirtyFlags & 0x4aL) != 0) {
                if (homeViewModel != null) {
                    // read homeViewModel.userEvent
                    homeViewModelUserEvent = homeViewModel.userEvent;
                }
            updateLiveDataRegistration(1, homeViewModelUserEvent);

            if (homeViewModelUserEvent != null) {
                // read homeViewModel.userEvent.getValue()
                homeViewModelUserEventValue = (User) homeViewModelUserEvent.getValue();
            }

            // With no view model or no user value both counts stay 0, so the cards show "0". A
            // user with balance 120 and voucher 5 shows "120" and "5".
            if (homeViewModelUserEventValue != null) {
                // read homeViewModel.userEvent.getValue().voucher
                homeViewModelUserEventVoucher = homeViewModelUserEventValue.getVoucher();
                // read homeViewModel.userEvent.getValue().balance
                homeViewModelUserEventBalance = homeViewModelUserEventValue.getBalance();
            }

            stringValueOfHomeViewModelUserEventVoucher = "" + homeViewModelUserEventVoucher;
            stringValueOfHomeViewModelUserEventBalance = "" + homeViewModelUserEventBalance;
        }
        // 0x4c covers a full refresh, a new view model or an options change. Slot 2 follows the
        // view model's optionsLiveData, and its value, possibly null, is kept for the list.
        if ((dirtyFlags & 0x4cL) != 0) {
                if (homeViewModel != null) {
                    // read homeViewModel.optionsLiveData
                    homeViewModelOptionsLiveData = homeViewModel.optionsLiveData;
                }
            updateLiveDataRegistration(2, homeViewModelOptionsLiveData);

            if (homeViewModelOptionsLiveData != null) {
                // read homeViewModel.optionsLiveData.getValue()
                homeViewModelOptionsDataLiveData = (AdapterDataEntity) homeViewModelOptionsLiveData.getValue();
            }
        }
    }
    // Static styling, the toolbar subtitle and the click listener depend on no variable, so they
    // are applied only on a full refresh.
    if ((dirtyFlags & 0x40L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.balanceLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 10, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.voucherLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 10, 0, 0, 0, 0, 0, 0, 0, 0, null);
            this.toolbarBinding.setSubtitleText(getRoot().getResources().getString(R.string.purchase_title));
            this.topUpButton.setOnClickListener(this.topUpClickListener);
            ThemeBindingAdapters.setBackgroundStates(this.topUpButton, -15393489, 0, 0, 0, 0, 0, 0, 0.0F, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
    }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, stringValueOfHomeViewModelUserEventBalance);
            TextViewBindingAdapter.setText(this.voucherText, stringValueOfHomeViewModelUserEventVoucher);
        }
        // 0x60 covers a new adapter or a full refresh. The adapter is attached before any new data
        // is submitted below in the same pass.
        if ((dirtyFlags & 0x60L) != 0) {
            RecyclerViewBindings2.bindAdapter(this.chargeList, adapter, null, 0, false, null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            RecyclerViewBindings2.bindSubmitData(this.chargeList, homeViewModelOptionsDataLiveData, null, 0, false, null);
        }
    // Runs the toolbar's pending bindings last, after its subtitle was set above.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  /**
   * sourceId is not checked, since the top-up button's listener is the only one created. A null
   * proxy makes the click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      PurchaseFragment.EmptyBindingParam purchaseFragment = this.purchaseFragment;
      if (purchaseFragment != null) {
          Intent intent = new Intent(purchaseFragment.fragment.mActivity, TopupActivity.class);
          startFragmentActivity(purchaseFragment.fragment, intent);
          Analytics.instance.logEventOnly("rechargeCenterTopUp", purchaseFragment.fragment.getPageTracker());
      }
  }

  /**
   * Writes a debug log line, then starts the activity from the fragment. A null intent is ignored
   * after the log.
   */
  public static void startFragmentActivity(Fragment fragment, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
          return;
      }

      fragment.startActivity(intent);
  }
}
