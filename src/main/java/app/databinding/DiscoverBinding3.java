/*
 * Binds the discover screen layout, a RecyclerView plus an included toolbar, to a
 * DiscoverViewModel and a BaseRecyclerAdapter. setVariable and the LiveData observers only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and reapplies only the bindings whose masks they touch. The discover page
 * and load state LiveData are registered again on each pass that touches them, the view model or a
 * full invalidate, so their later changes come back through onFieldChange. The toolbar binding is
 * invalidated, checked for pending work and executed together with this one.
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

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.discover.DiscoverViewModel;

/**
 * Flag bits are 0x1 includedBinding, 0x2 discoverPage, 0x4 loadState, 0x8 discoverModel, 0x10
 * model and 0x20 full invalidate. Observed slots 0 to 2 match the first three bits.
 */
public class DiscoverBinding3 extends DiscoverBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The layout has three bound slots: the root at 0, the RecyclerView at 1 and, at 2, the
        // toolbar from the include_toolbar layout included under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
    }
    // views bound by this Binding class
    @NonNull
            public final RecyclerView recyclerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the full
     * invalidate bit.
     */
    public long mDirtyFlags = -1L;

    public DiscoverBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches sIncludes, and slot 2 comes back as the toolbar binding rather
        // than a view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    // The views are mapped once and shared between the super call and the view setup
    private DiscoverBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the includedBinding, 1 is discoverPage and 2 is loadState, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3, (ToolbarBinding) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        recyclerView.setTag(null);
        // Links the toolbar binding, already stored in includedBinding by super, as a child of
        // this binding.
        setContainedBinding(includedBinding);

        // Stores this binding on the root view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
            // executeBindings (0x3e, 0x38, 0x2e, 0x28) includes it.
            mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so its own bindings are redone along with this one.
        includedBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar binding counts as well, so the result is false only when
        // both bindings are clean.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 stores discoverModel and sets 0x8. Id 3 stores model and sets 0x10. Any
        // other id reports false.
        if (BR.vm == variableId) {
            // A value of another type throws ClassCastException; null is accepted and clears the
            // model.
            discoverModel = (DiscoverViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            // Schedules executeBindings instead of binding at once.
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            // Same steps as the view model branch, but for the adapter and its own bit.
            model = (adapter.BaseRecyclerAdapter) variable;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the toolbar binding on the same lifecycle owner, which LiveData
        // observation through data binding needs.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot the object was registered in; any other slot is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeDiscoverViewModelDiscoverPage((MutableLiveData<AdapterDataEntity>) object, fieldId);
            case 2 :
                return onChangeDiscoverViewModelLoadState((SingleLiveEvent<state.LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0, a change of the whole observed object, sets the bit; returning true
        // tells the framework that a rebind is due.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscoverViewModelDiscoverPage(MutableLiveData<AdapterDataEntity> DiscoverViewModelDiscoverPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscoverViewModelLoadState(SingleLiveEvent<state.LoadState> DiscoverViewModelLoadState, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Copying the fields to locals makes the whole pass use one model and one adapter.
        DiscoverViewModel discoverViewModel = discoverModel;
        adapter.BaseRecyclerAdapter viewModel = model;
        String discoverViewModelPickTitle;
        state.LoadState discoverViewModelLoadStateGetValue;
        AdapterDataEntity discoverViewModelDiscoverPageGetValue;
        command.BindingCommand<Void> discoverViewModelCancelCommand;
        command.BindingCommand discoverViewModelItemCommand;

        // Any bit except the toolbar's 0x1 needs view model values. For example, flags of just 0x1
        // leave all locals null, skip all three calls below and only run the toolbar's bindings.
        if ((dirtyFlags & 0x3eL) != 0) {
            // read discoverViewModel.itemCommand
            discoverViewModelItemCommand = (dirtyFlags & 0x38L) != 0 && discoverViewModel != null ? discoverViewModel.itemCommand : null;
            // 0x2e covers page, load state, view model and full invalidate. Reading the LiveData
            // again from the view model moves the observers when the view model is replaced.
            if ((dirtyFlags & 0x2eL) != 0) {
                LiveData discoverViewModelDiscoverPage;
                LiveData discoverViewModelLoadState;
                if (discoverViewModel != null) {
                    // read discoverViewModel.discoverPage
                    discoverViewModelDiscoverPage = discoverViewModel.discoverPage;
                    // read discoverViewModel.loadState
                    discoverViewModelLoadState = discoverViewModel.loadState;
                } else {
                    discoverViewModelLoadState = null;
                    discoverViewModelDiscoverPage = null;
                }
                // Registering in slots 1 and 2 routes later value changes to onFieldChange cases 1
                // and 2; a null LiveData leaves that slot with no observer.
                updateLiveDataRegistration(1, discoverViewModelDiscoverPage);
                updateLiveDataRegistration(2, discoverViewModelLoadState);

                if (discoverViewModelDiscoverPage != null) {
                    // read discoverViewModel.discoverPage.getValue()
                    discoverViewModelDiscoverPageGetValue = (AdapterDataEntity) discoverViewModelDiscoverPage.getValue();
                } else {
                    discoverViewModelDiscoverPageGetValue = null;
                }
                if (discoverViewModelLoadState != null) {
                    // read discoverViewModel.loadState.getValue()
                    discoverViewModelLoadStateGetValue = (state.LoadState) discoverViewModelLoadState.getValue();
                } else {
                    discoverViewModelLoadStateGetValue = null;
                }
            } else {
                discoverViewModelLoadStateGetValue = null;
                discoverViewModelDiscoverPageGetValue = null;
            }
            if (discoverViewModel != null) {
                // read discoverViewModel.retryCommand
                discoverViewModelCancelCommand = discoverViewModel.retryCommand;
            } else {
                discoverViewModelCancelCommand = null;
            }
            // The title changes only with the view model or a full invalidate (0x28).
            if ((dirtyFlags & 0x28L) != 0 && discoverViewModel != null) {
                // read discoverViewModel.pickTitle
                discoverViewModelPickTitle = discoverViewModel.pickTitle;
            } else {
                discoverViewModelPickTitle = null;
            }
        } else {
            discoverViewModelPickTitle = null;
            discoverViewModelItemCommand = null;
            discoverViewModelDiscoverPageGetValue = null;
            discoverViewModelLoadStateGetValue = null;
            discoverViewModelCancelCommand = null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Example: with only the adapter set (0x10), this call gets the adapter, the item
            // command and the retry command, while the result data and subtitle calls are skipped
            // because 0x10 lies outside 0x2e and 0x28.
            bindingadapters.RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, viewModel, 10f, discoverViewModelItemCommand, discoverViewModelCancelCommand, null);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Takes the current LiveData values, which are null when the view model is null.
            bindingadapters.RecyclerViewBindings.bindResultData(this.recyclerView, discoverViewModelDiscoverPageGetValue, discoverViewModelLoadStateGetValue, discoverViewModelCancelCommand, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.includedBinding.setSubtitleText(discoverViewModelPickTitle);
        }
        // Runs the toolbar's pending bindings after its subtitle is set, within this same pass.
        executeBindingsOn(includedBinding);
    }
}
