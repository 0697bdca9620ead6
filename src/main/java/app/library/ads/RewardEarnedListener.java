/*
 * When the Google rewarded ad grants its reward, asks the server for the ad reward through
 * getAdReward(0, 0) and passes the response to a RewardObserver built on the library fragment's
 * ShelfViewModel.
 */
package app.library.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.garrivio.novelenders.api.ApiServices;

import app.checkin.RewardObserver;
import app.checkin.ShelfViewModel;

public class RewardEarnedListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final LibraryGoogleAdLoader loader;

    public RewardEarnedListener(LibraryGoogleAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        ShelfViewModel viewModel = (ShelfViewModel) loader.fragment.vm;
        ApiServices.getInstance().getAdReward(0, 0).subscribe(new RewardObserver(viewModel));
    }
}
