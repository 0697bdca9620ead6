// Stand-in for the zhpan BannerViewPager overlap page transformer (relocated by the app's
// shrinker to package "transformer"): pages away from the centre shrink to the minimum scale,
// turn by the given angle, fade to the given alpha and move by the gap; orientation 0 is
// horizontal.
package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ReversePageTransformer implements ViewPager2.PageTransformer {
    public final int orientation;
    public final float minScale;
    public final float unSelectedItemRotation;
    public final float unSelectedItemAlpha;
    public final float itemGap;

    public ReversePageTransformer(int orientation, float minScale, float unSelectedItemRotation, float unSelectedItemAlpha, float itemGap) {
        this.orientation = orientation;
        this.minScale = minScale;
        this.unSelectedItemRotation = unSelectedItemRotation;
        this.unSelectedItemAlpha = unSelectedItemAlpha;
        this.itemGap = itemGap;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - unSelectedItemAlpha) * distance);
        float shift = itemGap * position;
        if (orientation == 0) {
            page.setRotationY(unSelectedItemRotation * Math.max(-1f, Math.min(1f, position)));
            page.setTranslationX(shift);
        } else {
            page.setRotationX(unSelectedItemRotation * Math.max(-1f, Math.min(1f, position)));
            page.setTranslationY(shift);
        }
        page.setTranslationZ(-distance);
    }
}
