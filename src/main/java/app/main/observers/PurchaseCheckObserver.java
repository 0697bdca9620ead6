/*
 * Waits for a purchase check response and passes the held Purchase to
 * MainViewModel.consumePurchase on success or on API error code -220.
 */
package app.main.observers;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class PurchaseCheckObserver extends HttpObserver<String> {
    public final MainViewModel viewModel;
    public final Purchase purchase;

    public PurchaseCheckObserver(MainViewModel viewModel, Purchase purchase) {
        this.viewModel = viewModel;
        this.purchase = purchase;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onApiError(int code, String message, Object data) {
        // Any other error code leaves the purchase unconsumed by this observer.
        if (code == -220) {
            viewModel.consumePurchase(purchase);
        }
    }

    @Override
    public void onRequestSuccess(String token) {
        viewModel.consumePurchase(this.purchase);
    }
}
