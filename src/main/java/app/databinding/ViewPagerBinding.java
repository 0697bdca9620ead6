/*
 * Abstract data-binding holder whose constructor takes a menu icon and a ViewPager2 and stores
 * only the ViewPager2, in the public viewPager field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuIcon, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
