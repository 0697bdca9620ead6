/*
 * Observes an HTTP request for MainViewModel and passes its subscription to addSubscribe. A
 * successful result is cast to String and nothing else is done with it.
 */
package app.main.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class NoOpStringObserverC extends HttpObserver {
    public final MainViewModel viewModel;

    public NoOpStringObserverC(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {viewModel.addSubscribe(d);}

    @Override
    public void onRequestSuccess(Object o) {
        String bean = (String) o;
    }
}
