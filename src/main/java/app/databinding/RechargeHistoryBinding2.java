/*
 * Binds a recharge-history list screen: an included toolbar gets a fixed title, and a RecyclerView
 * gets an adapter, a load command, and the paged data and load state from
 * RechargeHistoryViewModel. The vm variable is stored in recyclerState (bit 0x8) and the adapter
 * variable in bookInfo (bit 0x10). The view model's load-state LiveData and page-data StateFlow
 * are registered in slots 1 and 2 and mark 0x2 and 0x4 when they emit, while the toolbar occupies
 * slot 0 (0x1). executeBindings clears the bits under the lock, reads the view model only for the
 * groups whose bits are set, and finishes by executing the toolbar's pending bindings.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.databinding.ViewDataBindingKtx;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.RechargeHistoryBean;

import bindingadapters.RecyclerViewBindings;
import command.BindingCommand;
import kotlinx.coroutines.flow.MutableStateFlow;
import history.HistoryAdapter;
import history.RechargeHistoryViewModel;
import state.LoadState;

public class RechargeHistoryBinding2 extends BookInfoBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            3);
    static {
        // Slot 2 of the three-entry bindings array is filled by an include_toolbar layout under
        // the root at slot 0; there are no id-only views, so the id map passed below is null.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
    }

    public RechargeHistoryBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private RechargeHistoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the toolbar, the listState LiveData and the pageData
        // StateFlow, matching slots 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ToolbarBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes the toolbar a child binding, so its rebinds run through this one.
        setContainedBinding(this.rvHost);
        this.rvList.setTag(null);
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
        if (rvHost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone triggers both RecyclerView groups and the toolbar title, because
                // masks 0x2e, 0x38 and 0x20 all include it.
                mDirtyFlags = 0x20L;
        }
        rvHost.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rvHost.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot numbers follow the registration calls in executeBindings; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRvHost((ToolbarBinding) variable, fieldId);
            case 1 :
                return onChangeViewModelListState((SingleLiveEvent<LoadState>) variable, fieldId);
            case 2 :
                return onChangeViewModelPageStates((MutableStateFlow<AdapterDataEntity<RechargeHistoryBean>>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeRvHost(ToolbarBinding RvHost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 is the general change reported for a new LiveData value; marking 0x2 makes
     * bindResultData run again.
     */
    private boolean onChangeViewModelListState(SingleLiveEvent<LoadState> ViewModelListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new StateFlow value marks 0x4, which re-runs bindResultData with the latest page data.
     */
    private boolean onChangeViewModelPageStates(MutableStateFlow<AdapterDataEntity<RechargeHistoryBean>> ViewModelPageStates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A new view model marks 0x8, which lies in both masks 0x38 and 0x2e, so the load command
        // and both observables are read again.
        if (BR.vm == variableId) {
            this.recyclerState = (RechargeHistoryViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.bookInfo = (HistoryAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeHistoryViewModel viewModel = recyclerState;
        MutableStateFlow<AdapterDataEntity<RechargeHistoryBean>> viewModelPageStates = null;
        SingleLiveEvent<LoadState> viewModelListState = null;
        LoadState viewModelListStateCom = null;
        BindingCommand<Void> viewModelPageIndex = null;
        HistoryAdapter bookInfo = this.bookInfo;
        AdapterDataEntity viewModelPageStatesUiValue = null;
        BindingCommand<Void> viewModelStateHolder = null;

        // Outer mask 0x3e is every bit except the toolbar's 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {

        // getLoadCommand is read here for the adapter group and again below for the result group,
        // so each group has its command even when only one of them is dirty.
        if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateHolder
                        viewModelStateHolder = viewModel.getLoadCommand();
                    }
        }
                if ((dirtyFlags & 0x2eL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.listState
                            viewModelListState = viewModel.getLoadState();
                            // read viewModel.pageIndex
                            viewModelPageIndex = viewModel.getLoadCommand();
                            // read viewModel.pageData
                            viewModelPageStates = viewModel.getPageData();
                        }
                    // Re-points slots 1 and 2 at the current view model's sources before their
                    // values are read.
                    updateLiveDataRegistration(1, viewModelListState);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPageStates);

                    if (viewModelListState != null) {
                        // read viewModel.listState.getValue()
                        viewModelListStateCom = viewModelListState.getValue();
                    }

                    if (viewModelPageStates != null) {
                        // read viewModel.pageData.getValue()
                        viewModelPageStatesUiValue = viewModelPageStates.getValue();
                    }
                }
        }
        // The toolbar title is a fixed string resource, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rvHost.setSubtitleText(getRoot().getResources().getString(R.string.recharge_history_title));
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Passes the latest page data, the load state and the load command; the two trailing
            // arguments are always null.
            RecyclerViewBindings.bindResultData(this.rvList, viewModelPageStatesUiValue, viewModelListStateCom, viewModelPageIndex, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter and load command are re-applied only for bits 0x8, 0x10 or 0x20; the
            // float 0 and the nulls are fixed arguments.
            RecyclerViewBindings.bindRecyclerAdapter(this.rvList, bookInfo, ((float) 0), null, viewModelStateHolder, null);
        }
        // Flushes the toolbar's pending bindings after the list has been bound.
        executeBindingsOn(rvHost);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rvHost
        flag 1 (0x2L): viewModel.listState
        flag 2 (0x4L): viewModel.pageData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): bookInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
