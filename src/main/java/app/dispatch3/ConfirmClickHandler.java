package app.dispatch3;

import android.view.View;

import app.checkin.RecommendDialog;

/**
 * The shelf recommendation dialog's second button: it closes the dialog. Allowing state loss lets
 * it close even after the host saved its state.
 */
public final class ConfirmClickHandler implements View.OnClickListener {
    public final RecommendDialog dialog;

    public ConfirmClickHandler(RecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
