package container;

import android.view.View;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.ui.mains.MainContainerFragment;
import com.google.android.material.tabs.TabLayout;

import app.databinding.HomeTabsBinding;

/**
 * Runs once the main tabs are laid out: puts the red dot on the third tab until that tab has been
 * selected once (store_tab_dot_2).
 */
public final class TabDotRunnable implements Runnable {
    public static final int DOT_TAB = 2;

    public final MainContainerFragment fragment;

    public TabDotRunnable(MainContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeTabsBinding binding = (HomeTabsBinding) fragment.mBinding;
        if (binding == null) {
            return;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(DOT_TAB);
        if (tab == null) {
            return;
        }
        View dot = tab.view.findViewById(R.id.ivDot);
        if (dot != null && app.notification.AppPrefs.getInstance().prefs.getBoolean("store_tab_dot_2", true)) {
            dot.setVisibility(View.VISIBLE);
        }
    }
}
