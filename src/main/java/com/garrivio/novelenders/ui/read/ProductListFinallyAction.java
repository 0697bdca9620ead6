/*
 * An RxJava finally action for a product-list request: it dismisses the dialog, then shows the
 * preview chapter using the exception given at construction.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.ApiException;

import io.reactivex.rxjava3.functions.Action;

public class ProductListFinallyAction implements Action {
    public final ReadChapterViewModel viewModel;
    public final ApiException exception;

    public ProductListFinallyAction(ReadChapterViewModel vm, ApiException exception) {
        this.viewModel = vm;
        this.exception = exception;
    }

    @Override
    public void run() throws Throwable {
        // The dialog is dismissed before the preview chapter is shown.
        viewModel.getUC().getDismissDialogEvent().call();
        ReadChapterViewModel.showPreviewChapter(viewModel, exception);
    }
}
