/*
 * Binds a ShelfViewModel and an adapter into a list layout whose views come from its
 * HistoryListBinding base. setVariable routes variables to setItem and setHeader, which store the
 * value, set a dirty bit and request a rebind; changes in the observed LiveData reach
 * onFieldChange and set their own bits. executeBindings takes and clears the bits, then updates
 * only the views those bits touch. Every read or write of mDirtyFlags happens inside synchronized
 * (this), so a bit set during a pass is kept for the next one.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;

import java.util.List;

import bindingadapters.RecyclerViewBindings;
import adapter2.BaseBindingAdapter;
import app.checkin.ShelfViewModel;

/**
 * Shows item.seriesList in recyclerView and hides the list when it is empty. Hides layoutRoot
 * while item.selectMode is true.
 */
public class DecorateBinding extends HistoryListBinding {

    /**
     * Maps the decorate view id to slot 2 of the mapBindings array; slot 0 holds the root layout
     * and slot 1 the RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.decorate, 2);
    }

    @NonNull
    public final ConstraintLayout layoutRoot;
    // Dirty flags: 0x1 item list, 0x2 item locked state, 0x4 item, 0x8 header, 0x10 rebind all
    public long mDirtyFlags = -1L;


    public DecorateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private DecorateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are registered: index 0 for item.seriesList and index 1 for
        // item.selectMode, the same ids used by onFieldChange and executeBindings.
        super(bindingComponent, root, 2, (View) bindings[2], (RecyclerView) bindings[1]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flags to -1; invalidateAll replaces that with
        // the 0x10 rebind-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setItem((ShelfViewModel) variable);
        } else if (BR.adapter == variableId) {
            setHeader((BaseBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ShelfViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable BaseBindingAdapter header) {
        this.mHeader = header;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemSellList((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeItemLocked((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the list bit; any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeItemSellList(MutableLiveData<?> ItemSellList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLocked(MutableLiveData<?> ItemLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags inside the lock means a change arriving while this method runs
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShelfViewModel item = this.mItem;
        BaseBindingAdapter header = this.mHeader;
        int lockedVisibility = 0;
        List seriesList;
        int listVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d covers list, item, header and rebind-all, so the series list is re-read and its
            // observer re-registered on any of them. Example: only setHeader ran (0x8), so the
            // list is read and handed to the adapter, but 0x15 is clear and the RecyclerView's
            // visibility is left alone.
            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData itemSeriesList = null;
                if (item != null) {
                    itemSeriesList = item.seriesList;
                }
                updateLiveDataRegistration(0, itemSeriesList);
                seriesList = null;
                if (itemSeriesList != null) {
                    seriesList = (List) itemSeriesList.getValue();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // A null LiveData or value counts as size 0; with 0x10 set and an empty list,
                    // listVisibility becomes 8 (View.GONE), while one item or more gives 0
                    // (View.VISIBLE).
                    boolean hasItems = (seriesList != null ? seriesList.size() : 0) > 0;
                    dirtyFlags |= hasItems ? 0x100L : 0x80L;
                    listVisibility = hasItems ? 0 : 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                seriesList = null;
                listVisibility = 0;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData itemLocked = null;
                if (item != null) {
                    itemLocked = item.selectMode;
                }
                updateLiveDataRegistration(1, itemLocked);
                // safeUnbox turns a null item, LiveData or value into false, so lockedVisibility
                // stays 0 and layoutRoot stays visible unless selectMode holds true.
                boolean locked = ViewDataBinding.safeUnbox(itemLocked != null ? (Boolean) itemLocked.getValue() : null);
                dirtyFlags |= locked ? 0x40L : 0x20L;
                if (locked) {
                    lockedVisibility = 8;
                }
            }
        } else {
            seriesList = null;
            listVisibility = 0;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.layoutRoot.setVisibility(lockedVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            RecyclerViewBindings.bindRawAdapter(this.recyclerView, header, seriesList, null);
        }
    }
}
