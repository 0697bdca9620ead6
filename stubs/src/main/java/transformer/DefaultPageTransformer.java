// Stand-in for the zhpan BannerViewPager scale-in page transformer (relocated by the app's
// shrinker to package "transformer"): pages away from the centre shrink down to the minimum
// scale.
package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class DefaultPageTransformer implements ViewPager2.PageTransformer {
    public final float minScale;

    public DefaultPageTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(page.getWidth() / 2f);
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
