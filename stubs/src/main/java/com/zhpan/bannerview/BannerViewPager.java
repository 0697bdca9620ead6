// Stand-in for zhpan BannerViewPager (com.github.zhpanvip:bannerviewpager, JitPack only), with the
// member names the app's code uses: a ViewPager2 that pages through a banner adapter's items, turns
// the page by itself while its lifecycle is resumed, and draws one dot per item.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import indicator.IndicatorConfig;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    /** Page click listener (OnPageClickListener); the adapter's pages report clicks to it. */
    public interface iII1lliI1LL1_2 {
    }

    /** The banner's settings. */
    public static class BannerOptions {
        /** Time a page stays before the next one, ms. */
        public int interval = 3000;
        public boolean autoPlay = true;
        /** How the dots are drawn. */
        public IndicatorConfig iILi1llLi = new IndicatorConfig();
    }

    /** Holds the banner's options. */
    public static class BannerManager {
        private final BannerOptions options = new BannerOptions();

        public BannerOptions iiL1lLIil1L1() {
            return options;
        }
    }

    /** The adapter that makes the pages. */
    public iiL1lLIil1L1_2<T> i1il1il;
    public final BannerManager iLllilL = new BannerManager();
    /** The page click listener. */
    public iII1lliI1LL1_2 IILlLlLI;

    private final ViewPager2 mViewPager;
    private final DotsView mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPlaying;
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (i1il1il != null && i1il1il.iiL1lLIil1L1() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, iLllilL.iiL1lLIil1L1().interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mDots = new DotsView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(mDots, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mDots.invalidate();
            }
        });
    }

    public ViewPager2 getViewPager() {
        return mViewPager;
    }

    /** The banner's items. */
    public List<T> getData() {
        return i1il1il.getData();
    }

    public int getCurrentItem() {
        return i1il1il == null ? 0 : i1il1il.getRealPosition(mViewPager.getCurrentItem());
    }

    /** Shows data in the pages of the adapter set in i1il1il and starts turning them (create). */
    public void iII1lliI1LL1(List<T> data) {
        if (i1il1il == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        i1il1il.ILLllIiili = IILlLlLI;
        i1il1il.setData(data);
        if (mViewPager.getAdapter() != i1il1il) {
            mViewPager.setAdapter(i1il1il);
        }
        int size = i1il1il.iiL1lLIil1L1();
        if (i1il1il.getItemCount() > size) {
            // Start in the middle, on the first item, so the user can page both ways.
            int middle = i1il1il.getItemCount() / 2;
            mViewPager.setCurrentItem(middle - middle % size, false);
        }
        mDots.invalidate();
        startLoop();
    }

    public void startLoop() {
        stopLoop();
        if (iLllilL.iiL1lLIil1L1().autoPlay && i1il1il != null && i1il1il.iiL1lLIil1L1() > 1) {
            mPlaying = true;
            mHandler.postDelayed(mNextPage, iLllilL.iiL1lLIil1L1().interval);
        }
    }

    public void stopLoop() {
        if (mPlaying) {
            mHandler.removeCallbacks(mNextPage);
            mPlaying = false;
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    /** One dot per item, the current one in the checked colour and width. */
    private class DotsView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        DotsView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            IndicatorConfig c = iLllilL.iiL1lLIil1L1().iILi1llLi;
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    c.height * 3);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = i1il1il == null ? 0 : i1il1il.iiL1lLIil1L1();
            if (count < 2) {
                return;
            }
            IndicatorConfig c = iLllilL.iiL1lLIil1L1().iILi1llLi;
            int current = getCurrentItem();
            float total = c.checkedWidth + (count - 1) * c.normalWidth + (count - 1) * c.gap;
            float x = (getWidth() - total) / 2;
            float top = c.height;
            for (int i = 0; i < count; i++) {
                int w = i == current ? c.checkedWidth : c.normalWidth;
                mPaint.setColor(i == current ? c.checkedColor : c.normalColor);
                mRect.set(x, top, x + w, top + c.height);
                canvas.drawRoundRect(mRect, c.height / 2f, c.height / 2f, mPaint);
                x += w + c.gap;
            }
        }
    }
}
