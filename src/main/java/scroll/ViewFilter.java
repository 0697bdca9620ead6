/*
 * Decides whether a view is at its scroll start or end by walking up the parent chain, so only the
 * topmost filter's point and enabled flag ever reach ScrollBoundary.
 */
package scroll;

import android.graphics.PointF;
import android.view.View;

import boundary.ScrollBoundary;

public class ViewFilter {
    public PointF point;
    public ViewFilter parent;
    public boolean enabled = true;

    public boolean isAtStart(View view) {
        if (parent != null) {
            return parent.isAtStart(view);
        }
        return ScrollBoundary.isAtStart(view, point);
    }

    public boolean isAtEnd(View view) {
        if (parent != null) {
            return parent.isAtEnd(view);
        }
        return ScrollBoundary.isAtEnd(view, point, enabled);
    }

}
