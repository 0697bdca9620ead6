package app.listeners2;

import android.view.View;

import app.checkin.RecommendDialog;

/**
 * The button of the recommendation dialog's network-error view: loads the recommendations again,
 * showing the loading view meanwhile.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final RecommendDialog dialog;

    public RetryClickListener(RecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.loadRecommend(true);
    }
}
