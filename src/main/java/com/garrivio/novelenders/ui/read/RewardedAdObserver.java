/*
 * Starts loading a rewarded Google ad when a true event arrives. It shows a loading dialog, marks
 * the activity as handled and passes the load result to RewardedAdLoader.
 */
package com.garrivio.novelenders.ui.read;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdObserver implements Observer {
    public final ReadActivity activity;

    public RewardedAdObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object event) {
        boolean b = (boolean) event;
        if (b) {
            // The activity's monitor and the handled flag let only one load start; tryLock skips
            // the load, without waiting, when the lock is already held.
            synchronized (activity) {
                if (!activity.handled) {
                    if (activity.lock.tryLock()) {
                        try {
                            activity.showLoadingDialog();
                            activity.handled = true;
                            Log.d("loadGoogleAd", "init");
                            AdRequest adRequest = new AdRequest.Builder().build();
                            RewardedAd.load(activity, "YOUR_REWARDED_AD_UNIT_ID", adRequest,
                                    new RewardedAdLoader(activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // handled is cleared on failure so a later true event can try again.
                            activity.handled = false;
                        } finally {
                            activity.lock.unlock();
                        }
                    }
                }
            }
        }
    }
}
