/*
 * Stores the recommended-book list from a successful request in the view model's discoverList,
 * replacing any earlier list. Errors are ignored, so the previous list stays.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ModuleRecommendObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public ModuleRecommendObserver(ReadChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onRequestSuccess(Object result) {
        // The cast is unchecked, and a null result sets discoverList to null.
        List discoverBeans = (List) result;
        viewModel.discoverList = discoverBeans;
    }
}
