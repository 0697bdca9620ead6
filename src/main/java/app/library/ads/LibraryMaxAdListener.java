/*
 * Drives the Max rewarded ad that is loaded after a Google ad fails. A failed load is retried
 * after three seconds on the main thread until the fragment's loadCount reaches the limit. A
 * successful load ends the loading state and shows the ad. An earned reward triggers a server
 * reward request half a second later. The fragment's loadCount, its loading dialog and the
 * ShelfViewModel adLoading flag are the state this listener shares with the rest of the screen.
 */
package app.library.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;

import app.checkin.RewardObserver;
import app.checkin.ShelfViewModel;

/**
 * Max激励广告的加载、展示与奖励回调
 */
public class LibraryMaxAdListener implements MaxRewardedAdListener {

    public final LibraryFragment fragment;
    /**
     * The same instance is reloaded on each retry and shown on success, so this listener stays
     * attached through every attempt.
     */
    public final MaxRewardedAd rewardedAd;

    public LibraryMaxAdListener(LibraryFragment fragment, MaxRewardedAd rewardedAd) {
        this.fragment = fragment;
        this.rewardedAd = rewardedAd;
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.d("read_ad", "load max fail " + maxError.toString());
        // The check runs before the increment, so the loading ends (flag and dialog) on the
        // fourth consecutive failure (counts 0, 1 and 2 pass, then 3 trips it). Then no retry is
        // scheduled and the count starts again.
        if (fragment.loadCount >= 3) {
            fragment.dismissLoadingDialog();
            ((ShelfViewModel) fragment.vm).adLoading = false;
            fragment.loadCount = 0;
            return;
        }
        fragment.loadCount = fragment.loadCount + 1;
        //3秒后重新获取广告
        final Handler handler = new Handler(Looper.getMainLooper());
        // Using a Handler on the main looper means the retry runs on the UI thread, whichever
        // thread reported the failure.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, 3000);
    }

    /**
     * 广告加载完成展示广告
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        fragment.dismissLoadingDialog();
        ((ShelfViewModel) fragment.vm).adLoading = false;
        // Clearing the count here means failures before a success don't shorten the retries of the
        // next request.
        fragment.loadCount = 0;
        if (null != rewardedAd && rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    /**
     * 广告获取奖励
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShelfViewModel viewModel = (ShelfViewModel) fragment.vm;
                // Both arguments are zero, and RewardObserver receives the response together with
                // the shelf view model.
                ApiServices.getInstance().getAdReward(0, 0).subscribe(new RewardObserver(viewModel));
            }
        }, 500);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }
}
