package com.garrivio.novelenders.ui.feedback;

import feedback.FeedbackSubmitViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * As an Rx Action it fits any completion callback. Running it fires the view model's
 * dismiss-dialog event.
 */
public class DismissDialogAction implements Action {
    public final FeedbackSubmitViewModel viewModel;

    public DismissDialogAction(FeedbackSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Throwable {
        viewModel.getUC().getDismissDialogEvent().call();
    }
}
