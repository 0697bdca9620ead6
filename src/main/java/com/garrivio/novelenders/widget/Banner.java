/*
 * Extends the youth banner so its ViewPager2 fills the banner and is anchored to the bottom. It
 * also reworks the gallery effect so that margin and scale come from page transformers added here.
 * Each constructor runs init only after the parent constructor has finished.
 */
package com.garrivio.novelenders.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import zalvoLia.ScalePageTransformer;

public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends com.youth.banner.Banner {
    public Banner(Context context) {
        super(context);
        init(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.BOTTOM;
        getViewPager2().setLayoutParams(layoutParams);
    }

    @Override
    public com.youth.banner.Banner setBannerGalleryEffect(int itemWidthPx, int itemHeightPx, int pageMarginPx, float scale) {
        // A margin transformer is added only for a positive margin, converted with
        // BannerUtils.dp2px. A scale transformer is added only for a scale strictly between 0 and
        // 1, so 1, 0 and negatives add none.
        if (pageMarginPx > 0)
            addPageTransformer(new MarginPageTransformer(BannerUtils.dp2px(pageMarginPx)));
        if (scale < 1 && scale > 0)
            addPageTransformer(new ScalePageTransformer(scale));

        // The parent gets -1 in place of the caller's scale, which was already handled above.
        return super.setBannerGalleryEffect(itemWidthPx, itemHeightPx, pageMarginPx, -1);
    }
}
