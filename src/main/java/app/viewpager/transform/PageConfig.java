/*
 * Mutable holder of paging settings: a PageState, scroll mode, offsets, margins, spacing,
 * direction, and a page size converted from 20 dp to pixels when each instance is created.
 */
package app.viewpager.transform;

public class PageConfig {
    
    public final state.PageState pageRef = new state.PageState();
    
    public boolean isSmoothScroll = false;
    
    public int startOffset = 0;
    public int endOffset = 0;
    public int marginStart;
    public int marginEnd;
    public int pageOffset;
    public int pageSpacing;
    public boolean isReverse;
    public int pageSizePx = app.notification.DensityUtil.dpToPx(20f);
    
    public int lastOffset = -1000;
    public int lastPosition = -1000;
}
