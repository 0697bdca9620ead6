package boundary;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tells whether a scrolling view is at its start (nothing more above, a pull to refresh may
 * begin) or at its end (nothing more below, a pull to load more may begin). With a touch point,
 * the child under the point is asked too, so a nested list decides for its own area.
 */
public final class ScrollBoundary {

    private ScrollBoundary() {
    }

    public static boolean isAtStart(View view, PointF touch) {
        if (view.getVisibility() == View.VISIBLE && view.canScrollVertically(-1)) {
            return false;
        }
        View child = childUnder(view, touch);
        if (child != null) {
            PointF local = new PointF(touch.x + view.getScrollX() - child.getLeft(), touch.y + view.getScrollY() - child.getTop());
            return isAtStart(child, local);
        }
        return true;
    }

    /**
     * allowNotFull false: content that does not fill the view (it cannot scroll either way)
     * does not count as being at the end.
     */
    public static boolean isAtEnd(View view, PointF touch, boolean allowNotFull) {
        if (view.getVisibility() == View.VISIBLE && view.canScrollVertically(1)) {
            return false;
        }
        if (!allowNotFull && view.canScrollVertically(-1)) {
            allowNotFull = true;
        }
        View child = childUnder(view, touch);
        if (child != null) {
            PointF local = new PointF(touch.x + view.getScrollX() - child.getLeft(), touch.y + view.getScrollY() - child.getTop());
            return isAtEnd(child, local, allowNotFull);
        }
        return allowNotFull;
    }

    /**
     * The topmost visible child of a view group under the point, in the group's scrolled
     * coordinates; null without a point or a child there.
     */
    private static View childUnder(View view, PointF touch) {
        if (touch == null || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        float x = touch.x + group.getScrollX();
        float y = touch.y + group.getScrollY();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE
                    && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
