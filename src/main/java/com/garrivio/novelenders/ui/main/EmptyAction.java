/*
 * An RxJava Action that does nothing when run; the view model passed to the constructor is
 * ignored.
 */
package com.garrivio.novelenders.ui.main;

import app.observers.AttributionViewModel;

import io.reactivex.rxjava3.functions.Action;

public class EmptyAction implements Action {
    public EmptyAction(AttributionViewModel viewModel) {
    }

    @Override
    public void run() throws Throwable {

    }
}
