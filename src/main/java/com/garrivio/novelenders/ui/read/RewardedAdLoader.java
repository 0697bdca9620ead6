/*
 * Handles a Google rewarded ad load for ReadActivity. On success it dismisses the loading dialog,
 * clears handled, keeps the ad in the static ReadActivity.rewardedAd and shows it at once. On
 * failure it clears that static field and starts an AppLovin MAX rewarded ad, which
 * MaxRewardedListener then follows.
 */
package com.garrivio.novelenders.ui.read;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final ReadActivity activity;

    public RewardedAdLoader(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("read_ad", "google load fail " +
                loadAdError.getResponseInfo());
        // Cleared so the static field does not keep an earlier ad after this failure.
        ReadActivity.rewardedAd = null;
        // fall back to an AppLovin MAX rewarded ad
        Log.d("read_ad", "load max ad ");
        activity.maxRewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", activity);
        // The listener is set before loadAd, so load results reach MaxRewardedListener.
        activity.maxRewardedAd.setListener(new MaxRewardedListener(activity));
        activity.maxRewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.d("read_ad", "google load onAdLoaded ");
        activity.dismissLoadingDialog();
        activity.handled=false;
        ReadActivity.rewardedAd = rewardedAd;
        ReadActivity.rewardedAd.show(activity, new RewardEarnedListener(this));
    }
}
