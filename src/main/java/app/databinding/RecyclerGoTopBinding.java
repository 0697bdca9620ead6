/*
 * Binds a list screen's RecyclerView to a view model and an adapter. Setting the vm variable or
 * the adapter sets a dirty bit and requests a rebind, and the view model's loadState and
 * discoverData LiveData, observed in local slots 0 and 1, set their own bits through
 * onFieldChange. executeBindings reads the bits and updates three separate list bindings (scroll
 * tracking, the adapter with its item command, and the result data with load state and retry),
 * each only when one of its inputs changed.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.RecyclerViewBindings;
import command.BannerClickEvent;
import command.BindingCommand;
import app.discover.DiscoverAdapter;
import app.discover.DiscoverViewModel2;
import state.LoadState;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.AdapterDataEntity;

public class RecyclerGoTopBinding extends ImageRecyclerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the go-top button is found by id, in slot 2; slots 0 and 1 come from tagged views
        // in the layout.
        sViewsWithIds.put(R.id.ivGoTop, 2);
    }

    // Dirty bits: 0x1 loadState, 0x2 discoverData, 0x4 selectionState, 0x8 item, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public RecyclerGoTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RecyclerGoTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask in executeBindings, so the first pass runs all
                // three list bindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The vm branch stores the view model directly, while the adapter id goes through setItem,
        // so setVariable and direct setItem calls mark the same bit.
        if (BR.vm == variableId) {
            this.selectionState = (DiscoverViewModel2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            setItem((DiscoverAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DiscoverAdapter Item) {
        // Bit 0x8 reruns only the adapter binding, which also rereads the item command from the
        // current view model.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is loadState and 1 is
        // discoverData.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionStateLoadState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSelectionStateDiscoverData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionStateLoadState(MutableLiveData SelectionStateLoadState, int fieldId) {
        // Only fieldId 0, a change to the whole value, counts as dirty; anything else returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeSelectionStateDiscoverData(MutableLiveData SelectionStateDiscoverData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverViewModel2 selectionState = this.selectionState;
        DiscoverAdapter item = this.item;
        LoadState selectionStateLoadStateGetValue;
        BindingCommand<BannerClickEvent> selectionStateScrollCommand;
        BindingCommand<Void> selectionStateOnRetry;
        AdapterDataEntity selectionStateDiscoverDataGetValue;
        BindingCommand selectionStateItemCommand;

        if ((dirtyFlags & 0x1fL) != 0) {
                // The item command is read only when the adapter binding below will run (0x1c:
                // view model, adapter or full rebind) and a view model is present; otherwise null
                // is passed.
                selectionStateItemCommand = (dirtyFlags & 0x1cL) != 0 && selectionState != null ? selectionState.onTabSelected : null;
                // 0x14 means view model or full rebind, the same mask that gates
                // bindScrollTrackCommand below.
                if ((dirtyFlags & 0x14L) != 0 && selectionState != null) {
                    selectionStateScrollCommand = selectionState.onCitySearchClick;
                } else {
                    selectionStateScrollCommand = null;
                }
                // 0x17 groups loadState, discoverData, view model and full rebind; for example,
                // when loadState emits the flags are 0x1, so only this block and bindResultData
                // run, because 0x1 & 0x14 and 0x1 & 0x1c are both zero.
                if ((dirtyFlags & 0x17L) != 0) {
                        LiveData selectionStateLoadState;
                        LiveData selectionStateDiscoverData;
                        if (selectionState != null) {
                            selectionStateOnRetry = selectionState.onRetry;
                            selectionStateLoadState = selectionState.loadState;
                            selectionStateDiscoverData = selectionState.discoverData;
                        } else {
                            selectionStateDiscoverData = null;
                            selectionStateOnRetry = null;
                            selectionStateLoadState = null;
                        }
                        // Registration points each slot at the current view model's LiveData,
                        // replacing any earlier one; with a null view model both slots are
                        // unregistered and nulls are passed on.
                        updateLiveDataRegistration(0, selectionStateLoadState);
                        updateLiveDataRegistration(1, selectionStateDiscoverData);
                        selectionStateLoadStateGetValue = selectionStateLoadState != null ? (LoadState) selectionStateLoadState.getValue() : null;
                        selectionStateDiscoverDataGetValue = selectionStateDiscoverData != null ? (AdapterDataEntity) selectionStateDiscoverData.getValue() : null;
                } else {
                        selectionStateDiscoverDataGetValue = null;
                        selectionStateLoadStateGetValue = null;
                        selectionStateOnRetry = null;
                }
        } else {
                selectionStateScrollCommand = null;
                selectionStateItemCommand = null;
                selectionStateDiscoverDataGetValue = null;
                selectionStateLoadStateGetValue = null;
                selectionStateOnRetry = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            RecyclerViewBindings.bindScrollTrackCommand(this.itemList, selectionStateScrollCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The 20.0F and the trailing null and 0 are fixed; only the adapter and the item
            // command vary between passes.
            RecyclerViewBindings.bindRecyclerAdapter(this.itemList, item, 20.0F, selectionStateItemCommand, null, 0);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Data, load state and retry command are passed together, each possibly null, whenever
            // any of them may have changed.
            RecyclerViewBindings.bindResultData(this.itemList, selectionStateDiscoverDataGetValue, selectionStateLoadStateGetValue, selectionStateOnRetry, null, null);
        }
    }
}
