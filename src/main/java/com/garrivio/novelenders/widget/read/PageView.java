package com.garrivio.novelenders.widget.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garrivio.novelenders.pojo.CollectedBookBean;
import com.garrivio.novelenders.ui.read.ReadAdView;

import animation.PageAnimation;
import app.reader.page.ChapterSwitcher;
import app.reader.page.PageLoader;
import app.reader.page.PageRequest;
import volume.VolumeChangeListener;

/**
 * The reader's page. Its {@link PageLoader} lays the chapter out into pages and draws the current
 * one into the page bitmap; this view shows that bitmap, hosts the overlay views of special pages
 * (cover, ad, purchase, comment, retry) and turns the pages: a tap on the right third goes forward,
 * on the left third back, in the middle it tells the action listener.
 */
public class PageView extends FrameLayout {
    public boolean attached;
    public boolean dirty;
    public boolean needsRefresh;
    public boolean coverLoaded;
    public boolean hasAd;
    public PageActionListener actionListener;
    public PageLoader loader;
    public PageAnimation animation = new PageAnimation(this);
    public PageState pageState = new PageState();
    public PageMode pageMode = PageMode.SIMULATION;
    public int bgColor;
    public Bitmap bgBitmap;
    public Bitmap pageBitmap;
    public View overlayView;
    public ReadCoverView coverView;
    public ReadAdView adView;
    public PurchaseView purchaseView;
    public TouchListener touchListener;
    public PageViewListener pageViewListener;
    /** Volume down turns to the next page, volume up to the previous one. */
    public VolumeChangeListener volumeChangeListener = new VolumeChangeListener() {
        @Override
        public void onVolumeChanged(boolean down) {
            if (down) {
                next();
            } else {
                previous();
            }
        }
    };

    public PageView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Builds the page loader of the book for this view; later size changes go to it. */
    public PageLoader createPageLoader(CollectedBookBean book) {
        loader = new ChapterSwitcher(this, book);
        if (getWidth() > 0 && getHeight() > 0) {
            loader.onSizeChanged(getWidth(), getHeight());
        }
        return loader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setPageViewListener(PageViewListener pageViewListener) {
        this.pageViewListener = pageViewListener;
    }

    public void setActionListener(PageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public Bitmap getBgBitmap() {
        if (bgBitmap == null) {
            bgBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        }
        return bgBitmap;
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setLoaded(boolean loaded) {
        pageState.isLoaded = loaded;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        refresh(false);
    }

    /** Has the loader draw the current page again (and the page behind it when asked). */
    public void refresh(boolean both) {
        if (loader == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (pageBitmap == null || pageBitmap.getWidth() != getWidth() || pageBitmap.getHeight() != getHeight()) {
            pageBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bgBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        loader.drawPage(pageBitmap, both);
    }

    /** Adds the overlay of the current page unless it is already shown. */
    public void addOverlay(View view) {
        if (view.getParent() == this) {
            return;
        }
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        addView(view);
    }

    /** Turns to the next page, into the next chapter after the last one. */
    public boolean next() {
        PageLoader pageLoader = loader;
        if (pageLoader == null || pageLoader.currentPage == null) {
            return false;
        }
        animation.direction = PageAnimation.Direction.NEXT;
        if (pageLoader.pages != null && pageLoader.currentPage.pageIndex < pageLoader.pages.size() - 1) {
            pageLoader.currentPage = pageLoader.getPage(pageLoader.currentPage.pageIndex + 1);
        } else {
            if (!pageLoader.hasNextChapter()) {
                return false;
            }
            if (pageLoader.hasPendingLoad()) {
                pageLoader.currentPage = pageLoader.getPage(0);
            }
        }
        refresh(false);
        return true;
    }

    /** Turns to the previous page, onto the last page of the chapter before the first one. */
    public boolean previous() {
        PageLoader pageLoader = loader;
        if (pageLoader == null || pageLoader.currentPage == null) {
            return false;
        }
        animation.direction = PageAnimation.Direction.PRE;
        if (pageLoader.pages != null && pageLoader.currentPage.pageIndex > 0) {
            pageLoader.currentPage = pageLoader.getPage(pageLoader.currentPage.pageIndex - 1);
        } else {
            if (!pageLoader.hasPreviousChapter()) {
                return false;
            }
            if (pageLoader.hasCachedChapter()) {
                pageLoader.currentPage = pageLoader.getLastPage();
            }
        }
        refresh(false);
        return true;
    }

    public PageRequest getCurrentPage() {
        return loader == null ? null : loader.currentPage;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (loader != null && w > 0 && h > 0) {
            loader.onSizeChanged(w, h);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsRefresh || coverLoaded) {
            needsRefresh = false;
            coverLoaded = false;
            refresh(false);
        }
        canvas.drawColor(bgColor);
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, 0, 0, null);
        }
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float x = event.getX();
        int width = getWidth();
        if (x > width * 2 / 3f) {
            next();
        } else if (x < width / 3f) {
            previous();
        } else if (actionListener != null) {
            actionListener.onCenterClick();
        }
        return true;
    }

    /** What the page asks of its reader screen. */
    public interface PageActionListener {
        void onCenterClick();
    }

    /**
     * Kept for the reading screen's binding; the page handles its touches itself (see
     * {@link #onTouchEvent}) and asks the screen through its {@link PageActionListener}.
     */
    public interface TouchListener {
    }

    /**
     * Kept for the reading screen's binding; page turns are reported through the loader's chapter
     * listener.
     */
    public interface PageViewListener {
    }

    /** Whether the page shows a loaded chapter. */
    public static class PageState {
        public boolean isLoaded;
    }
}
