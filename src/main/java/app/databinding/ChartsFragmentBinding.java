/*
 * Binds a charts screen's RecyclerView to a ChartsViewModel and an adapter. The view model's
 * loadState LiveData and charts StateFlow are observed through slots 0 and 1. A change in either,
 * a new view model or invalidateAll makes executeBindings pass the current list data, load state
 * and reload command to the result binder. A new adapter or invalidateAll re-attaches the adapter.
 * Bits: 0x1 load state, 0x2 charts, 0x4 view model, 0x10 adapter, 0x20 full refresh.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.ChartsBean;
import com.garrivio.novelenders.widget.verticaltablayout.VerticalTabLayout;

import adapter.BaseRecyclerAdapter;
import bindingadapters.RecyclerViewBindings;
import app.discover.ChartsViewModel;
import command.BindingCommand;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.LoadState;

public class ChartsFragmentBinding extends ChartBindingBase  {

  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // The tab layout is found by id and put in slot 2 of the three-slot binding array.
    VIEW_IDS.put(R.id.verticalTabLayout, 2);
  }

  public ChartsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private ChartsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
    super(bindingComponent, root, 2, (RecyclerView) bindings[1]
        , (VerticalTabLayout) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.chartList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh sets only 0x20, which both masks in executeBindings, 0x27 and 0x30,
        // include.
        dirtyFlags = 0x20L;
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
    if (BR.vm == variableId) {
      // Bit 0x4 makes the next pass fetch the load state, charts and reload command from the new
      // view model and move both observations onto it.
      this.viewModel = (ChartsViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
    }
    else if (BR.title == variableId) {
      String chartType = (String) variable;
    }
    else if (BR.adapter == variableId) {
      // Bit 0x10 only re-attaches the adapter; the list data is not re-read unless another bit is
      // also set.
      this.adapter = (BaseRecyclerAdapter) variable;
      synchronized(this) {
        dirtyFlags |= 0x10L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadState((SingleLiveEvent) object, fieldId);
      case 1 :
        return onChangeViewModelCharts((MutableStateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadState(SingleLiveEvent ViewModelLoadState, int fieldId) {
    // Field id 0 is the value-changed signal from the observed LiveData or flow; returning true
    // requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCharts(MutableStateFlow ViewModelCharts, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so changes that arrive during the pass
      // schedule another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData viewModelLoadState = null;
    AdapterDataEntity viewModelChartsData = null;
    LoadState viewModelLoadStateValue = null;
    ChartsViewModel viewModel = this.viewModel;
    MutableStateFlow<AdapterDataEntity<ChartsBean>> viewModelCharts = null;
    BaseRecyclerAdapter adapter = this.adapter;
    BindingCommand<Void> viewModelReloadCommand = null;

    if ((dirtyFlags & 0x27L) != 0) {
                // With a null view model all three values stay null. The registrations for slots 0
                // and 1 are dropped, and the result binder gets null data, state and command.
                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.getLoadState();
                    // read viewModel.reloadCommand
                    viewModelReloadCommand = viewModel.getReloadCommand();
                    // read viewModel.charts
                    viewModelCharts = viewModel.getCharts();
                }
            updateLiveDataRegistration(0, viewModelLoadState);
            // charts is observed as a flow rather than as LiveData. That is why onFieldChange
            // casts slot 1 to MutableStateFlow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCharts);

            if (viewModelLoadState != null) {
                // read viewModel.loadState.getValue()
                viewModelLoadStateValue = (LoadState) viewModelLoadState.getValue();
            }

                if (viewModelCharts != null) {
                    // read viewModel.charts.getValue()
                    viewModelChartsData = viewModelCharts.getValue();
                }
    }
        if ((dirtyFlags & 0x27L) != 0) {
            // Example: a new charts value sets 0x2, which lies in 0x27, so data and state are
            // pushed again. The adapter binding is skipped because 0x2 is not in 0x30.
            RecyclerViewBindings.bindResultData(this.chartList, viewModelChartsData, viewModelLoadStateValue, viewModelReloadCommand, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            RecyclerViewBindings.bindRecyclerAdapter(this.chartList, adapter, 10.0f, null, null, null);
        }
  }
}
