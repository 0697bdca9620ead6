// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk 11.x). It contacts no ad server:
// every load reports a "no fill" error to its listener on the main thread, as MAX does when no
// network can serve an ad.
// One instance per ad unit id, as in MAX. It is never ready, since no ad ever loads.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MainThread;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxRewardedAdListener target = listener;
        MainThread.post(() -> {
            if (target != null) {
                target.onAdLoadFailed(adUnitId, MaxErrorCode.noFill());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        // Nothing is loaded, so there is nothing to show; MAX ignores the call the same way.
        android.util.Log.w("AppLovinSdk", "Attempting to show ad before it is ready: " + adUnitId);
    }
}
