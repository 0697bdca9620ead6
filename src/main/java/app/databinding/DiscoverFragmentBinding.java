/*
 * Binds the discover screen: a view model's loading LiveData drives two views' visibility, and a
 * tab configuration strategy plus a pager adapter are wired into the ViewPager2 and TabLayout.
 * setVariable stores one of three variables, sets its dirty bit and requests a rebind, while the
 * LiveData, observed through local field 0, sets its bit via onFieldChange. executeBindings takes
 * the bits and reruns only the parts whose inputs changed, with 0x10 forcing every part on the
 * first pass.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import bindingadapters.ThemeBindingAdapters;
import bindingadapters.ViewPagerBindings;
import app.discover.DiscoverViewModel3;
import app.discover.HomePagerAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import com.garrivio.novelenders.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverFragmentBinding extends DiscoverBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are found by id; slots 0 to 4 come from tagged views, filling the 12-slot
        // array built below.
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.ivProfile, 7);
        sViewsWithIds.put(R.id.tabLayoutDiscover, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.ivTimeAct, 10);
        sViewsWithIds.put(R.id.ivGoTop, 11);
    }

    // Dirty bits: 0x1 vm.loading, 0x2 tabItem, 0x4 viewModel, 0x8 pagerAdapter, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public DiscoverFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DiscoverFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the loading
        // LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (SmartRefreshLayout) bindings[9]
            , (TabLayout) bindings[8]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[4]
            );
        this.rightIcon.setTag(null);
        this.tabContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks in executeBindings, so a full invalidate
                // redoes visibility, the bar height and the tab mediator.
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
        if (BR.tabConfigurationStrategy == variableId) {
            // Each branch follows the same order: store the value, set the variable's bit under
            // the lock, notify listeners, then schedule a rebind that reads the stored value.
            this.tabModel = (TabLayoutMediator.TabConfigurationStrategy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(45);
            super.requestRebind();
        }
        else if (BR.vm == variableId) {
            this.discoverViewModel = (DiscoverViewModel3) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.viewModel = (HomePagerAdapter) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; any other slot is ignored.
                return onChangeVmLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData VmLoading, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the loading bit; the return value
        // tells the caller whether a rebind is needed.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabLayoutMediator.TabConfigurationStrategy tabItem = this.tabModel;
        DiscoverViewModel3 viewModel = this.discoverViewModel;
        HomePagerAdapter pagerAdapter = this.viewModel;
        int vmLoadingVisibility = 0;
        // 0x15 means loading, view model or full rebind; for example, after setVariable for vm the
        // flags are 0x4, so this branch and the visibility update run but the 0x1a mediator branch
        // does not.
        long vmLoadingDirtyFlags = dirtyFlags & 0x15L;

        if (vmLoadingDirtyFlags != 0) {
                LiveData vmLoading;
                if (viewModel != null) {
                    vmLoading = viewModel.loading;
                } else {
                    vmLoading = null;
                }
                // Re-registers slot 0 against the current view model's LiveData, so a swapped view
                // model stops the old one from driving this binding; a null view model unregisters
                // the slot.
                updateLiveDataRegistration(0, vmLoading);
                // A null view model or null value unboxes to false, leaving the views GONE; only
                // true keeps the default visibility of 0, which is VISIBLE.
                boolean vmLoadingGetValue = ViewDataBinding.safeUnbox(vmLoading != null ? (Boolean) vmLoading.getValue() : null);
            if (vmLoadingDirtyFlags != 0) {
                dirtyFlags |= vmLoadingGetValue ? 0x40L : 0x20L;
            }
                // Hidden while not loading
                if (!vmLoadingGetValue) {
                    vmLoadingVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.rightIcon.setVisibility(vmLoadingVisibility);
            this.titleText.setVisibility(vmLoadingVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Applied only on a full rebind, since no variable feeds it.
            ThemeBindingAdapters.setFitBarHeight(this.tabContainer, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on 0x2, 0x8 or 0x10, that is, when the strategy or the adapter changes, passing
            // whichever of them is currently stored, possibly null.
            ViewPagerBindings.bindTabLayoutMediator(this.viewPager, pagerAdapter, false, 5, tabItem, this.tabLayout);
        }
    }
}
