/*
 * Records the result of an auto-buy toggle request. On success it loads the cached User, sets
 * autoBuy to 1 or 0 from the flag given at construction, and saves the User back; the response
 * text is not read.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.User;

import io.reactivex.rxjava3.disposables.Disposable;

public class AutoBuyObserver extends HttpObserver {
    public final boolean autoBuy;
    public final ReadChapterViewModel viewModel;

    public AutoBuyObserver(ReadChapterViewModel viewModel, boolean isAutoBuy) {
        this.viewModel = viewModel;
        autoBuy = isAutoBuy;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object result) {
        String json = (String) result;
        // Failures while reading or saving the cache are swallowed, so the stored setting can stay
        // as it was.
        try {
            User data = User.getDiskCache();
            data.setAutoBuy(autoBuy ? 1 : 0);
            User.saveDiskCache(data);
        } catch (Exception ignore) {
        }
    }
}
