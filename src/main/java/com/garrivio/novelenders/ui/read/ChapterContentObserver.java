/*
 * Consumes the chapter-content stream for ReadChapterViewModel. Each delivered chapter logs any
 * coin or voucher spend, is applied to the view model and marked bought, and may set a page to
 * jump to. An API error with code -215 or -204 leads to charging: it shows a preview when charge
 * products are already loaded, and otherwise fetches the product list. Any other error applies an
 * empty bean with status 3.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.ApiException;
import com.garrivio.novelenders.api.ApiExceptionHandle;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.ChapterContenBean;

import app.analytics.Analytics;
import app.reactive.Subscriber;
import app.reactive.Subscription;

public class ChapterContentObserver implements Subscriber {
    public final ReadChapterViewModel viewModel;

    public ChapterContentObserver(ReadChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // The subscription is wrapped as a disposable so the view model can cancel it together
        // with its other subscriptions.
        viewModel.addSubscribe(io.reactivex.rxjava3.disposables.SubscriptionDisposables.fromSubscription(s));
        // Asks for up to Integer.MAX_VALUE items at once, so demand does not hold back delivery of
        // chapter results.
        s.request(Integer.MAX_VALUE);
    }

    @Override
    public void onNext(Object bean) {
        ChapterContenBean contenBean = (ChapterContenBean) bean;
        // Spend is logged only for positive amounts; for example, price 0 with voucher 5 logs only
        // costVoucher with value "5".
        if (contenBean.getCostPrice() > 0) {
            Analytics.Holder.INSTANCE.logAction("costCoin", String.valueOf(contenBean.getCostPrice()), "value", viewModel.analyticsSource);
        }
        if (contenBean.getCostVoucher() > 0) {
            Analytics.Holder.INSTANCE.logAction("costVoucher", String.valueOf(contenBean.getCostVoucher()), "value", viewModel.analyticsSource);

        }
        viewModel.applyChapterContent(contenBean);
        ReadChapterViewModel.markChapterBought(viewModel, contenBean);
        // A locatePage of zero or less means no jump; a positive one is both posted for observers
        // and stored as readState.chapterIndex.
        if (contenBean.getLocatePage() > 0) {
            viewModel.locatePage.postValue(contenBean.getLocatePage());
            viewModel.readState.chapterIndex = contenBean.getLocatePage();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ApiExceptionHandle.ResponseThrowable) {
            Throwable throwable = t.getCause();
            if (throwable instanceof ApiException) {
                ApiException apiException = (ApiException) throwable;
                int code = apiException.getCode();
                // Only these two codes take the charge path, and only when the wrapped cause is an
                // ApiException.
                if (code == -215 || code == -204) {
                    // A non-empty product list already held in chargeProductsLive is reused, and
                    // no new request is made.
                    if (viewModel.chargeProductsLive.getValue() != null && !viewModel.chargeProductsLive.getValue().isEmpty()) {
                        ReadChapterViewModel.showPreviewChapter(viewModel, apiException);
                        return;
                    }
                    // The show-dialog event fires before the request, and the finally action gets
                    // the same exception once the request ends.
                    viewModel.getUC().getShowDialogEvent().call();
                    //load charge products
                    ApiServices.getInstance().getProductListInRead()
                            .doFinally(new ProductListFinallyAction(viewModel, apiException))
                            .subscribe(new ProductListObserver(viewModel));
                    return;
                }

            }
        }
        // Every other failure, including other codes and unwrapped errors, goes through the same
        // applyChapterContent path as a bean with status 3.
        ChapterContenBean contenBean = new ChapterContenBean();
        contenBean.status = 3;
        viewModel.applyChapterContent(contenBean);
    }

    /**
     * Nothing happens on completion; results arrive only through onNext and onError.
     */
    @Override
    public void onComplete() {

    }
}
