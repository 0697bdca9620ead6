/*
 * Periodically asks a PurchaseView's listener to redraw the page while the countdown runs, logging
 * each refresh. Finishing only logs.
 */
package com.garrivio.novelenders.widget.read;

import android.os.CountDownTimer;
import android.util.Log;

public class PurchaseCountdownTimer extends CountDownTimer {

    public final PurchaseView purchaseView;

    public PurchaseCountdownTimer(PurchaseView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        purchaseView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A tick with no listener is skipped.
        if(purchaseView.listener != null) {
            ((PageRefreshListener) purchaseView.listener).invalidatePage();
            Log.d("purchase diff","diff:refresh");
        }
    }

    /**
     * Nothing is redrawn here, so the page keeps what the last tick drew.
     */
    @Override
    public void onFinish() {
        Log.d("purchase diff","diff:finish");

    }
}
