/*
 * Receives the ad watch-count response and posts it to the shelf view model's adWatchTimes
 * LiveData, and hands each subscription to that view model so it can be disposed later.
 */
package app.checkin;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;

import io.reactivex.rxjava3.disposables.Disposable;

public class AdWatchTimesObserver extends HttpObserver<AdWatchTimesBean> {
    public final ShelfViewModel presenter;

    public AdWatchTimesObserver(ShelfViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestSuccess(AdWatchTimesBean result) {
        presenter.adWatchTimes.postValue(result);
    }

    @Override
    public void addDispose(Disposable d) {
        presenter.addSubscribe(d);
    }
}
