/*
 * Receives a string response for an erotica request and adds its subscription to the view model;
 * the success handler only casts the result and keeps nothing.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class EroticaObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public EroticaObserver(ReadChapterViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        String s = (String) o;
    }
}
