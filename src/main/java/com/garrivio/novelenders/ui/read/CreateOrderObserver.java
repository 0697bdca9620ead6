/*
 * Handles the create-order response for a purchase started in the reader. On success the JSON body
 * is parsed into a CreateOrderBean and its order id is stored on the view model's chargeProduct.
 * Then pageLoadEvent fires, and the request is logged as a createOrder action with the view
 * model's analyticsSource.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.CreateOrderBean;
import com.garrivio.novelenders.pojo.RequestOrderBean;

import app.analytics.Analytics;
import app.notification.JsonParser;

import io.reactivex.rxjava3.disposables.Disposable;

public class CreateOrderObserver extends HttpObserver {
    public final RequestOrderBean request;
    public final ReadChapterViewModel viewModel;

    public CreateOrderObserver(ReadChapterViewModel viewModel, RequestOrderBean requestBean) {
        this.viewModel = viewModel;
        request = requestBean;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, then the UI change event dismisses the loading
        // dialog.
        super.onError(e);
        viewModel.getUC().getDismissDialogEvent().call(); //隐藏Dialog
    }

    @Override
    public void onRequestSuccess(Object result) {
        String createOrder = (String) result;
        // A null body skips all of this: pageLoadEvent does not fire and chargeProduct keeps its
        // old order id.
        if (createOrder != null) {
            CreateOrderBean orderBean = JsonParser.fromJson(createOrder, CreateOrderBean.class);
            // The id is set before pageLoadEvent fires, so anything that reacts to that event
            // already reads the new order id.
            viewModel.chargeProduct.setOrderId(orderBean.getOrderId());
            viewModel.pageLoadEvent.call();
            Analytics.InstanceHolder.INSTANCE.logAction("createOrder", JsonParser.toJson(request), "action_data", viewModel.analyticsSource);
        }
    }
}
