/*
 * Handles the server reply after a billing purchase is consumed. On success it closes the top-up
 * screen and shows a toast. On failure it reports the error together with the product id and the
 * purchase.
 */
package com.garrivio.novelenders.ui.read;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.ToastUtils;

import reporting.EventReporter;
import io.reactivex.rxjava3.disposables.Disposable;

public class ConsumeCallbackObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;
    public final String goodId;
    public final Purchase purchase;

    public ConsumeCallbackObserver(ReadChapterViewModel vm, String goodId, Purchase purchase) {
        this.viewModel = vm;
        this.goodId = goodId;
        this.purchase = purchase;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, and then the error is reported with goodId and the
        // Purchase.
        super.onError(e);
        EventReporter.Holder.INSTANCE.reportError(e, goodId, purchase);
    }

    @Override
    public void onRequestSuccess(Object o) {
        String data = (String) o;
        // The close event fires before the success toast is shown.
        viewModel.closeTopUpEvent.call();
        ToastUtils.show(AppContext.getContext().getString(R.string.top_up_success));
    }
}
