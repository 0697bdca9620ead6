/*
 * Binds a RecyclerView to a CategoryViewModel and an adapter. Setting either variable, or a change
 * in the view model's load-state LiveData or categories StateFlow, sets a bit in
 * categoryDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and
 * decides which of two RecyclerViewBindings calls to repeat. The load state and the categories are
 * observed as local fields 0 and 1, which onFieldChange maps back to bits 1 and 2.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.CategoryBean;

import app.discover.CategoryViewModel;
import bindingadapters.RecyclerViewBindings;
import adapter.BaseRecyclerAdapter;
import command.BindingCommand;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.LoadState;

public class CategoryBinding extends ListBinding3 {

    /**
     * Bits are 1 for a load state change, 2 for a categories change, 4 when the view model is set,
     * 8 when the adapter is set, and 16 for full invalidation; -1 makes the first pass bind
     * everything.
     */
    public long categoryDirtyFlags = -1L;
    public CategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed on is the number of observed local fields, matching the two registrations
        // made in executeBindings.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change arriving while binding runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.categoryDirtyFlags;
            this.categoryDirtyFlags = 0L;
        }
        CategoryViewModel categoryViewModel = itemViewModel;
        BaseRecyclerAdapter chapterHeader = this.listViewModel;
        AdapterDataEntity<CategoryBean> entity = null;
        BindingCommand<Void> refreshCommend = null;

        LoadState loadState2 = null;
        // 0x17 is bits 1, 2, 4 and 16, meaning any change to load state, categories or the view
        // model, or a full invalidation. With a null view model both sources are registered as
        // null, which drops the old observers, and bindResultData receives null data and a null
        // state.
        if ((dirtyFlags & 0x17) != 0) {
            LiveData<LoadState> loadState = null;
            MutableStateFlow<AdapterDataEntity<CategoryBean>> lineCategories = null;
            if (categoryViewModel != null) {
                loadState = categoryViewModel.getLoadState();
                refreshCommend = categoryViewModel.getRefreshCommand();
                lineCategories = categoryViewModel.getCategories();
            }
            updateLiveDataRegistration(0, loadState);
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, lineCategories);
            if (loadState != null) {
                loadState2 = loadState.getValue();
            }
            if (lineCategories != null) {
                entity = lineCategories.getValue();
            }
        }

        if ((dirtyFlags & 0x17) != 0) {
            RecyclerViewBindings.bindResultData(this.recyclerView, entity, loadState2, refreshCommend,
                    null, null);
        }
        // 24 is bits 8 and 16. Setting only the adapter (flags 8) skips the result binding above
        // and rebinds just the adapter, while setting only the view model (flags 4) does the
        // reverse.
        if ((dirtyFlags & 24) != 0) {
            RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, chapterHeader, 20.0F,
                    null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.categoryDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.categoryDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks the binding dirty; other
        // ids return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                SingleLiveEvent<LoadState> loadState = (SingleLiveEvent<LoadState>) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.categoryDirtyFlags |= 1L;
                    return true;
                }
            case 1:
                MutableStateFlow lineCategories = (MutableStateFlow) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.categoryDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            this.itemViewModel = (CategoryViewModel) variable;
            synchronized (this) {
                this.categoryDirtyFlags |= 4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        } else if (BR.adapter == variableId) {
            this.listViewModel = (BaseRecyclerAdapter) variable;
            synchronized (this) {
                this.categoryDirtyFlags |= 8L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
