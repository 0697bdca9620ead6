/*
 * Routes values from RxJava streams to one of three targets, picked by the constructor. Kind 0
 * hands a Throwable to the RetryAction third-login error handler. Kind 1 passes a Disposable to a
 * MainViewModel's addSubscribe. Kind 2 takes an Integer event from a SearchFragment and restarts
 * that fragment's view-model search at page 1 when the value is 3.
 */
package com.garrivio.novelenders.api.observer;

import app.main.observers.MainViewModel;

import com.garrivio.novelenders.ui.search.SearchFragment;
import com.garrivio.novelenders.ui.search.SearchViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ViewEventConsumer implements Consumer {
    // Selects which target the consumed value is forwarded to.
    public final int kind;
    public final Object target;

    public ViewEventConsumer(RetryAction retryAction) {
        this.kind = 0;
        this.target = retryAction;
    }

    public ViewEventConsumer(MainViewModel mainViewModel) {
        this.kind = 1;
        this.target = mainViewModel;
    }

    public ViewEventConsumer(SearchFragment searchFragment) {
        this.kind = 2;
        this.target = searchFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // Page index written into the search view model before a restarted search.
        int firstPage = 1;
        if (i != 0) {
            if (i != 1) {
                // Kind 2, and any value other than 0 or 1, takes this branch. The value must be an
                // Integer.
                SearchFragment searchFragment = (SearchFragment) this.target;
                Integer num = (Integer) obj;
                int emptyValue = SearchFragment.EMPTY_VALUE;
                Objects.requireNonNull(searchFragment);
                // Only the value 3 triggers a search, and every other integer is ignored. A null
                // Integer would throw on unboxing.
                if (num.intValue() == 3) {
                    SearchViewModel searchViewModel = (SearchViewModel) searchFragment.vm;
                    // Set before search() is called, so search() sees page index 1, not the
                    // previous page.
                    searchViewModel.pageIndex = firstPage;
                    searchViewModel.search();
                }
            } else {
                MainViewModel mainViewModel = (MainViewModel) this.target;
                int defaultFlag = MainViewModel.DEFAULT_FLAG;
                // The consumed value must be a Disposable, or the cast throws.
                mainViewModel.addSubscribe((Disposable) obj);
            }
        } else {
            RetryAction.onThirdLoginError((RetryAction) this.target, (Throwable) obj);
        }
    }
}
