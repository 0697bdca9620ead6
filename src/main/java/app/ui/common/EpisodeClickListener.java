package app.ui.common;

import android.view.View;

import adapter2.BaseBindingAdapter;
import adapter2.OnItemClickListener;

/**
 * The row click listener an adapter sets when it binds a row: the click goes to the adapter's
 * item click listener, read at click time, with the position the row was bound at. No listener,
 * no action.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final BaseBindingAdapter<?, ?> adapter;
    public final int position;

    public EpisodeClickListener(BaseBindingAdapter<?, ?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
        }
    }
}
