/*
 * Binds the gift history screen: an included toolbar layout (headerView) and a RecyclerView
 * (rvContent) fed by a GiftHistoryViewModel and a HistoryAdapter. Setting a variable, or a change
 * to the view model's loadState LiveData or pageData StateFlow, sets a bit in mDirtyFlags under
 * the object's lock and asks for a rebind. executeBindings takes and clears those bits, reads only
 * the view model properties the bits cover, re-registers observers on them, and passes the values
 * to the RecyclerView binding adapters. Invalidation, pending-work checks, the lifecycle owner and
 * execution are all passed on to the included header binding.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.GiftHistoryBean;
import com.garrivio.novelenders.ui.history.RewardHistoryFragment;

import bindingadapters.RecyclerViewBindings;
import command.BindingCommand;
import history.GiftHistoryViewModel;
import history.HistoryAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.LoadState;

public class GiftHistoryBinding extends HeaderListBinding {

    /**
     * Sized for the three binding slots; setIncludes(0, ...) says the root view in slot 0 contains
     * the include_toolbar layout, whose binding fills slot 2, and the private constructor casts
     * that slot to ToolbarBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
    }

    public GiftHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a three-element array: slot 0 the root ConstraintLayout,
        // slot 1 the RecyclerView, slot 2 the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private GiftHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observable local fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ToolbarBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks headerView as nested in this binding, whose invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.headerView);
        this.rvContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit, so
        // the first pass reads every view model property and sets the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x40 is contained in every mask
                // executeBindings tests (0x76, 0x70, 0x56, 0x40), so it alone triggers every
                // branch.
                mDirtyFlags = 0x40L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included header reports pending
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            // accepted but not bound to any view
            RewardHistoryFragment.RewardHistoryHandler clickHandler = (RewardHistoryFragment.RewardHistoryHandler) variable;
        }
        else if (BR.vm == variableId) {
            this.mPresenter = (GiftHistoryViewModel) variable;
            synchronized(this) {
                // Bit 0x10 is in both masks 0x70 and 0x56, so the next pass re-reads stateHolder,
                // loadState, the refresh command and pageData from the new presenter.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mListModel = (HistoryAdapter) variable;
            synchronized(this) {
                // Bit 0x20 alone hits only mask 0x70, so just bindRecyclerAdapter runs again; the
                // load-state and page-data reads are skipped.
                mDirtyFlags |= 0x20L;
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
        // The header gets the same lifecycle owner, so any LiveData it observes follows this
        // screen's lifecycle.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under: 1 for loadState via
        // updateLiveDataRegistration and 2 for pageData via updateStateFlowRegistration; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangePresenterLoadState((SingleLiveEvent) object, fieldId);
            case 2 :
                return onChangePresenterPageData((MutableStateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterLoadState(SingleLiveEvent PresenterLoadState, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true lets the base class schedule a
        // rebind, while false leaves bindings as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(ToolbarBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPageData(MutableStateFlow PresenterPageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 header, 0x2 loadState, 0x4 pageData, 0x10 vm, 0x20 adapter, 0x40 full refresh.
     * Example: a loadState change sets 0x2; 0x2 & 0x76 is nonzero, 0x2 & 0x70 is zero so
     * stateHolder stays null, 0x2 & 0x56 is nonzero so loadState and pageData are re-read and
     * bindResultData runs, while bindRecyclerAdapter and the subtitle are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftHistoryViewModel presenter = mPresenter;
        HistoryAdapter listModel = mListModel;
        BindingCommand<RefreshLayout> presenterStateHolder = null;
        MutableStateFlow<AdapterDataEntity<GiftHistoryBean>> presenterPageData = null;
        LoadState presenterLoadStateGetValue = null;
        LiveData presenterLoadState = null;
        AdapterDataEntity presenterPageDataGetValue = null;
        BindingCommand<Void> presenterRefreshCommand = null;

        if ((dirtyFlags & 0x76L) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {

                    // With a null presenter, stateHolder stays null and reaches
                    // bindRecyclerAdapter as null.
                    if (presenter != null) {
                        // read presenter.stateHolder
                        presenterStateHolder = presenter.getStateHolder();
                    }
            }

            if ((dirtyFlags & 0x56L) != 0) {

                    if (presenter != null) {
                        // read presenter.loadState
                        presenterLoadState = presenter.getLoadState();
                        // read presenter.refreshCommand
                        presenterRefreshCommand = presenter.getLoadCommand();
                        // read presenter.pageData
                        presenterPageData = presenter.getPageData();
                    }
                    // Registering again on each pass moves observation to the current presenter's
                    // loadState and pageData; a null value leaves nothing observed under ids 1 and
                    // 2.
                    updateLiveDataRegistration(1, presenterLoadState);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, presenterPageData);


                    // A null LiveData or flow leaves its value null, so bindResultData gets null
                    // data or null state instead of failing.
                    if (presenterLoadState != null) {
                        // read presenter.loadState.getValue()
                        presenterLoadStateGetValue = (LoadState) presenterLoadState.getValue();
                    }
                    if (presenterPageData != null) {
                        // read presenter.pageData.getValue()
                        presenterPageDataGetValue = presenterPageData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The subtitle comes from a string resource that no variable feeds, so it is set only
            // on a full refresh.
            this.headerView.setSubtitleText(getRoot().getResources().getString(R.string.gift_history_title));
        }
        if ((dirtyFlags & 0x56L) != 0) {

            // Page data, load state and refresh command are handed over together whenever any one
            // of them may have changed.
            RecyclerViewBindings.bindResultData(this.rvContent, presenterPageDataGetValue, presenterLoadStateGetValue, presenterRefreshCommand, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            RecyclerViewBindings.bindRecyclerAdapter(this.rvContent, listModel, 0.0f, null, presenterStateHolder, null);
        }
        // Runs the header's pending bindings in this same pass, after the subtitle setter above
        // has changed it.
        executeBindingsOn(headerView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
