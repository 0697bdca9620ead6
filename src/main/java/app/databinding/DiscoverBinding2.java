/*
 * Abstract data-binding base for a discover screen holding a refresh layout, a tab strip, a view
 * pager and header icons. A subclass constructor passes in the inflated views, which are kept as
 * final public fields. It also declares three @Bindable variables for the pager adapter, the tab
 * configuration strategy and the screen's view model. Binding logic comes from the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.discover.DiscoverViewModel3;
import app.discover.HomePagerAdapter;

public abstract class DiscoverBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.ImageView welfareButton;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    public HomePagerAdapter viewModel;
    @Bindable
    public com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabModel;
    @Bindable
    public DiscoverViewModel3 discoverViewModel;

    /**
     * Views arrive in a fixed parameter order that the subclass must follow. imageView3 is stored
     * as searchButton and imageView4 as welfareButton.
     */
    public DiscoverBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout, ImageView imageView1, ImageView leftIcon, ImageView imageView3
        , ImageView imageView4, ImageView rightIcon, LinearLayout tabContainer
        , SmartRefreshLayout refreshLayout, TabLayout tabLayout, TextView titleText
        , ViewPager2 viewPager) {
        // The local field count is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchButton = imageView3;
        this.welfareButton = imageView4;
        this.tabContainer = tabContainer;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
