/*
 * Reports where a snapping RecyclerView came to rest. It waits for the scroll state to become
 * idle, asks the SnapHelper which child it snapped to, and passes that child's adapter position to
 * the PositionCallback, which forwards it to its command. Any other state, or a list with no
 * layout manager, is ignored.
 */
package app.bindingadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * When a snapping list comes to rest, reports the adapter position of the item it snapped to.
 */
public class SnapPositionScrollListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public final PositionCallback callback;

    public SnapPositionScrollListener(SnapHelper snapHelper, PositionCallback callback) {
        this.snapHelper = snapHelper;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // findSnapView can give null, for example when the list has no children, and then nothing
        // is reported.
        if (snapView != null) {
            callback.onPosition(recyclerView.getLayoutManager().getPosition(snapView));
        }
    }
}
