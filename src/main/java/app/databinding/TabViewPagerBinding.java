/*
 * Concrete binding that links a TabLayout to a ViewPager2 and keeps the selected tab in step with
 * MainViewModel.selectedTab. setVariable stores a tab strategy, the view model or a
 * FragmentStateAdapter and raises a dirty bit for each, and onFieldChange raises another when the
 * observed LiveData changes. executeBindings selects the tab when the view model or LiveData
 * changed, and rebinds the tab mediator when the strategy or adapter changed.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import bindingadapters.ViewPagerBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.main.observers.MainViewModel;

public class TabViewPagerBinding extends HomeTabsBinding  {

    /**
     * Bits: 1 for selectedTab changed, 2 for strategy, 4 for view model, 8 for adapter and 16 for
     * full invalidation.
     */
    public long mDirtyFlags = -1L;

    public TabViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TabViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed selectedTab LiveData; bindings
        // slot 1 is the pager and slot 2 is the tab strip.
        super(bindingComponent, root, 1, ((TabLayout) bindings[2]), ((ViewPager2) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.viewPager.setTag((Object) null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings include bit 16, so every binding runs on the next
                // pass.
                this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.tabConfigurationStrategy == variableId) {
            this.tabSelection = (com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy) variable;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(45);
            super.requestRebind();
        } else if (BR.vm == variableId) {
            this.pageFilter = (MainViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(52);
            super.requestRebind();
        } else {
            // Variable id 3 is matched by literal and stores the adapter; any unknown id returns
            // false without touching the flags.
            if (3 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.pageConfig = (FragmentStateAdapter) variable;
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(3);
            super.requestRebind();
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Only fieldId 0 on local field 0 marks the tab dirty; any other fieldId falls through
            // to the default and reports no change.
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabSelection = this.tabSelection;
        MainViewModel pageFilter = this.pageFilter;
        FragmentStateAdapter pageConfig = this.pageConfig;
        LiveData currentIndex = null;
        int selectedIndex = 0;
        // 26 is 16|8|2 (full invalidation, adapter or strategy); 21 below is 16|4|1 (full
        // invalidation, view model or selectedTab).
        long pagerFlags = dirtyFlags & 26L;
        if ((dirtyFlags & 21L) != 0L) {
            if (pageFilter != null) {
                currentIndex = pageFilter.selectedTab;
            }

            // Registering the LiveData at local field 0 is what lets later value changes reach
            // onFieldChange.
            this.updateLiveDataRegistration(0, currentIndex);
            // A missing view model or a null value unboxes to 0, which selects the first tab; for
            // example, selectedTab holding 2 selects the third tab.
            selectedIndex = ViewDataBinding.safeUnbox(currentIndex != null ? (Integer) currentIndex.getValue() : null);
        }

        if ((dirtyFlags & 21L) != 0L && this.tabLayout != null) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(selectedIndex);
            this.tabLayout.selectTab(tab, true);
        }

        if (pagerFlags != 0L) {
            ViewPagerBindings.bindTabLayoutMediator(this.viewPager, pageConfig, false, 2, tabSelection, this.tabLayout);
        }

    }
}
