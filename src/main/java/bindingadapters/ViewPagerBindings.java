package bindingadapters;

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
            // The arguments are autoRefresh true and smoothScroll false: a tab tap jumps to its
            // page without a smooth scroll.
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout,viewPager,true,false,tabConfigurationStrategy);
            // Keeps tabs, pager position and adapter contents in sync. This needs the adapter
            // already set on the pager, which is done above; a null adapter throws here.
            mediator.attach();
        }
    }
}
