/*
 * Receives the result of a Google rewarded ad load for the library fragment. On success it closes
 * the loading dialog, clears the view model's adLoading flag and shows the ad, with
 * RewardEarnedListener handling the reward. On failure it starts a Max rewarded ad load, and
 * LibraryMaxAdListener handles that load's retries and display.
 */
package app.library.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;

import app.checkin.ShelfViewModel;

/**
 * 常规的google广告加载
 */
public class LibraryGoogleAdLoader extends RewardedAdLoadCallback {
    /**
     * RewardEarnedListener also reads this field to reach the fragment's view model.
     */
    public final LibraryFragment fragment;

    public LibraryGoogleAdLoader(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("lib_ad", "google load fail " + loadAdError.getResponseInfo());
        synchronized (fragment) {
            //google广告加载失败时去加载max广告
            Log.d("read_ad", "load max ad ");
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_AD_UNIT_ID", fragment.mActivity);
            // The listener is attached before loadAd, so the load callbacks reach it.
            rewardedAd.setListener(new LibraryMaxAdListener(fragment, rewardedAd));
            rewardedAd.loadAd();
        }

    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        Log.d("lib_ad", "google load onAdLoaded ");
        fragment.dismissLoadingDialog();
        ((ShelfViewModel) fragment.vm).adLoading = false;
        ad.show(fragment.mActivity, new RewardEarnedListener(this));
    }
}
