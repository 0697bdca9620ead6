package listener;

import android.view.View;

import androidx.annotation.NonNull;

import adapter.BaseRecyclerAdapter;

/**
 * A click on one row of a BaseRecyclerAdapter: the adapter, the row's view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position);
}
