package app.discover;

import com.garrivio.novelenders.base.BaseFragment;

import app.databinding.DiscoverBinding2;
import listener.BindingClickHandler;
import tab.Tab;

public final class TabSelectListener implements BindingClickHandler {
    public final DiscoverFragment host;

    public TabSelectListener(final DiscoverFragment host) {
        this.host = host;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        DiscoverFragment host = this.host;
        int originTab = ((DiscoverBinding2) host.mBinding).tabLayout.getSelectedTabPosition();
        if (originTab >= 0 && ((DiscoverViewModel3) host.vm).tabsEvent.getValue() != null) {
            // The page is looked up by the tag "f" plus the tab index. A page not yet created
            // yields null and is skipped.
            BaseFragment fragment = (BaseFragment) host.getChildFragmentManager().findFragmentByTag("f" + originTab);
            if (fragment != null) {
                fragment.onFragmentFirstVisible();
            }
        }
        ((DiscoverBinding2) host.mBinding).contentView.postDelayed(new HideRefreshRunnable(host), 2000L);
    }
}
