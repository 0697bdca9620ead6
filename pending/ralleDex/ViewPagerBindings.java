package ralleDex;

import androidx.databinding.BindingAdapter;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * ViewPage绑定适配器
 */
public class ViewPagerBindings {
    /**
     * Unset attributes arrive as null, false or 0, so leaving userInputEnabled out disables
     * swiping. pageLimit must be set, because ViewPager2 rejects values below 1 other than its
     * default of -1.
     */
    @BindingAdapter(value = {"viewPageAdapter", "userInputEnabled", "pageLimit","tabConfigurationStrategy","tabLayout"}, requireAll = false)
    public static void bindTabLayoutMediator(ViewPager2 viewPager,
                                              FragmentStateAdapter adapter,
                                              boolean userInputEnabled, int pageLimit,
                                              TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy,
                                              TabLayout tabLayout){
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(userInputEnabled);
        viewPager.setOffscreenPageLimit(pageLimit);
        if(tabConfigurationStrategy!=null && tabLayout!=null){
            // The arguments are autoRefresh true and smoothScroll false. The steps below attach
            // the mediator by hand.
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout,viewPager,true,false,tabConfigurationStrategy);
            // attach the mediator: keep tabs, pager position and adapter contents in sync
            if (mediator.attached) {
                throw new IllegalStateException("TabLayoutMediator is already attached");
            }
            // This needs the adapter already set on the pager, which is done above. A null adapter
            // throws here.
            if ((mediator.adapter = viewPager.getAdapter()) == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
            mediator.attached = true;
            viewPager.registerOnPageChangeCallback(new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout));
            // false means a tab tap jumps to its page without a smooth scroll.
            TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, false);
            mediator.onTabSelectedListener = tabSelectedListener;
            if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
                tabLayout.selectedListeners.add(tabSelectedListener);
            }
            TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
            mediator.adapter.registerAdapterDataObserver(adapterObserver);
            // Tabs must exist before the scroll position below can select one.
            mediator.populateTabsFromPagerAdapter();
            // Moves the tab indicator to the pager's current page.
            tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
        }
    }
}
