/*
 * Wraps a PageView; invalidatePage marks it for refresh before posting a redraw, usable from any
 * thread.
 */
package com.garrivio.novelenders.widget.read;

public class PageRefreshListener implements PurchaseView.PurchaseListener {
    public final PageView page;

    public PageRefreshListener(PageView page) {
        this.page = page;
    }


    public void invalidatePage() {
        page.needsRefresh = true;
        page.postInvalidate();
    }
}
