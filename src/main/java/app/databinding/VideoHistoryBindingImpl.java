/*
 * Binds a video history screen: a RecyclerView driven by a view model and an adapter, plus an
 * included toolbar whose subtitle comes from a string resource. Variables set through setVariable
 * and LiveData changes reported to onFieldChange each set a dirty bit under the object's lock.
 * executeBindings snapshots the bits and reruns only the adapter wiring, result binding or
 * subtitle that depend on them. Invalidation, pending checks, lifecycle owner and execution are
 * forwarded to the toolbar binding, so both stay in step.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import app.callback.VideoHistoryViewModel;
import bindingadapters.RecyclerViewBindings;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import command.BindingCommand;
import state.LoadState;

public class VideoHistoryBindingImpl extends RecyclerPageBinding  {

    /**
     * Tells mapBindings that the root in slot 0 includes the include_toolbar layout, whose binding
     * lands in slot 2 of the three-slot array; slot 1 is the RecyclerView.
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

    public VideoHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private VideoHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the toolbar, 1 the history list LiveData and 2 the load state
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each branch stores the value, sets its bit (0x8 for the view model, 0x10 for the adapter)
     * and requests a rebind; an unknown id leaves the flags untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                this.mViewModel = (VideoHistoryViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(52);
                super.requestRebind();
            }
            else if (BR.adapter == variableId) {
                this.mAdapter = (BaseRecyclerAdapter) variable;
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A true result tells the base class to rebind. Each handler sets its bit only for field id 0;
     * any other id returns false and requests nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHistoryList((MutableLiveData<AdapterDataEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadState((SingleLiveEvent<LoadState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryList(MutableLiveData<AdapterDataEntity> historyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(SingleLiveEvent<LoadState> loadState, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoHistoryViewModel viewModel = mViewModel;
        BaseRecyclerAdapter adapter = mAdapter;
        LiveData<? extends AdapterDataEntity> viewModelHistoryListLiveData = null;
        LoadState viewModelLoadStateGetValue = null;
        AdapterDataEntity viewModelHistoryListGetValue = null;
        LiveData<LoadState> viewModelLoadStateLiveData = null;
        BindingCommand viewModelHistoryLoader = null;
        BindingCommand viewModelVoidLoader = null;

        // 0x3e covers every bit except the toolbar's, so a toolbar-only change skips these reads
        // and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x3eL) != 0) {
            // historyLoader is read only for the view model, adapter or full-refresh bit, because
            // only bindRecyclerAdapter uses it.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.historyLoader
                    viewModelHistoryLoader = viewModel.historyLoader;
                }
            }
            // Example: a load state change sets 0x4; 0x4 & 0x2e is 4, so both LiveData values are
            // read again and bindResultData runs, while 0x4 & 0x38 is 0 and the adapter wiring is
            // skipped.
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyList
                        viewModelHistoryListLiveData = viewModel.historyList;
                        // read viewModel.loadState
                        viewModelLoadStateLiveData = viewModel.loadState;
                    }
                    // Points local fields 1 and 2 at the current LiveData, so later changes call
                    // onFieldChange; when the view model is null, null is passed for both.
                    updateLiveDataRegistration(1, viewModelHistoryListLiveData);
                    updateLiveDataRegistration(2, viewModelLoadStateLiveData);


                    // The values may still be null; they go on to bindResultData as they are.
                    if(viewModelHistoryListLiveData != null) {
                        // read viewModel.historyList.getValue()
                        viewModelHistoryListGetValue = viewModelHistoryListLiveData.getValue();
                    }

                    if(viewModelLoadStateLiveData != null) {
                        // read viewModel.loadState.getValue()
                        viewModelLoadStateGetValue = viewModelLoadStateLiveData.getValue();
                    }
            }

            // Read for any non-toolbar bit, because both binding calls below take it.
            if (viewModel != null) {
                // read viewModel.voidLoader
                viewModelVoidLoader = viewModel.voidLoader;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, adapter, 0f, viewModelHistoryLoader, viewModelVoidLoader, null);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            RecyclerViewBindings.bindResultData(this.recyclerView, viewModelHistoryListGetValue, viewModelLoadStateGetValue, viewModelVoidLoader, null, null);
        }
        // Only a full refresh sets the subtitle, so it is written after creation or invalidateAll
        // and not when a variable changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbar.setSubtitleText(getRoot().getResources().getString(R.string.video_history_title));
        }
        // Runs the toolbar's pending bindings in this same pass, after its subtitle was set above.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.historyList
        flag 2 (0x4L): viewModel.loadState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
