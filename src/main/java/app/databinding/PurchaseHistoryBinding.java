/*
 * Binding for the purchase history screen: an included toolbar above a result list. The view model
 * and the adapter arrive through setVariable, and each sets its own dirty bit. In executeBindings
 * the binding reads the view model's load state (LiveData) and history (StateFlow) and registers
 * them in local slots 1 and 2. It then binds them to the list, so later emissions set their bits
 * and trigger a rebind. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.PurchaseHistoryBean;
import com.garrivio.novelenders.ui.history.PurchaseHistoryFragment;

import bindingadapters.RecyclerViewBindings;
import command.BindingCommand;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import history.HistoryAdapter;
import history.PurchaseHistoryViewModel;
import state.LoadState;

public class PurchaseHistoryBinding extends ListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    // Three bound views. The root at index 0 contains the include_toolbar layout, whose binding
    // lands at index 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
  }

  /**
   * Bits: 0x1 toolbar change, 0x2 load state, 0x4 history, 0x10 view model, 0x20 adapter, 0x40
   * full refresh.
   */
  public long dirtyFlags = -1L;

  public PurchaseHistoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, null));
  }

  private PurchaseHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Three local slots: 0 for the toolbar binding, 1 for the LiveData and 2 for the StateFlow.
    super(bindingComponent, root, 3, (ToolbarBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers the toolbar as a child binding so that its changes reach onFieldChange slot 0.
    setContainedBinding(this.includedLayout);
    this.resultList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    // A full refresh also cascades into the included toolbar.
    this.includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickProxy == variableId) {
      // the handler is type-checked but not stored
      PurchaseHistoryFragment.PurchaseHistoryHandler handler = (PurchaseHistoryFragment.PurchaseHistoryHandler) variable;
    } else    if (BR.vm == variableId) {
      // Setting a new view model marks 0x10, which falls inside both the 0x56 and 0x70 masks, so
      // the list data and the adapter binding are both recomputed.
      this.itemViewModel = (PurchaseHistoryViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
    } else    if (BR.adapter == variableId) {
      // 0x20 lies only in the 0x70 mask, so a new adapter rebinds the adapter but not the result
      // data.
      this.listViewModel = (HistoryAdapter) variable;
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar must share the owner too, or its own lifecycle-aware observers would not be
    // active.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedLayout((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeItemViewModelUiState((SingleLiveEvent) object, fieldId);
      case 2 :
        return onChangeItemViewModelPurchaseHistory((MutableStateFlow) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedLayout(ToolbarBinding includedLayout, int fieldId) {
    // Field id 0 is the whole-object change, so any change to the toolbar binding marks 0x1.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemViewModelUiState(
      SingleLiveEvent ItemViewModelUiState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemViewModelPurchaseHistory(
      MutableStateFlow ItemViewModelPurchaseHistory,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PurchaseHistoryViewModel itemViewModel = this.itemViewModel;
    HistoryAdapter listViewModel = this.listViewModel;
    AdapterDataEntity itemViewModelPurchaseHistoryValue = null;
    LoadState itemViewModelUiStateValue = null;
    BindingCommand<Void> itemViewModelRetryCommand = null;
    BindingCommand<Unit> itemViewModelListEventCommand = null;

    // 0x76 covers every bit that reads from the view model: 0x2, 0x4, 0x10, 0x20 and 0x40.
    if ((dirtyFlags & 0x76L) != 0) {

      if ((dirtyFlags & 0x70L) != 0) {

          if (itemViewModel != null) {
            // read itemViewModel.listEventCommand
            itemViewModelListEventCommand = itemViewModel.getUiState();
          }
      }
      // 0x56 means view model, full refresh, load state or history. Example: a history emission
      // sets 0x4, so 0x4 & 0x56 is non-zero and the list data is rebound, while 0x4 & 0x70 is 0,
      // so the adapter is left alone.
      if ((dirtyFlags & 0x56L) != 0) {
        LiveData itemViewModelUiState = null;
        MutableStateFlow<AdapterDataEntity<PurchaseHistoryBean>> itemViewModelPurchaseHistory = null;

          if (itemViewModel != null) {
            // read itemViewModel.uiState
            itemViewModelUiState = itemViewModel.getLoadState();
            // read itemViewModel.retryCommand
            itemViewModelRetryCommand = itemViewModel.getRetryCommand();
            // read itemViewModel.purchaseHistory
            itemViewModelPurchaseHistory = itemViewModel.getPurchaseHistory();
          }

        // Re-registers slots 1 and 2 against the current view model's sources. A null view model
        // passes null, which removes the old observers. Both registrations depend on the lifecycle
        // owner to observe or collect.
        updateLiveDataRegistration(1, itemViewModelUiState);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, itemViewModelPurchaseHistory);


          // The LiveData is untyped here, so its value is cast to LoadState; an unset LiveData
          // yields null.
          if (itemViewModelUiState != null) {
            // read itemViewModel.uiState.getValue()
            itemViewModelUiStateValue = (LoadState) itemViewModelUiState.getValue();
          }
          if (itemViewModelPurchaseHistory != null) {
            // read itemViewModel.purchaseHistory.getValue()
            itemViewModelPurchaseHistoryValue = itemViewModelPurchaseHistory.getValue();
          }
      }
    }
    // The subtitle comes from a fixed string resource, so it is set only on a full refresh.
    if ((dirtyFlags & 0x40L) != 0) {

      this.includedLayout.setSubtitleText(getRoot().getResources().getString(R.string.purchase_history_title));
    }
    if ((dirtyFlags & 0x56L) != 0) {

      // The retry command and the current values go to the list; both trailing arguments are null.
      RecyclerViewBindings.bindResultData(this.resultList, itemViewModelPurchaseHistoryValue, itemViewModelUiStateValue, itemViewModelRetryCommand, null, null);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      RecyclerViewBindings.bindRecyclerAdapter(this.resultList, listViewModel, 0.0f, null, itemViewModelListEventCommand, null);
    }
    // Runs the toolbar's pending bindings after this binding's own, in the same pass.
    executeBindingsOn(includedLayout);
  }
}
