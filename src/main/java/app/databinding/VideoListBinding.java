/*
 * Binds a list screen made of a RecyclerView and an included toolbar. setVariable stores a
 * VideoListViewModel (BR.vm, bit 0x8) or a BaseRecyclerAdapter (BR.adapter, bit 0x10).
 * executeBindings registers the model's seriesData and loadState LiveData under local ids 1 and 2,
 * and changes to them return through onFieldChange as bits 0x2 and 0x4. Result data and load state
 * go to bindResultData; the adapter and load-more command go to bindRecyclerAdapter. The toolbar
 * binding is rebound, invalidated and checked for pending work together with this one.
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

import adapter.BaseRecyclerAdapter;
import bindingadapters.RecyclerViewBindings;
import app.callback.VideoListViewModel;
import command.BindingCommand;
import state.LoadState;

public class VideoListBinding extends ListActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public VideoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the RecyclerView, and 2 the included toolbar binding
        // described by includedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }
    private VideoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count of 3 matches ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3, (RecyclerView) bindings[1], (ToolbarBinding) bindings[2]);
        // initialize components
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner observer) {
        // LiveData registrations observe through this owner; handing it to the toolbar lets the
        // included binding observe on the same lifecycle.
        super.setLifecycleOwner(observer);
        this.toolbar.setLifecycleOwner(observer);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case (0) :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case (1) :
                return onChangePageModelSeriesData((MutableLiveData<AdapterDataEntity>) object, fieldId);
            case (2) :
                return onChangePageModelLoadState((SingleLiveEvent<LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // No mask in executeBindings tests bit 0x1, so a toolbar change is handled only by the
        // unconditional executeBindingsOn call at its end.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModelSeriesData(MutableLiveData<AdapterDataEntity> PageModelSeriesData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModelLoadState(SingleLiveEvent<LoadState> PageModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        // variable setters
        VideoListViewModel PageModel = mPageModel;
        BaseRecyclerAdapter ItemModel = mItemModel;
        AdapterDataEntity seriesData = null;
        LoadState loadState;
        BindingCommand loadMoreCommand;
        BindingCommand<Void> retryCommand;

        // 0x3e is any change except the toolbar. 0x2e (list data, load state, view model, full)
        // drives bindResultData. 0x38 (view model, adapter, full) drives bindRecyclerAdapter.
        if ((dirtyFlags & 0x3eL) != 0) {
            // A seriesData-only change (0x2) leaves this null, but bindRecyclerAdapter is skipped
            // in that case, so the null never reaches the view.
            loadMoreCommand = (dirtyFlags & 0x38L) != 0 && PageModel != null ? PageModel.getLoadMoreCommand() : null;
            if ((dirtyFlags & 0x2eL) != 0) {
                LiveData isPageModelSeriesData;
                LiveData isPageModelLoadState;
                if (PageModel != null) {
                    isPageModelSeriesData = PageModel.getSeriesData();
                    retryCommand = PageModel.getRetryCommand();
                    isPageModelLoadState = PageModel.getLoadState();
                } else {
                    isPageModelLoadState = null;
                    isPageModelSeriesData = null;
                    retryCommand = null;
                }
                // Registering on each pass lets a new view model's LiveData take over ids 1 and 2.
                // Null is passed when no view model is set.
                updateLiveDataRegistration(1, isPageModelSeriesData);
                updateLiveDataRegistration(2, isPageModelLoadState);

                // read PageModel.seriesData.value
                seriesData = isPageModelSeriesData != null ? (AdapterDataEntity) isPageModelSeriesData.getValue() : null;
                // read PageModel.loadState.value
                loadState = isPageModelLoadState != null ? (LoadState) isPageModelLoadState.getValue() : null;
            } else {
                loadState = null;
                retryCommand = null;
            }
        } else {
            loadMoreCommand = null;
            seriesData = null;
            loadState = null;
            retryCommand = null;
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Example: after setVariable(BR.vm, model) only 0x8 is set, so this call and
            // bindRecyclerAdapter both run, using whatever adapter is currently stored.
            RecyclerViewBindings.bindResultData(this.recyclerView, seriesData, loadState, retryCommand, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, ItemModel, 0.0F, loadMoreCommand, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full invalidation, so the subtitle is set at construction and after
            // invalidateAll.
            this.toolbar.setSubtitleText(getRoot().getResources().getString(R.string.video_more_title));
        }
        // Runs even when no bit is set here, so pending toolbar work is flushed on every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every mask in executeBindings, so everything is recomputed from
            // the current view model and adapter.
            mDirtyFlags = 0x20L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                    return true;
            }
        }
        // Work pending in the included toolbar counts as pending here too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mPageModel = (VideoListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mItemModel = (BaseRecyclerAdapter) variable;
            synchronized (this) {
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

    // dirty flag
    public long mDirtyFlags = -1L;
    static {
        // The view in slot 0 (the root) holds the include_toolbar layout, whose binding goes into
        // slot 2 of the three.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
    }

}
