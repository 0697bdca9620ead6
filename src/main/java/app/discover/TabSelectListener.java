/*
 * On pull-to-refresh, the child page of the selected tab runs its first-visible load again. The
 * refresh indicator is then hidden 2 seconds later, whether or not a page was found.
 */
package app.discover;

import com.garrivio.novelenders.base.BaseFragment;

import app.databinding.DiscoverBinding2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TabSelectListener implements OnRefreshListener {
    public final DiscoverFragment host;

    public TabSelectListener(final DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public final void onRefresh(RefreshLayout tab) {
        DiscoverFragment host = this.host;
        int originTab = ((DiscoverBinding2) host.mBinding).tabLayout.getSelectedTabPosition();
        // Skipped when no tab is selected (position -1) or when tabsEvent has no value yet.
        if (originTab >= 0 && ((DiscoverViewModel3) host.vm).tabsEvent.getValue() != null) {
            // The child page is looked up by the tag "f" plus the tab index, so tab 2 finds "f2";
            // a missing fragment is skipped.
            BaseFragment fragment = (BaseFragment) host.getChildFragmentManager().findFragmentByTag("f" + originTab);
            if (fragment != null) {
                fragment.onFragmentFirstVisible();
            }
        }
        ((DiscoverBinding2) host.mBinding).viewPager.postDelayed(new HideRefreshRunnable(host), 2000L);
    }
}
