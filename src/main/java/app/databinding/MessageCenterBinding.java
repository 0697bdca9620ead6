/*
 * Binds the message center screen: a RecyclerView fed by a MessageViewModel and an adapter, plus
 * an included toolbar. setVariable stores the view model or the adapter and sets a dirty bit. The
 * view model's three LiveData values (message list, hide-loading flag and list state) are observed
 * as local fields 1 to 3, and a change in any of them sets its own bit through onFieldChange.
 * executeBindings takes the bits, re-registers the LiveData and pushes the current values into the
 * RecyclerView. On a full rebind it also applies one-time toolbar and adapter setup, and it
 * finally runs the toolbar's own bindings.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.Color;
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

import bindingadapters.RecyclerViewBindings;
import bindingadapters.RecyclerViewBindings2;
import adapter.BaseRecyclerAdapter;
import app.message.MessageViewModel;
import state.LoadState;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.message.MessageFragment;

public class MessageCenterBinding extends ListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The included-layouts table has one slot per bound view, three here. setIncludes says the
        // root at index 0 contains include_toolbar, whose binding is placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        MessageCenterBinding.sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
    }

    /**
     * Bits are 0x1 toolbar, 0x2 message list, 0x4 hide-loading, 0x8 list state, 0x10 view model,
     * 0x20 adapter and 0x80 full rebind. It starts with all bits set until the constructor's
     * invalidateAll sets 0x80.
     */
    public long dirtyFlags = -1;

    public MessageCenterBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills three entries: the root ConstraintLayout, the RecyclerView at index 1
        // and the toolbar binding at index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, MessageCenterBinding.sIncludes, null));
    }

    private MessageCenterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four local fields: 0 is the toolbar binding, and 1 to 3 are the LiveData objects
        // registered in executeBindings.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[1]
                , (ToolbarBinding) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        // Makes the toolbar a child binding, so its rebind requests go through this binding.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // A full rebind also invalidates the included toolbar, so both are redrawn together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mListViewModel = (MessageViewModel) variable;
            synchronized (this) {
                // Setting the view model makes executeBindings re-read and re-register all three
                // LiveData, since mask 0x9e includes 0x10.
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        } else if (BR.adapter == variableId) {
            this.mViewModel = (BaseRecyclerAdapter) variable;
            synchronized (this) {
                // The adapter bit 0x20 only reaches bindRecyclerAdapter, through mask 0xa0.
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else if (BR.proxy == variableId) {
            // the click proxy is accepted but not bound by this layout
            final MessageFragment.ClickProxy clickProxy = (MessageFragment.ClickProxy) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId picks the source. Each handler sets its bit only for fieldId 0 and returns
        // true, which lets the base class schedule a rebind. For example, a new message list value
        // arrives as field 1 and sets 0x2. The next pass then rebinds the list data but not the
        // adapter, since 0x2 & 0xa0 is 0.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeListViewModelMessageList((MutableLiveData<AdapterDataEntity>) object, fieldId);
            case 2:
                return onChangeListViewModelHideLoading((SingleLiveEvent<Boolean>) object, fieldId);
            case 3:
                return onChangeListViewModelListState((MutableLiveData<LoadState>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeToolbar(final ToolbarBinding Toolbar, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListViewModelMessageList(final MutableLiveData<AdapterDataEntity> ListViewModelMessageList, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListViewModelHideLoading(final SingleLiveEvent<Boolean> ListViewModelHideLoading, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListViewModelListState(final MutableLiveData<LoadState> ListViewModelListState, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MessageViewModel listViewModel = this.mListViewModel;
        final BaseRecyclerAdapter viewModel = this.mViewModel;

        int listViewModelEmptyLayoutId = 0;
        final AdapterDataEntity listViewModelMessageListGetValue;
        final LoadState listViewModelListStateGetValue;
        final Boolean listViewModelHideLoadingGetValue;
        final LiveData<? extends AdapterDataEntity> listViewModelMessageList;
        final LiveData androidxLifecycleLiveDataIListViewModelHideLoading;
        final LiveData<LoadState> androidxLifecycleLiveDataIListViewModelListState;
        // Mask 0x9e covers a new view model, a change in any of the three LiveData, or a full
        // rebind. All three values are read together because bindResultData takes them in one
        // call.
        if ((dirtyFlags & 0x9eL) != 0) {


            // A null view model gives null LiveData and an empty layout id of 0.
            if (listViewModel != null) {
                // read ListViewModel.messageList
                listViewModelMessageList = listViewModel.getMessageList();
                // read ListViewModel.emptyLayoutId
                listViewModelEmptyLayoutId = listViewModel.getEmptyLayoutId();
                // read ListViewModel.hideLoading
                androidxLifecycleLiveDataIListViewModelHideLoading = listViewModel.getHideLoading();
                // read ListViewModel.listState
                androidxLifecycleLiveDataIListViewModelListState = listViewModel.getListState();
            } else {
                listViewModelMessageList = null;
                androidxLifecycleLiveDataIListViewModelHideLoading = null;
                androidxLifecycleLiveDataIListViewModelListState = null;
            }
            // Re-registering on every pass moves the observer to the LiveData of the current view
            // model; passing null drops the old registration.
            updateLiveDataRegistration(1, listViewModelMessageList);
            updateLiveDataRegistration(2, androidxLifecycleLiveDataIListViewModelHideLoading);
            updateLiveDataRegistration(3, androidxLifecycleLiveDataIListViewModelListState);

            if (listViewModelMessageList != null) {
                // read ListViewModel.messageList.getValue()
                listViewModelMessageListGetValue = listViewModelMessageList.getValue();
            } else {
                listViewModelMessageListGetValue = null;
            }
            if (androidxLifecycleLiveDataIListViewModelHideLoading != null) {
                // read ListViewModel.hideLoading.getValue()
                listViewModelHideLoadingGetValue = (Boolean) androidxLifecycleLiveDataIListViewModelHideLoading.getValue();
            } else {
                listViewModelHideLoadingGetValue = null;
            }
            if (androidxLifecycleLiveDataIListViewModelListState != null) {
                // read ListViewModel.listState.getValue()
                listViewModelListStateGetValue = androidxLifecycleLiveDataIListViewModelListState.getValue();
            } else {
                listViewModelListStateGetValue = null;
            }
        } else {
            // The locals only need definite values here, because every block below that reads them
            // is gated by the same mask.
            listViewModelMessageList = null;
            listViewModelEmptyLayoutId = 0;
            androidxLifecycleLiveDataIListViewModelHideLoading = null;
            androidxLifecycleLiveDataIListViewModelListState = null;
            listViewModelMessageListGetValue = null;
            listViewModelListStateGetValue = null;
            listViewModelHideLoadingGetValue = null;
        }

        if ((dirtyFlags & 0x9eL) != 0) {
            RecyclerViewBindings.bindResultData(this.recyclerView, listViewModelMessageListGetValue, listViewModelListStateGetValue, null, listViewModelEmptyLayoutId, listViewModelHideLoadingGetValue);
        }
        // Runs only on a full rebind. It binds the adapter defaults and styles the toolbar with a
        // black title, a white background and subtitle color, and the message center title as
        // subtitle text.
        if ((dirtyFlags & 0x80L) != 0) {
            RecyclerViewBindings2.bindAdapter(this.recyclerView, null, null, 0, true, null);
            this.toolbar.setTitleColor(Color.BLACK);
            this.toolbar.setBackgroundColor(Color.WHITE);
            this.toolbar.setSubtitleColor(Color.WHITE);
            this.toolbar.setSubtitleText(getRoot().getResources().getString(R.string.message_center_title));
        }
        // On an adapter change or a full rebind, attaches the current adapter, which may be null.
        if ((dirtyFlags & 0xa0L) != 0) {
            RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, viewModel, 0f, null, null, null);
        }
        // Runs last, so the toolbar applies the values set above in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
