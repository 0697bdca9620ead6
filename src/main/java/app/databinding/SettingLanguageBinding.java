/*
 * Binds a screen holding an included toolbar and a RecyclerView to two variables: a ListItemState
 * and a BaseRecyclerAdapter. Dirty bits are 0x1 for toolbar changes, 0x2 for changes to the
 * observed listData LiveData, 0x4 for a new ListItemState, 0x8 for a new adapter and 0x10 for full
 * invalidation. executeBindings uses these bits to choose what to redo: resubscribing to and
 * submitting list data, reattaching the adapter, or setting the toolbar subtitle. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the contained toolbar binding.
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

import adapter.BaseRecyclerAdapter;
import bindingadapters.RecyclerViewBindings2;
import viewmodel.ListItemState;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.AdapterDataEntity;

public class SettingLanguageBinding extends ListToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public long mDirtyFlags = -1L;

    static {
        // Three slots match the three bindings. The layout in slot 0 contains the include_toolbar
        // layout, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {R.layout.include_toolbar});
    }

    public SettingLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root ConstraintLayout, 1 is the RecyclerView and 2 is the included
        // toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private SettingLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two observable slots: id 0 is the toolbar binding and id 1 is the listData LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[2]
            );
        ((ConstraintLayout)bindings[0]).setTag(null);
        list.setTag(null);
        // Registers the toolbar as a child binding so that its changes reach this binding through
        // local field 0.
        setContainedBinding(toolbar);
        // tags the root view with this binding
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough for a full refresh, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, since the toolbar is only
        // rebound from this binding's executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The ListItemState goes into the field named listState, and the adapter below goes
            // into itemState.
            this.listState = (ListItemState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.itemState = (BaseRecyclerAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // LiveData observed by the toolbar binding also needs a lifecycle owner, so the same owner
        // is handed down.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeListStateLiveDataData((MutableLiveData<AdapterDataEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change notification (field id 0) marks this binding dirty; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListStateLiveDataData(MutableLiveData<AdapterDataEntity> ListStateLiveDataData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItemState listState = this.listState;
        BaseRecyclerAdapter itemState = this.itemState;
        AdapterDataEntity listStateListDataValue = null;

        // 0x16 is 0x10, 0x4 and 0x2 together: a full refresh, a new ListItemState or a new
        // listData value all reread the data.
        if ((dirtyFlags & 0x16L) != 0) {
                LiveData listStateListData = null;

                if (listState != null) {
                    // read listState.listData
                    listStateListData = listState.listData;
                }
                // Moves observer slot 1 onto the current listData, so its later changes come back
                // through onFieldChange case 1 as bit 0x2.
                updateLiveDataRegistration(1, listStateListData);

                if (listStateListData != null) {
                    // read listState.listData.getValue()
                    listStateListDataValue = (AdapterDataEntity) listStateListData.getValue();
                }
        }
        // 0x18 is 0x10 plus 0x8; for example, setting only the adapter gives 0x8, which reruns
        // this call but not the data submission below.
        if ((dirtyFlags & 0x18L) != 0) {
                RecyclerViewBindings2.bindAdapter(
                    this.list
                    , itemState
                    , null
                    , 0
                    , false
                    , null
                );
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // Runs after bindAdapter in the same pass, so on a full refresh the adapter is
                // attached before data is submitted.
                RecyclerViewBindings2.bindSubmitData(
                    this.list
                    , listStateListDataValue
                    , null
                    , 0
                    , false
                    , null
                );
        }
        // The subtitle comes from a fixed string resource, so it is only set during a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                // read @string/setting_language_setting
                this.toolbar.setSubtitleText(this.getRoot().getResources().getString(R.string.setting_language_setting));
        }
        // Runs on every pass, whatever the flags, so pending toolbar bindings are flushed along
        // with this one.
        executeBindingsOn(toolbar);
    }
}
