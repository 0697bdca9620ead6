/*
 * Drives the AppLovin MAX rewarded ad for ReadActivity, sharing state through the activity fields
 * handled, pendingPosition and maxRewardedAd. A successful load dismisses the loading dialog,
 * resets that state and shows the ad at once. A failed load schedules a reload after 3 seconds,
 * counting attempts in pendingPosition. A granted reward requests the server reward half a second
 * later.
 */
package com.garrivio.novelenders.ui.read;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.garrivio.novelenders.api.ApiServices;

public class MaxRewardedListener implements MaxRewardedAdListener {
    public final ReadActivity activity;

    public MaxRewardedListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        activity.dismissLoadingDialog();
        activity.handled = false;
        // pendingPosition is the retry counter here; resetting it lets later failures start
        // counting from zero.
        activity.pendingPosition = 0;
        // The ad is shown only if the instance exists and reports ready.
        if (activity.maxRewardedAd != null && activity.maxRewardedAd.isReady()) {
            activity.maxRewardedAd.showAd();
        }
    }

    /**
     * Display, hide and click events need no handling here.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("read_ad", "load max fail " + error.toString());
        // After three or more failures the dialog flag is cleared, the loading dialog is dismissed
        // and no further retry is scheduled.
        if (activity.pendingPosition >= 3) {
            activity.handled = false;
            activity.dismissLoadingDialog();
            activity.pendingPosition = 0;
            return;
        }
        // Trace: failures with the counter at 0, 1 and 2 each schedule a reload, and a failure at
        // 3 stops, so at most three retries follow the first failure.
        activity.pendingPosition++;
        // retry 3s later
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The retry reuses activity.maxRewardedAd, whose listener is this same object, so
                // the next outcome comes back here.
                activity.maxRewardedAd.loadAd();
            }
        }, 3000);

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

        // The reward request is posted to the main looper 500 ms later, and its result goes to
        // RewardObserver with the activity's view model.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiServices.getInstance().getAdReward(0, 0).subscribe(new RewardObserver(activity.vm));
            }
        }, 500);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }
}
