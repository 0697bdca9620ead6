/*
 * Connects the about-us screen layout to a SettingViewModel, a recycler adapter and a click proxy,
 * and refreshes only the views whose inputs changed. The constructor maps six views, including the
 * toolbar brought in by an include, then invalidates everything. setVariable and the LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the same lock and then applies each view update whose mask matches. The
 * toolbar's own binding runs last. The title and version text views follow the view model's
 * systemInfo LiveData, and the RecyclerView follows its options LiveData.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.SystemInfoBean;
import com.garrivio.novelenders.ui.settings.AboutUsFragment;

import java.util.Objects;

import bindingadapters.RecyclerViewBindings2;
import callback.ClickListener;
import viewmodel.SettingViewModel;
import adapter.BaseRecyclerAdapter;

public class AboutUsBinding2 extends AboutUsBinding implements ClickListener.ClickCallback {

    /**
     * Describes the include_toolbar layout that the root view (index 0) contains, stored at
     * binding slot 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; ivLogo goes to slot 5 so that mapBindings
     * still finds it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bit meanings: 0x1 toolbar changed, 0x2 systemInfo changed, 0x4 options changed, 0x8 vm set,
     * 0x10 proxy set, 0x20 adapter set, 0x40 full refresh. The field starts at -1 (every bit)
     * until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public AboutUsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, which match the casts in the private constructor and the
        // indices in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the number of observed local fields: toolbar (0), systemInfo (1) and options
        // (2). These are the ids that onFieldChange switches on.
        super(bindingComponent, root, 3
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[3]
                , (ToolbarBinding) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags removes the layout-tag strings that mapBindings used to locate these
        // views.
        this.recyclerView.setTag(null);
        // Makes this binding the parent of the included toolbar binding, so the toolbar's changes
        // and executions are tied to this one.
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x40 is part of every mask that executeBindings
            // tests (0x4e, 0x4a, 0x4c, 0x60, 0x40), so a single bit forces every update.
            mDirtyFlags = 0x40L;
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
        // A pending change in the toolbar child also counts, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each branch stores the value, sets its dirty bit under the lock, notifies the property
        // id and schedules a rebind. An unknown id changes nothing and returns false.
        if (BR.vm == variableId) {
            // The vm variable is kept in the settingsItem field, and the adapter variable is kept
            // in the viewModel field below; executeBindings reads them under these names.
            this.settingsItem = (SettingViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        } else if (BR.proxy == variableId) {
            this.aboutUs = (AboutUsFragment.EmptyPlaceholder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        } else if (BR.adapter == variableId) {
            this.viewModel = (BaseRecyclerAdapter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateLiveDataRegistration. Returning true tells
        // the base class that the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAppToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeSettingsItemSystemInfo((MutableLiveData<SystemInfoBean>) object, fieldId);
            case 2:
                return onChangeSettingsItemResultData((MutableLiveData<AdapterDataEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppToolbar(ToolbarBinding appToolbar, int fieldId) {
        // A field id of 0 means the whole observed object changed, so the toolbar is marked dirty
        // through bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemSystemInfo(MutableLiveData<SystemInfoBean> SettingsItemSystemInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemResultData(MutableLiveData<AdapterDataEntity> SettingsItemResultData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel settingsItem = this.settingsItem;
        BaseRecyclerAdapter viewModel = this.viewModel;
        AdapterDataEntity settingsItemResultData;
        String versionText;
        String settingsItemResultDataAppName;

        // 0x4e is 0x40, 0x8, 0x4 and 0x2 combined: a full refresh, a new vm, or a change in either
        // LiveData.
        if ((dirtyFlags & 0x4eL) != 0) {
            // 0x4a covers a full refresh, a new vm (0x8) or a systemInfo change (0x2).
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData<SystemInfoBean> SettingsItemSystemInfo = null;
                if (settingsItem != null) {
                    SettingsItemSystemInfo = settingsItem.systemInfo;
                }
                // Re-registers slot 1 on the current vm's systemInfo and replaces any earlier
                // registration; with no vm it passes null. Later changes return through
                // onFieldChange case 1.
                updateLiveDataRegistration(1, SettingsItemSystemInfo);
                SystemInfoBean systemInfoValue = null;
                if (SettingsItemSystemInfo != null) {
                    systemInfoValue = SettingsItemSystemInfo.getValue();
                }
                String appVersion;
                String appVersionCode;
                // With no SystemInfoBean all three values stay null. Java string concatenation
                // then turns the null appVersion into the text "null" after the label.
                if (systemInfoValue != null) {
                    settingsItemResultDataAppName = systemInfoValue.getAppName();
                    appVersion = systemInfoValue.getAppVersion();
                    appVersionCode = systemInfoValue.getAppVersionCode();
                } else {
                    appVersionCode = null;
                    settingsItemResultDataAppName = null;
                    appVersion = null;
                }
                // builds the version line from the label, version name and version code
                versionText = androidx.appcompat.view.ValueJoiner.join(androidx.appcompat.view.ValueJoiner.join(
                        this.versionText.getResources().getString(R.string.about_current_version) + appVersion, " build "), appVersionCode);
            } else {
                versionText = null;
                settingsItemResultDataAppName = null;
            }
            // 0x4c covers a full refresh, a new vm or an options change (0x4).
            if ((dirtyFlags & 0x4cL) != 0) {
                LiveData<AdapterDataEntity> SettingsItemResultData = null;
                if (settingsItem != null) {
                    SettingsItemResultData = settingsItem.options;
                }
                // Slot 2 tracks the options LiveData, so its changes arrive as bit 0x4.
                updateLiveDataRegistration(2, SettingsItemResultData);
                if (SettingsItemResultData != null) {
                    settingsItemResultData = SettingsItemResultData.getValue();
                } else {
                    settingsItemResultData = null;
                }
            } else {
                settingsItemResultData = null;
            }
        } else {
            settingsItemResultDataAppName = null;
            versionText = null;
            settingsItemResultData = null;
        }
        // 0x60 is 0x40 plus 0x20, so the adapter is re-attached only on a full refresh or when a
        // new adapter variable is set.
        if ((dirtyFlags & 0x60L) != 0) {
            RecyclerViewBindings2.bindAdapter(this.recyclerView, viewModel, null, 0, false, null);
        }
        // Submits the options value under the same triggers that read it; this value may be null
        // when there is no vm or no value.
        if ((dirtyFlags & 0x4cL) != 0) {
            RecyclerViewBindings2.bindSubmitData(this.recyclerView, settingsItemResultData, null, 0, false, null);
        }
        // One-time setup that runs only on a full refresh, because no variable affects the
        // subtitle or the listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbar.setSubtitleText(getRoot().getResources().getString(R.string.setting_about_us));
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The title shows the app name from systemInfo.
            TextViewBindingAdapter.setText(this.titleText, settingsItemResultDataAppName);
            TextViewBindingAdapter.setText(this.versionText, versionText);
        }
        // The child toolbar binding runs after this binding's own updates in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Runs for clicks on titleText, the only view given mCallback1, and acts only when a proxy
        // variable has been set.
        AboutUsFragment.EmptyPlaceholder aboutUs = this.aboutUs;
        boolean aboutUsNotNull = (aboutUs) != (null);
        if (aboutUsNotNull) {
            Objects.requireNonNull(aboutUs);
            // ends in a NullPointerException
            Objects.requireNonNull(null);
            throw null;
        }
    }

    static {
        // Six entries, matching the six binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar"}
            , new int[] {4}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 5);
    }
}
