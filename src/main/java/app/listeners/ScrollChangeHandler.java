/*
 * Reacts to view tree scrolling for one of two kinds of target, chosen at construction. For a
 * tooltip it keeps a pair of anchor views in step with the side of the anchor on which the popup
 * shows. For the book info screen it reads the tab strip's horizontal scroll and posts TRUE or
 * FALSE to shareEvent, depending on whether the strip has moved past a fifth of the screen width.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;

import ui.statusbar.Intrinsics;
import app.databinding.FragmentBookInfoBinding;
import errors.ErrorReporter;
import app.notification.ScreenUtil;

import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

public final class ScrollChangeHandler implements ViewTreeObserver.OnScrollChangedListener {
    // Selects which target type this listener was created for.
    public final int kind;
    /**
     * Cast in onScrollChanged according to kind: 0 for TooltipPopup, 1 for BookInfoFragment.
     */
    public final Object target;
    public ScrollChangeHandler(TooltipPopup tooltipPopup) { this.kind = 0; this.target = tooltipPopup; }
    public ScrollChangeHandler(BookInfoFragment bookInfoFragment) { this.kind = 1; this.target = bookInfoFragment; }

    @Override
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0: {
                TooltipPopup tooltipPopup = (TooltipPopup) this.target;
                // Same crash guard as the tooltip case of ClickHandler: skipped while flagged, and
                // any Throwable is reported rather than thrown.
                if (!ErrorReporter.isCrashing(TooltipPopup.class)) {
                    try {
                        PopupWindow popupWindow;

                        Intrinsics.checkNotNullParameter(tooltipPopup, "this$0");
                        // Nothing changes when hostRef yields null, or when the popup is missing
                        // or not showing.
                        if (tooltipPopup.hostRef.get() != null) {
                            popupWindow = tooltipPopup.popup;
                            if (popupWindow != null) {
                                if (popupWindow.isShowing()) {
                                    // Exactly one of the pair ends up visible: second when the
                                    // popup sits above the anchor, first otherwise; INVISIBLE
                                    // keeps the hidden view's layout space.
                                    if (popupWindow.isAboveAnchor()) {
                                        TooltipPopup.AnchorViews anchorViews = tooltipPopup.anchorViews;
                                        if (anchorViews != null) {
                                            anchorViews.first.setVisibility(View.INVISIBLE);
                                            anchorViews.second.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        TooltipPopup.AnchorViews anchorViews = tooltipPopup.anchorViews;
                                        if (anchorViews != null) {
                                            anchorViews.first.setVisibility(View.VISIBLE);
                                            anchorViews.second.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report(e, TooltipPopup.class);
                    }
                }
                break;
            }
            case 1: {
                BookInfoFragment bookInfoFragment = (BookInfoFragment) this.target;
                int i = BookInfoFragment.NONE;
                Intrinsics.checkNotNullParameter(bookInfoFragment, "this$0");
                FragmentBookInfoBinding binding = bookInfoFragment.mBinding;
                // With no binding, hsvTabs is null, the log prints null for both offsets and the
                // scroll is taken as 0, so TRUE is posted.
                HorizontalScrollView hsvTabs = binding == null ? null : binding.hsvTabs;
                Log.d("hsvGuess", "scrollX " + (hsvTabs == null ? null : Integer.valueOf(hsvTabs.getScrollX())) + " scrollY " + (hsvTabs == null ? null : Integer.valueOf(hsvTabs.getScrollY())));
                // On a 1080-pixel-wide screen the limit is 216.0: scrollX 300 posts FALSE, while
                // 216 is not greater and posts TRUE.
                if ((hsvTabs == null ? 0 : hsvTabs.getScrollX()) > ScreenUtil.getScreenWidth() * 0.2) {
                    bookInfoFragment.vm.shareEvent.postValue(Boolean.FALSE);
                    break;
                }
                bookInfoFragment.vm.shareEvent.postValue(Boolean.TRUE);
                break;
            }
        }
    }
}
