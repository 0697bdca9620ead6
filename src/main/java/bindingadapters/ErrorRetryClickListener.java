/*
 * Handles a retry tap by removing the tapped view from its parent, then calling onRetry on the
 * holder's callback.
 */
package bindingadapters;

import android.view.View;
import android.view.ViewGroup;

public class ErrorRetryClickListener implements View.OnClickListener {
    public final ErrorItemHolder holder;

    public ErrorRetryClickListener(final ErrorItemHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) v.getParent()).removeView(v);
        this.holder.callback.onRetry();
    }
}
