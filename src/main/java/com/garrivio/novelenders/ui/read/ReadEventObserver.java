/*
 * A single observer for three reader events, chosen by eventType at construction. Type 0 shows a
 * loading dialog and launches the billing flow for the current charge product. Type 1 shows the
 * check-in result dialog when the reported balance is positive. Any other type marks a chapter in
 * the chapter index as bought and refreshes that row. The activity field supplies the view model,
 * the fragment manager and the chapter index adapter.
 */
package com.garrivio.novelenders.ui.read;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.garrivio.novelenders.base.DataBindingActivity;

import app.dialog.CheckinResultDialog;

public final class ReadEventObserver implements Observer {
    public final int eventType;
    public final ReadActivity activity;

    public final void onChanged(Object p1) {
        switch (eventType) {
            // The event payload is ignored here; the product and order ids come from the view
            // model's chargeProduct.
            case 0:{
                DataBindingActivity activity = this.activity;
                Void it = (Void) p1;
                RewardedAd rewardedAd = ReadActivity.rewardedAd;

                ReadChapterViewModel vm = (ReadChapterViewModel) activity.vm;
                vm.getUC().getShowDialogEvent().call();
                vm.billingDataSource.launchBillingFlow(activity, vm.chargeProduct.getGoodId(), vm.chargeProduct.getOrderId());
                break;
            }
            case 1:{
                ReadActivity activity = this.activity;
                int balance = ((Integer) p1).intValue();
                RewardedAd rewardedAd = ReadActivity.rewardedAd;

                // A balance of zero or less shows nothing. For example, a balance of 5 is passed
                // to the dialog under the "balance" key.
                if (balance > 0) {
                    try {
                        Bundle args = new Bundle();
                        args.putInt("balance", balance);
                        // getFragment is given a tag and arguments, and the same tag is used when
                        // showing the dialog.
                        CheckinResultDialog dialog = (CheckinResultDialog) activity.getFragment(CheckinResultDialog.class, "ReadCheckInResult", args);
                        dialog.show(activity.getSupportFragmentManager(), "ReadCheckInResult");
                        // The dismiss listener is set after show, and dismissing the dialog then
                        // opens the notification prompt.
                        dialog.onDismissListener = new CheckInDismissListener(activity);
                        break;
                    } catch (Exception e) {

                    }
                }
                break;
            }
            default:{
                ReadActivity activity = this.activity;
                // The payload is used as a position in the adapter's data list. An index out of
                // range is caught and logged as a warning, and the row is left unchanged.
                Integer chapterOffset = (Integer) p1;
                RewardedAd rewardedAd = ReadActivity.rewardedAd;

                try {
                    activity.chapterIndexAdapter.getData().get(chapterOffset).setIsBuy(1);
                    activity.chapterIndexAdapter.notifyItemChanged(chapterOffset);
                } catch (Exception e) {
                    Log.w("indexLockUpdate", e);
                }
            }
        }
    }

    public ReadEventObserver(ReadActivity activity, int eventType) {
        super();
        this.eventType = eventType;
        this.activity = activity;
    }
}
