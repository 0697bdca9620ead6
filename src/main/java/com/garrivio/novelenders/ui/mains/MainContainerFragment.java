/*
 * Hosts the main tabbed screen by binding a pager adapter and a tab-configuration strategy into
 * the layout. It also subscribes four observers to events of the activity-scoped MainViewModel.
 * Selecting the third tab hides that tab's dot indicator and records this in preferences. A
 * TabDotRunnable receives this fragment and is posted to run 500 ms after processLogic.
 */
package com.garrivio.novelenders.ui.mains;

import com.garrivio.novelenders.BR;
import app.main.observers.MainViewModel;

import app.notification.AppPrefs;

import app.discover.LiveDataObserver;
import discover.ChangeObserver;


import android.os.Handler;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;

import container.MainClickProxy;
import container.MainPagerAdapter;
import container.TabDotRunnable;

import app.databinding.HomeTabsBinding;

public class MainContainerFragment extends BaseFragment<HomeTabsBinding, MainViewModel> {

    public static final int FIRST_TAB = 0;
    public MainPagerAdapter pagerAdapter;
    public MainViewModel mainViewModel;

    /**
     * Passed to the layout as the tab configuration strategy.
     */
    public MainClickProxy clickProxy = new MainClickProxy();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Each call builds a new adapter from the child fragment manager and the view lifecycle,
        // stores it in pagerAdapter, and binds that same instance.
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        return new DataBindingConfig(R.layout.fragment_main, BR.vm)
                .addBindingParam(BR.adapter, pagerAdapter)
                .addBindingParam(BR.tabConfigurationStrategy, clickProxy);
    }

    @Override
    public void initListeners() {
        // Obtained at activity scope; the observers below are tied to the view lifecycle, so they
        // stop receiving events once the view is destroyed.
        mainViewModel = getActivityScopeViewModel(MainViewModel.class);

        mainViewModel.countdown.observe(getViewLifecycleOwner(), new LiveDataObserver(this));

        mainViewModel.bundleEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this));

        mainViewModel.dialogBundleEvent.observe(getViewLifecycleOwner(), new app.bookinfo.observer.ChangeObserver(this));

        mainViewModel.refreshEvent.observe(getViewLifecycleOwner(), new app.bookinfo.observer.UiChangeObserver(this));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void processLogic() {

        TabLayout mTabLayout = ((HomeTabsBinding) mBinding).tabLayout;

        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // When the selected tab is the third (position 2), hides that tab's ivDot and stores
                // store_tab_dot_2 as false, so the dot is not put back. Other tabs are left unchanged.
                if (tab.getPosition() == 2) {

                    tab.view.findViewById(R.id.ivDot).setVisibility(View.INVISIBLE);
                    androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().prefs, "store_tab_dot_2", false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mTabLayout.addOnTabSelectedListener(listener);
        // A Handler built with no Looper uses the calling thread's looper, so the runnable runs on
        // the thread that called processLogic.
        new Handler().postDelayed(new TabDotRunnable(this), 500);
    }
}
