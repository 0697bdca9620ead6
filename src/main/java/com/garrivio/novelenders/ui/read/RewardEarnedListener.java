/*
 * Called when a rewarded ad grants its reward in the reader. It asks the server for the ad reward
 * with both arguments set to 0, and RewardObserver handles the reply with the reader's view model.
 */
package com.garrivio.novelenders.ui.read;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.garrivio.novelenders.api.ApiServices;

public class RewardEarnedListener implements OnUserEarnedRewardListener
{
    public final RewardedAdLoader loader;

    public RewardEarnedListener(RewardedAdLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem)
    {
        ReadChapterViewModel vm = loader.activity.vm;
        ApiServices.getInstance().getAdReward(0, 0).subscribe(new RewardObserver(vm));
    }
}
