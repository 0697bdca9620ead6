/*
 * An RxJava Action that, when run, fires the given view model's dismiss-dialog event so that an
 * open dialog gets closed.
 */
package com.garrivio.novelenders.ui.feedback;

import feedback.FeedbackImageViewModel;

import io.reactivex.rxjava3.functions.Action;

public class DismissDialogAction implements Action {
    public final FeedbackImageViewModel viewModel;

    public DismissDialogAction(FeedbackImageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Throwable {
        viewModel.getUC().getDismissDialogEvent().call();
    }
}
