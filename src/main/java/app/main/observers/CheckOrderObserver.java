/*
 * Handles the server's answer to an order check for a billing Purchase. Both a successful check
 * and error code -220 lead to MainViewModel.consumePurchase; any other error code only gets the
 * base error handling. A success is also logged as an analytics action.
 */
package app.main.observers;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.api.observer.HttpObserver;

import app.analytics.Analytics;
import app.notification.JsonParser;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CheckOrderObserver extends HttpObserver {

    public final MainViewModel viewModel;
    public final Purchase purchase;
    public final String sku;
    public final String orderId;

    public CheckOrderObserver(MainViewModel viewModel, Purchase purchase, String sku,
                              String orderId) {
        this.viewModel = viewModel;
        this.purchase = purchase;
        this.sku = sku;
        this.orderId = orderId;
    }

    @Override
    public void addDispose(Disposable d) {viewModel.addSubscribe(d);}

    @Override
    public void onApiError(int code, String msg, Object data) {
        super.onApiError(code, msg, data);
        // Any other code leaves the purchase unconsumed.
        if(code == -220){
            viewModel.consumePurchase(purchase);
        }
    }

    @Override
    public void onRequestSuccess(Object o) {
        String bean = (String) o;
        // The purchase is consumed before the tracking call. The tracking map holds sku, orderId
        // and purchase.iII1lliI1LL1(), and is sent as JSON under "successCheckOrder".
        viewModel.consumePurchase(purchase);
        HashMap<String, String> tracking = new HashMap<>();
        tracking.put("sku",sku);
        tracking.put("orderId",orderId);
        tracking.put("purchaseOrderId()",purchase.iII1lliI1LL1());
        Analytics.Tracker.INSTANCE.logAction("successCheckOrder", JsonParser.toJson(tracking),"action_data",null);
    }
}
