/*
 * Passes the ad watch-times response to the view model's adWatchTimesLive and adds its
 * subscription to the view model's disposables.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;

import io.reactivex.rxjava3.disposables.Disposable;

public class WatchTimesObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public WatchTimesObserver(ReadChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    @Override
    public void onRequestSuccess(Object data) {
        AdWatchTimesBean adWatchTimesBean = (AdWatchTimesBean) data;
        // postValue lets the result be delivered from a thread other than the main one.
        viewModel.adWatchTimesLive.postValue(adWatchTimesBean);
    }
}
