/*
 * Handles the response of a String request by passing its subscription's Disposable to
 * MainViewModel.addSubscribe, and does nothing with a successful result.
 */
package app.main.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class BindLinkObserver extends HttpObserver<String> {
    public final MainViewModel viewModel;

    public BindLinkObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(String s) {
    }
}
