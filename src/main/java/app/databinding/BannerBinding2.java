/*
 * Abstract binding holder for a layout that has a single BannerViewPager, stored as the final
 * bannerPager field; subclasses pass in the binding component, root view, observable field count
 * and pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhpan.bannerview.BannerViewPager;

public abstract class BannerBinding2 extends ViewDataBinding {
    @NonNull
    public final BannerViewPager bannerPager;

    public BannerBinding2(Object dataBindingComponent,
                          View view,
                          int fieldCount,
                          BannerViewPager bannerViewPager) {
        super(dataBindingComponent, view, fieldCount);
        this.bannerPager = bannerViewPager;
    }
}
