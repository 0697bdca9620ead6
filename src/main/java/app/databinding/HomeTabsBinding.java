/*
 * Abstract data-binding base for a screen with a TabLayout and a ViewPager2. It exposes three
 * bindable values: a FragmentStateAdapter for the pages, a tab configuration strategy and a
 * MainViewModel. The constructor stores only the two views; no setters are declared, so the
 * bindable fields are assigned directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.main.observers.MainViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabsBinding extends ViewDataBinding {
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final ViewPager2 viewPager;
   @Bindable
   public FragmentStateAdapter pageConfig;
   @Bindable
   public com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabSelection;
   @Bindable
   public MainViewModel pageFilter;

   public HomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }
}
