/*
 * Observes the reader's add-to-shelf request. Its subscription goes to the view model, and onError
 * replaces the base handling with nothing, so a failure leaves no trace.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;

import app.notification.AppPreferences;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * On success, sets the "notify_add_book_success" preference to true; the reply body is not used.
 */
public class AddBookShelfObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public AddBookShelfObserver(ReadChapterViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void addDispose(Disposable d) {
        // Passes the subscription to the view model's addSubscribe rather than keeping it here.
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onRequestSuccess(Object o) {
        String data = (String) o;
        androidx.core.app.BooleanSetting.save(AppPreferences.getInstance().preferences,
                "notify_add_book_success", true);
    }
}
