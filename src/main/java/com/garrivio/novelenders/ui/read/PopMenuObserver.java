/*
 * On a successful request, stores 1 under store_read_pop_menu in app preferences. Its subscription
 * is added to the view model's disposables.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;

import app.notification.AppPreferences;
import io.reactivex.rxjava3.disposables.Disposable;

public class PopMenuObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public PopMenuObserver(ReadChapterViewModel viewModel, String acState) {
        this.viewModel = viewModel;

    }

    @Override
    public void addDispose(Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    @Override
    public void onRequestSuccess(Object data) {
        String result = (String) data;
        // The flag is set whatever the response string contains.
        AppPreferences.getInstance().putInt("store_read_pop_menu", 1);
    }
}
