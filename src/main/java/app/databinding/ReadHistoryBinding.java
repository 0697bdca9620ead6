/*
 * Binds a refreshable list screen: a refresh layout, a recycler view and an included toolbar,
 * driven by a view model, an adapter and a refresh listener that arrive through setVariable. Bits
 * 0x10, 0x20 and 0x40 mark those three variables. Bits 0x1, 0x4 and 0x8 mark the model's loading,
 * list and load-state LiveData, 0x2 marks the toolbar and 0x80 a full rebind. executeBindings ties
 * each view update to the mask of bits its inputs depend on, re-observes the LiveData it reads,
 * and finally runs the toolbar's own bindings.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import handler.BindingClickHandler;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.SmartRefreshBindings;
import adapter.BaseRecyclerAdapter;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import command.BindingCommand;
import state.LoadState;

public class ReadHistoryBinding extends RefreshListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // The include table has room for four bindings. The root (index 0) includes the
    // include_toolbar layout, and its binding lands in slot 3 of the mapped array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"include_toolbar"},
      new int[] {3},
      new int[] {R.layout.include_toolbar});
  }

  @NonNull
  public final RecyclerView historyList;

  public long dirtyFlags = -1;

  public ReadHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
  }

  /**
   * Mapped slots are 0 the root, 1 the refresh layout, 2 the list and 3 the toolbar binding. The 4
   * passed to super is the count of observed local fields, ids 0 to 3 in onFieldChange.
   */
  private ReadHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (SmartRefreshLayout) bindings[1], (ToolbarBinding) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.historyList = (RecyclerView) bindings[2];
    this.historyList.setTag(null);
    this.refreshLayout.setTag(null);
    // The toolbar becomes a contained binding. The methods below forward pending checks,
    // invalidation and the lifecycle owner to it.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work counts too, since this binding runs it at the end of executeBindings.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x80L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each known id stores its value, sets its own dirty bit, notifies with its id number and
    // requests a rebind. Unknown ids return false and change nothing.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      this.historyModel = (ReadingHistoryViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
    }
    else if (BR.adapter == variableId) {
      this.readingState = (BaseRecyclerAdapter) variable;
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else if (BR.refreshListener == variableId) {
      this.accountInfo = (BindingClickHandler) variable;
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(36);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The LiveData registered in executeBindings delivers updates only once a lifecycle owner is
    // set, and the same owner is passed on to the toolbar.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registrations in executeBindings: 0 is loading, 2 the list data and 3
    // the load state. Id 1 is the toolbar.
    switch (localFieldId) {
        case 0 :
            return onChangeHistoryModelLoading((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        case 2 :
            return onChangeHistoryModelHistoryEntities((MutableLiveData) object, fieldId);
        case 3 :
            return onChangeHistoryModelLoadState((SingleLiveEvent) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler here and below sets its bit only for field id 0 and returns false for any other
   * id.
   */
  private boolean onChangeHistoryModelLoading(MutableLiveData HistoryModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHistoryModelHistoryEntities(MutableLiveData HistoryModelHistoryEntities, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHistoryModelLoadState(SingleLiveEvent HistoryModelLoadState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ReadingHistoryViewModel historyModel = this.historyModel;
    BaseRecyclerAdapter readingState = this.readingState;
    BindingClickHandler accountInfo = this.accountInfo;
    boolean historyModelLoading = false;
    LoadState historyModelLoadStateGetValue;
    AdapterDataEntity historyModelHistoryEntitiesGetValue;
    BindingCommand historyModelRefreshCommand;
    BindingCommand historyModelLoadMoreCommand;
    BindingCommand historyModelAdapterCommand;

    // 0xfd is every bit except 0x2, so a toolbar-only change skips all the model reads below.
    if ((dirtyFlags & 0xfdL) != 0) {
        // bindRecyclerAdapter reruns on 0xb0 (new model, new adapter or full rebind), so its
        // command is read under that same mask.
        historyModelAdapterCommand = (dirtyFlags & 0xb0L) != 0 && historyModel != null
            ? historyModel.uiChangeCommand : null;
        historyModelLoadMoreCommand = (dirtyFlags & 0x90L) != 0 && historyModel != null
            ? historyModel.loadMoreCommand : null;
        // Loading is read under 0xd1, the same mask that gates bindRefresh. A null model or value
        // unboxes to false.
        if ((dirtyFlags & 0xd1L) != 0) {
            LiveData historyModelLoadingData;
            if (historyModel != null) {
                historyModelLoadingData = historyModel.loading;
            }
            else {
                historyModelLoadingData = null;
            }
            updateLiveDataRegistration(0, historyModelLoadingData);
            historyModelLoading = ViewDataBinding.safeUnbox(historyModelLoadingData != null
                ? (Boolean) historyModelLoadingData.getValue() : null);
        }
        // List data and load state both feed bindResultData under 0x9c. Re-registering ids 2 and 3
        // moves the observers onto the current model's LiveData.
        if ((dirtyFlags & 0x9cL) != 0) {
            LiveData historyModelHistoryEntities;
            LiveData historyModelLoadState;
            if (historyModel != null) {
                historyModelHistoryEntities = historyModel.historyList;
                historyModelLoadState = historyModel.loadState;
            }
            else {
                historyModelLoadState = null;
                historyModelHistoryEntities = null;
            }
            updateLiveDataRegistration(2, historyModelHistoryEntities);
            updateLiveDataRegistration(3, historyModelLoadState);
            historyModelHistoryEntitiesGetValue = historyModelHistoryEntities != null
                ? (AdapterDataEntity) historyModelHistoryEntities.getValue() : null;
            historyModelLoadStateGetValue = historyModelLoadState != null
                ? (LoadState) historyModelLoadState.getValue() : null;
        }
        else {
            historyModelLoadStateGetValue = null;
            historyModelHistoryEntitiesGetValue = null;
        }
        // The refresh command goes to both bindRecyclerAdapter and bindResultData, so its mask
        // 0xbc is the union of their masks 0xb0 and 0x9c.
        historyModelRefreshCommand = (dirtyFlags & 0xbcL) != 0 && historyModel != null
            ? historyModel.refreshCommand : null;
    }
    else {
        historyModelAdapterCommand = null;
        historyModelLoadMoreCommand = null;
        historyModelHistoryEntitiesGetValue = null;
        historyModelLoadStateGetValue = null;
        historyModelRefreshCommand = null;
        historyModelLoading = false;
    }
    // 0xd1 covers exactly the inputs of bindRefresh: the model, the listener, the loading value
    // and a full rebind.
    long refreshDirtyFlags = dirtyFlags & 0xd1L;
    if ((dirtyFlags & 0xb0L) != 0) {
        RecyclerViewBindings.bindRecyclerAdapter(this.historyList, readingState, 0.0F,
            historyModelAdapterCommand, historyModelRefreshCommand, null);
    }
    if ((dirtyFlags & 0x9cL) != 0) {
        RecyclerViewBindings.bindResultData(this.historyList, historyModelHistoryEntitiesGetValue,
            historyModelLoadStateGetValue, historyModelRefreshCommand, null, null);
    }
    if (refreshDirtyFlags != 0) {
        SmartRefreshBindings.bindRefresh(this.refreshLayout, accountInfo, historyModelLoading);
    }
    // The toolbar texts come from string resources and depend on no variable, so they are set only
    // on a full rebind.
    if ((dirtyFlags & 0x80L) != 0) {
        this.toolbarBinding.setSubtitleText(getRoot().getResources().getString(R.string.read_history_title));
        this.toolbarBinding.setTitleText(getRoot().getResources().getString(R.string.read_history_clear_all));
    }
    if ((dirtyFlags & 0x90L) != 0) {
        this.toolbarBinding.setToolbarStyle(historyModelLoadMoreCommand);
    }
    // Runs last so the values pushed into the toolbar above are bound in this same pass.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }
}
