/*
 * Parses a check-in response string, publishes the returned balance, clears flagLive and asks for
 * a refresh.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;

import app.notification.JsonParser;
import io.reactivex.rxjava3.disposables.Disposable;
import json.CommonResultBean;

public class CheckinObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public CheckinObserver(ReadChapterViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void onRequestSuccess(Object o) {
        // This response arrives as a JSON string and is parsed here into a CommonResultBean before
        // the balance is read.
        CommonResultBean results = JsonParser.fromJson((String) o, CommonResultBean.class);
        int balance = results.get("balance").getAsInt();
        viewModel.progressLive.setValue(balance);
        viewModel.flagLive.setValue(false);
        // postValue queues the refresh flag, so observers may see it after the two setValue
        // updates.
        viewModel.isRefreshing.postValue(true);
    }

    @Override
    public void addDispose(Disposable d) {

    }
}
