/*
 * Binds a purchase history screen made of an included toolbar binding and a RecyclerView. The view
 * model and adapter arrive through setVariable. executeBindings reads the view model's load-state
 * LiveData, page-data StateFlow and load command, registers observers on the first two in local
 * slots 1 and 2, and feeds them to RecyclerViewBindings. Invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to the toolbar, whose changes report through slot 0.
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
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.RecyclerViewBindings;
import command.BindingCommand;
import kotlinx.coroutines.flow.MutableStateFlow;
import history.HistoryAdapter;
import history.VideoExpenseViewModel;
import state.LoadState;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.video.VideoExpenseBean;
import com.garrivio.novelenders.ui.history.VideoPurchaseHistoryFragment;

/**
 * Binds the purchase history screen: a toolbar include plus a list driven by a VideoExpenseViewModel. Dirty
 * bits are 0x1 toolbar, 0x2 stateHolder, 0x4 pageData, 0x10 the state, 0x20 the adapter and 0x40 a
 * full refresh.
 */
public class VideoPurchaseHistoryBinding extends DiscoverLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set, so the screen counts as pending before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Three binding slots, with include_toolbar placed under the root at slot 0 and its
        // binding stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
    }

    @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
    public VideoPurchaseHistoryBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all three slots come from the layout's own tags and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private VideoPurchaseHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three slots that onFieldChange handles.
        super(bindingComponent, root, 3
                , (ToolbarBinding) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches the toolbar as a contained binding of this one, so it takes part in this
        // binding's update cycle.
        setContainedBinding(this.includedBinding);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside the masks 0x76, 0x56 and 0x70 tested in executeBindings, so a
                // full refresh recomputes everything and also sets the subtitle.
                mDirtyFlags = 0x40L;
        }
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
        // The screen is pending if either this binding or the toolbar has unapplied changes.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.clickProxy == variableId) {
                // the handler is accepted but not bound to any view
                VideoPurchaseHistoryFragment.VideoPurchaseHistoryHandler handler = (VideoPurchaseHistoryFragment.VideoPurchaseHistoryHandler) variable;
            }
            else if (BR.vm == variableId) {
                // Only the dirty bit is set here; the LiveData and StateFlow registrations move to
                // the new view model during the next executeBindings.
                this.bindableValue = (VideoExpenseViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(52);
                super.requestRebind();
            }
            else if (BR.adapter == variableId) {
                // The adapter is kept in urlHolder, which executeBindings reads and passes to
                // bindRecyclerAdapter.
                this.urlHolder = (HistoryAdapter) variable;
                synchronized(this) {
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
        // The toolbar gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the toolbar, 1 the state holder registered
        // with updateLiveDataRegistration, and 2 the page data registered with
        // updateStateFlowRegistration. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBindableValueStateHolder((SingleLiveEvent<LoadState>) object, fieldId);
            case 2 :
                return onChangeBindableValuePageData((MutableStateFlow<AdapterDataEntity<VideoExpenseBean>>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeIncludedBinding(ToolbarBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, which marks 0x2 so the next pass re-reads the load state.
     */
    private boolean onChangeBindableValueStateHolder(SingleLiveEvent<LoadState> BindableValueStateHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, which marks 0x4 so the next pass re-reads the page data.
     */
    private boolean onChangeBindableValuePageData(MutableStateFlow<AdapterDataEntity<VideoExpenseBean>> BindableValuePageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("PMD.AvoidProtectedFieldInFinalClass")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoExpenseViewModel bindableValue = this.bindableValue;
        HistoryAdapter urlHolder = this.urlHolder;
        AdapterDataEntity<VideoExpenseBean> bindableValuePageDataGetValue;
        BindingCommand<Void> bindableValueLoadState;
        LoadState bindableValueStateHolderGetValue;
        BindingCommand<Void> bindableValueUser;

        // 0x76 covers every bit except the toolbar's, so only a toolbar-only change skips reading
        // the view model.
        if ((dirtyFlags & 0x76L) != 0) {
            // The load command is needed for the adapter binding whenever the view model, the
            // adapter or a full refresh is dirty; 0x70 is 0x40, 0x20 and 0x10 combined.
            if ((dirtyFlags & 0x70L) != 0 && bindableValue != null) {
                bindableValueLoadState = bindableValue.getLoadCommand();
            } else {
                bindableValueLoadState = null;
            }
            // 0x56 is a new view model, a state change, a page-data change or a full refresh. An
            // adapter-only change (0x20) skips this block, so observers stay registered and
            // bindResultData is not called.
            if ((dirtyFlags & 0x56L) != 0) {
                SingleLiveEvent<LoadState> bindableValueStateHolder;
                MutableStateFlow<AdapterDataEntity<VideoExpenseBean>> bindableValuePageData;
                if (bindableValue != null) {
                    bindableValueStateHolder = bindableValue.getLoadState();
                    bindableValueUser = bindableValue.getLoadCommand();
                    bindableValuePageData = bindableValue.getPageData();
                } else {
                    bindableValuePageData = null;
                    bindableValueStateHolder = null;
                    bindableValueUser = null;
                }
                // Re-registering on each pass moves the observers when the view model is replaced;
                // a null view model passes null for both.
                this.updateLiveDataRegistration(1, bindableValueStateHolder);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, bindableValuePageData);
                // Both values may be null, either because there is no view model or because the
                // holder has no value yet, and null is passed on as is.
                bindableValueStateHolderGetValue = ((bindableValueStateHolder != null) ? (bindableValueStateHolder.getValue()) : (null));
                bindableValuePageDataGetValue = ((bindableValuePageData != null) ? (bindableValuePageData.getValue()) : (null));
            } else {
                bindableValuePageDataGetValue = null;
                bindableValueStateHolderGetValue = null;
                bindableValueUser = null;
            }
        } else {
            bindableValueLoadState = null;
            bindableValuePageDataGetValue = null;
            bindableValueStateHolderGetValue = null;
            bindableValueUser = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The subtitle is set only on a full refresh, not when the view model or adapter
            // changes.
            this.includedBinding.setSubtitleText(getRoot().getResources().getString(R.string.video_purchase_history_title));
        }
        if ((dirtyFlags & 0x56L) != 0) {
            // The page data, load state and load command are passed together with two null
            // arguments.
            RecyclerViewBindings.bindResultData(this.itemList, bindableValuePageDataGetValue, bindableValueStateHolderGetValue, bindableValueUser, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The adapter and the load command are passed, together with 0.0f and two null
            // arguments.
            RecyclerViewBindings.bindRecyclerAdapter(this.itemList, urlHolder, 0.0f, null, bindableValueLoadState, null);
        }
        // Runs the toolbar's own pending bindings after this screen's bindings are applied.
        executeBindingsOn(includedBinding);
    }
}
