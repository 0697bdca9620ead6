/*
 * Binds a feedback list screen made of a RecyclerView and an included toolbar binding. The vm and
 * adapter variables set dirty bits and request a rebind, and the five observed LiveData fields and
 * the toolbar report changes through onFieldChange. executeBindings copies and clears the dirty
 * bits, reads the view model's LiveData, and pushes list data and the adapter into the
 * RecyclerView through RecyclerViewBindings2. Dirty bits: 0x1 toolbar, 0x2 feedbacks, 0x4
 * loadState, 0x8 loading, 0x10 loadSuccess, 0x20 vm, 0x40 adapter, 0x80 full invalidation.
 */
package app.databinding;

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

import com.garrivio.novelenders.BR;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;

import adapter.BaseRecyclerAdapter;
import bindingadapters.RecyclerViewBindings2;
import feedback.FeedbackListViewModel;
import state.LoadState;

public class FeedbackBinding extends ContentHolderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @NonNull
    public final RecyclerView recyclerView;
    public long mDirtyFlags = -1L;

    static {
        // The root view (index 0) includes include_toolbar, whose binding lands at index 2 of a
        // three-entry bindings array; the RecyclerView is at index 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
    }

    public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, one for each onFieldChange case 0 to 4.
        super(bindingComponent, root, 5,
                (ToolbarBinding) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // Marks the toolbar binding as contained in this one before the first invalidation.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x80 bit is set, but every mask checked in executeBindings includes it,
                // so the next pass recomputes everything; the toolbar is invalidated as well.
                mDirtyFlags = 0x80L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, since executeBindings runs the toolbar's
        // bindings as part of this pass.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle as this
        // binding's.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Any value, including null, replaces the view model and sets bit 0x20, which selects
            // both the list-data block and the adapter block.
            this.listViewModel = (FeedbackListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            // The adapter is kept in userViewModel; bit 0x40 appears only in mask 0xe8, so a new
            // adapter re-runs bindAdapter but not bindSubmitData.
            this.userViewModel = (BaseRecyclerAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
        // Each case marks its own dirty bit; an unknown id, or a change other than BR._all,
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeListViewModelFeedbacks((MutableLiveData<AdapterDataEntity>) object, fieldId);
            case 2 :
                return onChangeListViewModelLoadState((MutableLiveData<LoadState>) object, fieldId);
            case 3 :
                return onChangeListViewModelLoading((SingleLiveEvent<Boolean>) object, fieldId);
            case 4 :
                return onChangeListViewModelLoadSuccess((SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(ToolbarBinding IncludedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelFeedbacks(MutableLiveData<AdapterDataEntity> ListViewModelFeedbacks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelLoadState(MutableLiveData<LoadState> ListViewModelLoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelLoading(SingleLiveEvent<Boolean> ListViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelLoadSuccess(SingleLiveEvent<Boolean> ListViewModelLoadSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // mark a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxListViewModelLoadSuccessGet = false;
        FeedbackListViewModel listViewModel = this.listViewModel;
        LiveData<Boolean> listViewModelLoading = null;
        Boolean listViewModelLoadingGet = null;
        Boolean listViewModelLoadSuccessGet = null;
        BaseRecyclerAdapter userViewModel = this.userViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxListViewModelLoadingGet = false;
        LiveData<Boolean> listViewModelLoadSuccess = null;
        LoadState listViewModelLoadStateGet = null;
        LiveData<LoadState> listViewModelLoadState = null;
        AdapterDataEntity listViewModelFeedbacksGet = null;
        LiveData<? extends AdapterDataEntity> listViewModelFeedbacks = null;

        // 0xfe is every bit except the toolbar's 0x1, so a change in the toolbar alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xfeL) != 0) {
                // 0xb6 covers full invalidation, vm, feedbacks, loadState and loadSuccess. For
                // example, a lone loadState change (0x4) passes this mask but not 0xe8, so only
                // the list data is resubmitted.
                if ((dirtyFlags & 0xb6L) != 0) {
                        // With a null view model the three LiveData stay null, and the
                        // registrations below drop any earlier observers.
                        if (listViewModel != null) {
                            // read listViewModel.feedbacks
                            listViewModelFeedbacks = listViewModel.feedbacks;
                            // read listViewModel.loadState
                            listViewModelLoadState = listViewModel.loadState;
                            // read listViewModel.loadSuccess
                            listViewModelLoadSuccess = listViewModel.loadSuccess;
                        }
                        // The registration slots match the onFieldChange cases, so a later value
                        // change sets the right dirty bit.
                        updateLiveDataRegistration(1, listViewModelFeedbacks);
                        updateLiveDataRegistration(2, listViewModelLoadState);
                        updateLiveDataRegistration(4, listViewModelLoadSuccess);

                        if (listViewModelFeedbacks != null) {
                            // read listViewModel.feedbacks.getValue()
                            listViewModelFeedbacksGet = listViewModelFeedbacks.getValue();
                        }
                        if (listViewModelLoadState != null) {
                            // read listViewModel.loadState.getValue()
                            listViewModelLoadStateGet = listViewModelLoadState.getValue();
                        }

                        if (listViewModelLoadSuccess != null) {
                            // read listViewModel.loadSuccess.getValue()
                            listViewModelLoadSuccessGet = listViewModelLoadSuccess.getValue();
                        }

                        // A null or unset loadSuccess value unboxes to false.
                        androidxDatabindingViewDataBindingSafeUnboxListViewModelLoadSuccessGet = ViewDataBinding.safeUnbox(listViewModelLoadSuccessGet);
                }
                // 0xe8 covers full invalidation, adapter, vm and loading.
                if ((dirtyFlags & 0xe8L) != 0) {
                        if (listViewModel != null) {
                            // read listViewModel.loading
                            listViewModelLoading = listViewModel.loading;
                        }
                        updateLiveDataRegistration(3, listViewModelLoading);

                        if (listViewModelLoading != null) {
                            // read listViewModel.loading.getValue()
                            listViewModelLoadingGet = listViewModelLoading.getValue();
                        }

                        androidxDatabindingViewDataBindingSafeUnboxListViewModelLoadingGet = ViewDataBinding.safeUnbox(listViewModelLoadingGet);
                }
        }
        if ((dirtyFlags & 0xb6L) != 0) {
            // Called with null values when the view model or its LiveData are missing.
            RecyclerViewBindings2.bindSubmitData(this.recyclerView, listViewModelFeedbacksGet, listViewModelLoadStateGet, 0, androidxDatabindingViewDataBindingSafeUnboxListViewModelLoadSuccessGet, null);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            // The loading flag is passed along with the adapter, so a loading change binds the
            // adapter again too.
            RecyclerViewBindings2.bindAdapter(this.recyclerView, userViewModel, null, 0, androidxDatabindingViewDataBindingSafeUnboxListViewModelLoadingGet, null);
        }
        // The toolbar subtitle is a fixed string resource, so it is set only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.includedLayout.setSubtitleText(getRoot().getResources().getString(R.string.feedback_my_title));
        }
        // Runs the toolbar's own pending bindings, such as the subtitle just set, within this
        // pass.
        executeBindingsOn(includedLayout);
    }
}
