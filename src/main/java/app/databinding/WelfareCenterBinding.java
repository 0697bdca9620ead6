/*
 * Binds the welfare center screen: an included toolbar, two RecyclerViews (rightList and
 * rewardList), and two TextViews (tvTime and tvScore) used as tab switches. A WelfareViewModel
 * supplies three LiveData fields (activityList, loading, listData) that feed the lists and the tab
 * state, while two BaseQuickAdapter variables attach adapters to the lists. Variable setters and
 * LiveData changes set bits in mDirtyFlags under the object's lock; executeBindings takes the
 * bits, re-reads and re-registers only the affected LiveData, and updates the views. Clicks on
 * tvTime or tvScore reach _internalCallbackOnClick, which sets loading on the host activity's view
 * model; when that is the bound view model, the next pass switches the visible list.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;

import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.analytics.Analytics;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.RecyclerViewBindings2;
import callback.ClickListener;
import observer.ActivityListObserver;

public class WelfareCenterBinding extends WelfareCenterBinding2 implements ClickListener.ClickCallback {

    /**
     * Seven binding slots: slot 0 is the root, which contains the include_toolbar layout whose
     * binding fills slot 5; slots 1 to 4 are tvTime, tvScore, rightList and rewardList; slot 6 is
     * the divider.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_toolbar});
        // The divider has no binding expression, so mapBindings finds it by R.id through this map
        // and stores it in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }
    @Nullable
    public final View.OnClickListener mCallback36;
    @Nullable
    public final View.OnClickListener mCallback35;

    public WelfareCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WelfareCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 matches ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[6]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (ToolbarBinding) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rightList.setTag(null);
        this.rewardList.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvScore.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new ClickListener(this, 1);
        mCallback35 = new ClickListener(this, 2);
        // Both listeners exist before the first rebind is requested, so the full-refresh pass
        // attaches non-null callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is contained in every mask executeBindings tests (0x11d, 0x111, 0x114,
                // 0x118, 0x180, 0x140, 0x100), so assigning it alone triggers a full refresh.
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or the included toolbar has any dirty bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mViewModel = (WelfareViewModel) variable;
            synchronized(this) {
                // Bit 0x10 is in masks 0x111, 0x114 and 0x118, so all three LiveData fields are
                // read again from the new view model, but the adapters are not rebound.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.proxy == variableId) {
            this.mClickHandler = (WelfareCenterActivity.HeadBindingPlaceholder) variable;
            synchronized(this) {
                // No mask in executeBindings contains 0x20; the handler is read from mClickHandler
                // when a click arrives, so this bit alone changes no view.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else if (BR.adapter2 == variableId) {
            this.mFooterItem = (BaseQuickAdapter) variable;
            synchronized(this) {
                // The adapter2 variable becomes the footer adapter, attached to rewardList under
                // mask 0x140.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mHeaderItem = (BaseQuickAdapter) variable;
            synchronized(this) {
                // The adapter variable becomes the header adapter, attached to rightList under
                // mask 0x180.
                mDirtyFlags |= 0x80L;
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
        // The toolbar gets the same lifecycle owner, so any LiveData it observes follows this
        // screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 are the slots used by updateLiveDataRegistration for activityList,
        // loading and listData; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRewardData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((SingleLiveEvent) object, fieldId);
            case 3 :
                return onChangeViewModelTaskData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskData(MutableLiveData ViewModelTaskData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardData(MutableLiveData ViewModelRewardData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(SingleLiveEvent ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 activityList, 0x2 toolbar, 0x4 loading, 0x8 listData, 0x10 vm, 0x20 proxy, 0x40
     * footer adapter, 0x80 header adapter, 0x100 full refresh. Example: a loading change sets 0x4;
     * only masks 0x11d and 0x114 match, so loading is re-read and visibility and colours update,
     * while lists and adapters are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelfareViewModel viewModel = mViewModel;
        BaseQuickAdapter footerItem = mFooterItem;
        BaseQuickAdapter headerItem = mHeaderItem;
        AdapterDataEntity taskDataViewModelTaskDataGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingTvTimeColor = 0;
        int viewModelIsLoadingTvScoreColor = 0;
        LiveData viewModelRewardData = null;
        LiveData viewModelTaskData = null;
        AdapterDataEntity viewModelRewardDataGetValue = null;
        LiveData viewModelIsLoading = null;
        boolean dataBindingUtilSafeUnboxViewModelIsLoadingGetValue = false;

        if ((dirtyFlags & 0x11dL) != 0) {

                // read viewModel.rewardData.getValue() from viewModel.rewardData
                if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rewardData
                        viewModelRewardData = viewModel.activityList;
                    }
                    updateLiveDataRegistration(0, viewModelRewardData);


                    if (viewModelRewardData != null) {
                        // read viewModel.rewardData.getValue()
                        viewModelRewardDataGetValue = (AdapterDataEntity) viewModelRewardData.getValue();
                    }
                }

                // read viewModel.isLoading.getValue() from viewModel.isLoading
                if ((dirtyFlags & 0x114L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // read safeUnbox(viewModel.isLoading.getValue())
                    dataBindingUtilSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                    // These extra bits record which branch of the loading conditions was taken,
                    // and they go only into the local copy; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x114L) != 0) {
                        if(dataBindingUtilSafeUnboxViewModelIsLoadingGetValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((dataBindingUtilSafeUnboxViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsLoadingViewGONEViewVISIBLE = ((dataBindingUtilSafeUnboxViewModelIsLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
                    viewModelIsLoadingTvTimeColor = ((dataBindingUtilSafeUnboxViewModelIsLoadingGetValue) ? (0xffffffff) : (0xfffedfbf));
                    viewModelIsLoadingTvScoreColor = ((dataBindingUtilSafeUnboxViewModelIsLoadingGetValue) ? (0xfffedfbf) : (0xffffffff));
                }

                // read viewModel.taskData.getValue() from viewModel.taskData
                if ((dirtyFlags & 0x118L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.taskData
                        viewModelTaskData = viewModel.listData;
                    }
                    updateLiveDataRegistration(3, viewModelTaskData);


                    if (viewModelTaskData != null) {
                        // read viewModel.taskData.getValue()
                        taskDataViewModelTaskDataGetValue = (AdapterDataEntity) viewModelTaskData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // Both lists get opposite visibility from the same boolean, so exactly one of them is
            // shown.
            this.rightList.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.rewardList.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.tvScore.setTextColor(viewModelIsLoadingTvScoreColor);
            this.tvTime.setTextColor(viewModelIsLoadingTvTimeColor);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // rightList takes its adapter under 0x180 and its data under 0x118, so changing the
            // adapter alone does not submit data again.
            RecyclerViewBindings.bindRecyclerAdapter(this.rightList, headerItem, 0.0f, null, null, null);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            RecyclerViewBindings2.bindSubmitData(this.rightList, taskDataViewModelTaskDataGetValue, null, 0, false, null);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // rewardList gets the activityList value with true as the boolean argument, where
            // rightList gets false.
            RecyclerViewBindings2.bindSubmitData(this.rewardList, viewModelRewardDataGetValue, null, 0, true, null);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            RecyclerViewBindings.bindRecyclerAdapter(this.rewardList, footerItem, 0.0f, null, null, null);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The fixed toolbar text and colours and the two tab click listeners come from no
            // variable or LiveData, so they are applied only on a full refresh.
            RecyclerViewBindings.bindResultData(this.rewardList, null, null, null, null, true);
            this.toolbar.setBackgroundColor(0xffffffff);
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.welfare_right_rule));
            this.toolbar.setIconColor(0xffffffff);
            this.toolbar.setSubtitleText(getRoot().getResources().getString(R.string.welfare_title));
            this.toolbar.setSubtitleColor(0xffffffff);
            this.toolbar.setTitleColor(0xffffff);
            this.tvScore.setOnClickListener(mCallback35);
            this.tvTime.setOnClickListener(mCallback36);
        }
        // Runs the toolbar's pending bindings in this same pass, after the setters above have
        // changed it.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                WelfareCenterActivity.HeadBindingPlaceholder clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null ? 1 : 0
                int clickHandlerJavaLangObjectNull1 = 0;
                // clickHandler != null ? 1 : 0
                clickHandlerJavaLangObjectNull1 = ((clickHandlerJavaLangObjectNull) ? (1) : (0));
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull1 != 0) {
                    // A null handler makes the click do nothing. Setting loading to true, when
                    // activity.vm is the bound view model, marks 0x4 through field 2, so the next
                    // pass shows rightList and hides rewardList; the tab event is then tracked.
                    WelfareCenterActivity activity = clickHandler.host;
                    RewardedAd rewardedAd = WelfareCenterActivity.rewardedAd;
                    activity.vm.loading.setValue(Boolean.TRUE);
                    Analytics.Holder.INSTANCE.trackEvent("welfareTabTask", activity.getPageTracker());
                }
                
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                WelfareCenterActivity.HeadBindingPlaceholder clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null ? 1 : 0
                int clickHandlerJavaLangObjectNull1 = 0;
                // clickHandler != null ? 1 : 0
                clickHandlerJavaLangObjectNull1 = ((clickHandlerJavaLangObjectNull) ? (1) : (0));
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull1 != 0) {
                    WelfareCenterActivity activity = clickHandler.host;
                    RewardedAd rewardedAd = WelfareCenterActivity.rewardedAd;
                    // Setting loading to false shows rewardList by the same path, then the
                    // activity list is requested with a null argument and its result is passed to
                    // an ActivityListObserver built on vm, before the tab event is tracked.
                    activity.vm.loading.setValue(Boolean.FALSE);
                    WelfareViewModel vm = activity.vm;
                    Objects.requireNonNull(vm);
                    ApiServices.getInstance().getActivityList(null).subscribe(new ActivityListObserver(vm));
                    Analytics.Holder.INSTANCE.trackEvent("welfareTabActivity", activity.getPageTracker());
                }
                
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
