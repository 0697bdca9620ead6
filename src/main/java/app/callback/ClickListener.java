/*
 * Forwards a click on one episode item view to the adapter's item-click callback, passing the view
 * and the item's position fixed when the listener was built. When the adapter has no callback set,
 * the click is ignored. lambdaId only picks a switch branch.
 */
package app.callback;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * 统一的点击监听。
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value other than 0, 1 or 2 reaches the default
     * branch.
     */
    public final int lambdaId;
    public final EpisodeAdapter adapter;
    /**
     * Fixed at construction, so the callback gets the index this listener was created with, not
     * the view's current place in the list.
     */
    public final int position;

    public ClickListener(EpisodeAdapter episodeAdapter, int position, int lambdaId) {
        this.lambdaId = lambdaId;
        this.adapter = episodeAdapter;
        this.position = position;
    }

    /**
     * 各分支行为相同：把点击和位置转发给适配器的条目监听。
     */
    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0: {
                EpisodeAdapter episodeAdapter = this.adapter;
                int index = this.position;
                // The callback is fetched on every click rather than at construction, so one set
                // on the adapter later still receives clicks; null means the click is dropped.
                Function2 listener = episodeAdapter.getItemClickListener();
                if (listener != null) {
                    // The index is boxed because Function2 takes object arguments.
                    listener.invoke(view, Integer.valueOf(index));
                    return;
                }
                return;
            }
            case 1: {
                EpisodeAdapter episodeAdapter = this.adapter;
                int index = this.position;
                Function2 listener = episodeAdapter.getItemClickListener();
                if (listener != null) {
                    listener.invoke(view, Integer.valueOf(index));
                    return;
                }
                return;
            }
            case 2: {
                EpisodeAdapter episodeAdapter = this.adapter;
                int index = this.position;
                Function2 listener = episodeAdapter.getItemClickListener();
                if (listener != null) {
                    listener.invoke(view, Integer.valueOf(index));
                    return;
                }
                return;
            }
            default: {
                EpisodeAdapter episodeAdapter = this.adapter;
                int index = this.position;
                Function2 listener = episodeAdapter.getItemClickListener();
                if (listener != null) {
                    listener.invoke(view, Integer.valueOf(index));
                    return;
                }
                return;
            }
        }
    }
}
