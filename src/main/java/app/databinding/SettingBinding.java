/*
 * Binds the settings screen: a RecyclerView, a clickable header text, a title text and an included
 * toolbar binding. Setters for the view model, the adapter and the click handler each store their
 * value and set a dirty bit. The toolbar and two LiveData fields of the view model report changes
 * through onFieldChange, which sets more bits. executeBindings takes the bits under the lock,
 * updates only the views whose mask meets them, then runs the toolbar's own bindings. Two
 * ClickListener instances are built with this binding as callback and ids 1 and 2, matching the
 * cases of _internalCallbackOnClick.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.ui.settings.SettingFragment;
import com.safedk.android.utils.Logger;

import app.analytics.Analytics;
import bindingadapters.RecyclerViewBindings2;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import adapter.BaseRecyclerAdapter;
import viewmodel.SettingViewModel;

import java.util.Objects;

public class SettingBinding extends SettingFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * 绑定控制
     */
    public long colorStateFlag = -1L;

    @NonNull
    public final TextView titleView0;

    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    static {
        // Declares one included layout, the toolbar, at slot 4 of the five-slot bindings array,
        // nested under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {4}, new int[] {R.layout.include_toolbar});
    }
    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three ids handled in onFieldChange: 0, 1 and 2.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[1]
                , (ToolbarBinding) bindings[4]
                , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView0 = (TextView) bindings[2];
        this.titleView0.setTag(null);
        this.recyclerView.setTag(null);
        // The toolbar binding is adopted as a child. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below all forward to it.
        setContainedBinding(this.statusView);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is bit 0x40, which every mask in executeBindings includes, so a full invalidation
            // refreshes all views. The toolbar is invalidated separately.
            colorStateFlag = 64;
        }
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (colorStateFlag != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding's own flags are zero.
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id gets its own bit: 0 sets 0x1, 1 sets 0x2 and 2 sets 0x4. Returning true lets the
        // data binding framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateView((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeHeaderState((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSettingsState((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateView(ToolbarBinding StateView, int fieldId) {
        // Only fieldId 0, a change of the whole object, is acted on. Other field ids return false
        // and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    colorStateFlag |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderState(MutableLiveData HeaderState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    colorStateFlag |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingsState(MutableLiveData SettingsState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    colorStateFlag |= 0x4L;
                }    return true;
            }

        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on to the toolbar lets its own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm sets 0x8, adapter sets 0x10 and proxy sets 0x20. For example, a new view model gives
        // 0x8, which meets masks 0x4a and 0x4c, so both the list data and the title are read
        // again. A new adapter gives 0x10, which meets only 0x50.
        if (BR.vm == variableId) {
            this.msettingsState = (SettingViewModel) variable;
            synchronized(this) {
                colorStateFlag |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mheaderState = (BaseRecyclerAdapter) variable;
            synchronized(this) {
                colorStateFlag |= 0x10L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }else if (BR.proxy == variableId) {
            // No mask in executeBindings includes 0x20, because the handler is read when a click
            // arrives instead.
            this.handler = (SettingFragment.ClickHandler) variable;
            synchronized(this) {
                colorStateFlag |= 0x20L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int flag, View view) {
        // The handler is read at click time, so clicks made before setVariable has supplied it do
        // nothing.
        SettingFragment.ClickHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = false;
        boolean handlerJavaLangObjectNull1 = false;
        switch (flag) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    SettingFragment settingFragment = handler.settingFragment;
                    AppCompatActivity activity = handler.settingFragment.mActivity;
                    // Opens ProfileActivity from the fragment's activity, then logs the
                    // settingSwitchAccount event with the fragment's page tracker.
                    startActivityFromFragment(settingFragment,
                            new Intent(activity, ProfileActivity.class));
                    Analytics.InstanceHolder.INSTANCE.logEventOnly("settingSwitchAccount", handler.settingFragment.getPageTracker());
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {
                    Objects.requireNonNull(handler);
                }
                break;
            }
        }
        return ;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = colorStateFlag;
            colorStateFlag = 0;
        }
        SettingViewModel settingsState = this.msettingsState;
        BaseRecyclerAdapter headerState = this.mheaderState;
        AdapterDataEntity viewStateSettingsState = null;
        LiveData viewStateSettingsListState = null;
        LiveData settingsStateTitle = null;

        String settingsStateValueTitle = null;
        // Mask 0x4a covers 0x2 (the list LiveData changed), 0x8 (a new view model) and 0x40
        // (invalidateAll).
        if ((dirtyFlags & 0x4aL) != 0) {

                if (settingsState != null) {
                    // read settingsState.settingsListState
                    viewStateSettingsListState = settingsState.settingsListState;
                }
            // Registration under local field id 1 runs even for null, so the old view model's
            // LiveData is dropped and the new one observed. Its changes come back through
            // onChangeHeaderState as bit 0x2.
            updateLiveDataRegistration(1, viewStateSettingsListState);

            if (viewStateSettingsListState != null) {
                // read settingsState.settingsListState.getValue()
                viewStateSettingsState = (AdapterDataEntity) viewStateSettingsListState.getValue();
            }
        }
        // Mask 0x4c covers 0x4 (the title LiveData changed), 0x8 and 0x40. The title LiveData is
        // registered under id 2, whose changes set bit 0x4.
        if ((dirtyFlags & 0x4cL) != 0) {

            if (settingsState != null) {
                // read settingsState.settingsTitle
                settingsStateTitle = settingsState.settingsTitle;
            }
            updateLiveDataRegistration(2, settingsStateTitle);

            if (settingsStateTitle != null) {
                // read settingsState.settingsTitle.getValue()
                settingsStateValueTitle = (String) settingsStateTitle.getValue();
            }
        }

        // Bit 0x40 is set only by invalidateAll. So the listeners, the header background and the
        // toolbar subtitle are applied once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleView0.setOnClickListener(mCallback4);

            ThemeBindingAdapters.setBackgroundStates(this.titleView0, 0, 0, 0, 0, 0, 0, -15393489, 1.0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);

            String settingTitle = getRoot().getResources().getString(R.string.setting_title);
            this.statusView.setSubtitleText(settingTitle);
            this.titleView.setOnClickListener(mCallback5);
        }
        // Mask 0x50 covers a new adapter (0x10) and invalidateAll (0x40). The adapter is bound
        // before the data submission below.
        if ((dirtyFlags & 0x50L) != 0) {

            RecyclerViewBindings2.bindAdapter(this.recyclerView,
                    headerState, null, 0, false, null);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            RecyclerViewBindings2.bindSubmitData(this.recyclerView,
                    viewStateSettingsState, null, 0, false, null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, settingsStateValueTitle);
        }
        // Runs the toolbar's bindings on every pass, whether or not its bit 0x1 was set; no mask
        // above tests 0x1.
        executeBindingsOn(statusView);
    }

    public static void startActivityFromFragment(Fragment paramFragment,Intent paramIntent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        {
            // A null intent returns after the log line without starting anything.
            if(paramIntent == null)
            {
                return;
            }
            paramFragment.startActivity(paramIntent);
        }
    }
}
