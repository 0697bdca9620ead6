// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk 11.x). It contacts no ad server:
// every load reports a "no fill" error to its listener on the main thread, as MAX does when no
// network can serve an ad.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
