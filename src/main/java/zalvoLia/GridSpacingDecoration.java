/*
 * Adds spacing around RecyclerView items. Each item with a non-negative layout position that is
 * not listed in excludedPositions gets a top gap of spacing. Grid items narrower than the full row
 * also get left and right gaps split by column index, so the gaps of two neighbouring columns add
 * up to about spacing. onDraw only calls the base implementation.
 */
package zalvoLia;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public List<Integer> excludedPositions;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFF7F7F7);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // get layout position
        RecyclerView.LayoutParams firstParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int pos = firstParams.getViewLayoutPosition();
        // A negative layout position returns before any offset is set, so the item gets no
        // spacing.
        if (pos < 0) {
            return;
        }
        if (excludedPositions != null) {
            if (excludedPositions.contains(pos)) {
                return;
            }
        }
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int span = params.getSpanSize();
            // A full-width item gets no left or right offset from this code, only the top gap
            // below.
            if (span == spanCount) {
                // 独占一横行
            } else {
                int index = params.getSpanIndex();
                //  column:       0,    1,    2,    3
                // outRect.left   4    3    2    1
                // outRect.right  1    2    3    4
                outRect.left = spacing * (spanCount - index) / spanCount;
                // Example: spacing 8, spanCount 4, index 1 gives left 8*3/4=6 and right 8*2/4=4;
                // column 2's left is 4, so the gap between them is 8. Integer division can lose a
                // pixel, e.g. spacing 10 over 3 columns.
                outRect.right = spacing * (index + 1) / spanCount;
            }
        }
        // Non-grid and full-width items get this top gap as well; no bottom offset is ever set.
        outRect.top = spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
