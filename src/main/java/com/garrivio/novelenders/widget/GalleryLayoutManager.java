/*
 * Lays out a horizontal row of equal-size cards from scrollOffset, scales the card nearest the
 * left edge toward selectedScale and reports which card is selected. onLayoutChildren sets the
 * sizes and the scroll bound, and scrollHorizontallyBy clamps the offset. Both then hand off to
 * layoutItems, which rebuilds every visible child on each pass.
 */
package com.garrivio.novelenders.widget;

import app.notification.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义画廊控件
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    /**
     * Extra width the selected card gains, (selectedScale - 1) * itemWidth; a 200 px card at 1.3
     * gives 60.
     */
    public int widthDelta;

    /**
     * 卡片间距
     */
    public int itemSpacing = DensityUtil.dp2px(15);
    public int edgePadding = DensityUtil.dp2px(10);
    public float selectedScale = 1.3f;
    public int itemWidth;
    public int itemHeight;
    //滑动位置，取值范围 -maxScrollOffset 到 0
    public int scrollOffset;
    /**
     * Set on each layout as (itemWidth + itemSpacing) * (itemCount - 1). Five items
     * with a 240 step give 960.
     */
    public int maxScrollOffset;
    public RecyclerView.Recycler recycler;

    /**
     * -1 means nothing has been selected yet, so the first card chosen always notifies the
     * listeners.
     */
    public int selectedPosition = -1;
    public List<ItemSelectedListener> itemSelectedListeners = new ArrayList<>();

    public GalleryLayoutManager(Context context) {
        super(context);
    }

    public GalleryLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 让RecyclerView内部使用 WRAP_CONTENT 测量宽高
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * RecyclerView默认是不支持水平滑动的，需要设置
     */
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
     * 布局
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        this.recycler = recycler;
        // The size is measured from position 0 only once, and every card is then laid out with it;
        // later size changes are not picked up.
        if (itemWidth == 0 || itemHeight == 0) {
            View child = recycler.getViewForPosition(0);
            measureChildWithMargins(child, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(child);
            itemHeight = getDecoratedMeasuredHeight(child);
            widthDelta = (int) ((selectedScale - 1) * itemWidth);
        }
        maxScrollOffset = (itemWidth + itemSpacing) * (getItemCount() - 1);
        layoutItems(recycler);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state != null && state.getItemCount() == 0) {
            return dx;
        }
        if (recycler != null) {
            this.recycler = recycler;
        }
        // A positive dx moves the offset toward -maxScrollOffset, and a move past either bound is
        // cut short. Example: offset -100 with dx -150 would reach 50, so dx becomes -100, the
        // offset becomes 0, and -100 is returned as the distance consumed.
        if (scrollOffset - dx > 0) {
            dx = scrollOffset;
            scrollOffset = 0;
        } else if (scrollOffset - dx < -maxScrollOffset) {
            dx = scrollOffset + maxScrollOffset;
            scrollOffset = -maxScrollOffset;
        } else {
            scrollOffset -= dx;
        }
        layoutItems(this.recycler);
        return dx;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls just far enough to bring the offset to -position * step. Example: a 240 step,
        // position 2 and offset -240 scroll by 240, leaving the offset at -480.
        recyclerView.smoothScrollBy(position * (itemWidth + itemSpacing) + scrollOffset, 0);
    }

    /**
     * 核心代码，水平布局
     */
    public final void layoutItems(RecyclerView.Recycler recycler) {
        // RecyclerView做了缓存，先detach掉之后的操作中再重新拿回来，
        // 避免重复创建ViewHolder，提高性能
        detachAndScrapAttachedViews(recycler);
        // Cards fitting in the width less widthDelta, plus extras for partly shown cards. Example:
        // width 1080, widthDelta 60 and step 240 give 1020 / 240 = 4, then 4 - 1 + 3 = 6.
        int visibleItemCount = (getWidth() - widthDelta) / (itemWidth + itemSpacing) - 1 + 3;
        // 滑动偏移在 positionOffset 和它的左边一个item之间，所以这个值是它的左边第一个item
        int positionOffset = Math.abs((scrollOffset + edgePadding) / (itemWidth + itemSpacing));
        // Example: step 240, edgePadding 30 and offset -500 give (-470) / 240, which truncates to
        // -1, so positionOffset is 1 and startLayoutX is 240 - 500 + 30 = -230.
        int startLayoutX = (itemWidth + itemSpacing) * positionOffset + scrollOffset + edgePadding;
        int decoratedXPos = 0;
        int lastWidth = 0;
        // 显示在屏幕上的缩放范围
        int selectScaleScopeCount = 2;
        for (int i = 0; i < visibleItemCount && positionOffset + i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(positionOffset + i);
            float scale = 1F;
            if (startLayoutX == 0 && i == 0) {
                scale = selectedScale;
            }
            if (selectScaleScopeCount > 0) {
                // At most two of the first three cards get an in-between scale, set by how far
                // into the step the offset is. In the example, 230 + 30 = 260 is not under 240, so
                // card 0 keeps scale 1.
                if (i == 0 && Math.abs(startLayoutX) + edgePadding < itemWidth + itemSpacing) {
                    scale = selectedScale - ((float) Math.abs(startLayoutX - edgePadding) / (itemWidth + itemSpacing)) * (selectedScale - 1);
                    selectScaleScopeCount--;
                } else if (i == 1) {
                    if (selectScaleScopeCount == 2) {
                        if (Math.abs(startLayoutX) + edgePadding >= itemWidth + itemSpacing) {
                            // Continuing the example, card 1 gets 1.3 - (20 / 240) * 0.3 = 1.275
                            // and card 2 gets 1.025, so the enlargement passes from one card to
                            // the next.
                            scale = selectedScale - ((float) (Math.abs(startLayoutX) + edgePadding - itemWidth - itemSpacing) / (itemWidth + itemSpacing)) * (selectedScale - 1);
                        } else {
                            scale = selectedScale - ((float) (Math.abs(startLayoutX) + edgePadding) / (itemWidth + itemSpacing)) * (selectedScale - 1);
                        }
                    } else {
                        scale = 1 + ((float) Math.abs(startLayoutX - edgePadding) / (itemWidth + itemSpacing)) * (selectedScale - 1);
                    }
                    selectScaleScopeCount--;
                } else if (i == 2) {
                    scale = 1 + (float) (Math.abs(startLayoutX) + edgePadding - itemWidth - itemSpacing) / (itemWidth + itemSpacing) * (selectedScale - 1);
                    selectScaleScopeCount--;
                }
            }
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(scale);
            child.setScaleY(scale);

            addView(child);
            measureChildWithMargins(child, 0, 0);

            // Each card starts after the scaled widths plus spacing of the cards before it, so
            // enlarged cards push later ones right.
            lastWidth += decoratedXPos;
            decoratedXPos = (int) (itemWidth * scale) + itemSpacing;
            int currLayoutX = startLayoutX + lastWidth;
            // The height is always itemHeight * selectedScale, so the row height does not change
            // with the scale.
            layoutDecorated(child, currLayoutX, 0, currLayoutX + itemWidth, (int) (itemHeight * selectedScale));

            scale = scale < 1 ? 1 : scale > selectedScale ? selectedScale : scale;

            // A card is selected when its scale is within half the growth range, at least 1.15 for
            // 1.3. Other cards are skipped unless cards are as wide as the view; those count when
            // the left edge is in 0..width/2 or the right edge in (width/2, width].
            if (scale == 1 || selectedScale == 1 || selectedScale - scale > (selectedScale - 1) * 0.5) {
                if (itemWidth != getWidth()) {
                    continue;
                }
                if ((currLayoutX < 0 || currLayoutX > getWidth() / 2)
                        && (currLayoutX + itemWidth <= getWidth() / 2 || currLayoutX + itemWidth > getWidth())) {
                    continue;
                }
            }
            // When several cards pass in one pass, the last becomes selectedPosition, and
            // listeners may be called for each of them.
            int oldSelected = selectedPosition;
            selectedPosition = positionOffset + i;
            // 卡片变化回调
            if (oldSelected != selectedPosition) {
                if (itemSelectedListeners != null && itemSelectedListeners.size() > 0) {
                    for (ItemSelectedListener listener : itemSelectedListeners) {
                        listener.onItemSelected(selectedPosition);
                    }
                }
            }
        }

        // 先detach然后remove View，最后回收View，
        // 把每个View的逻辑精确地控制放在这里
        List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
        // Views not reclaimed by getViewForPosition are still scrapped. They are removed and
        // recycled from the end, since recycling takes entries out of the list.
        for (int i = scrapList.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = scrapList.get(i);
            removeView(holder.itemView);
            recycler.recycleView(holder.itemView);
        }
    }

    public interface ItemSelectedListener {
        void onItemSelected(int adapterPosition);
    }
}
