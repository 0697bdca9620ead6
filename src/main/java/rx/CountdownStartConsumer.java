package rx;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import splash.SplashViewModel;

/**
 * Hands the splash ad countdown's subscription to the splash view model, which disposes it with
 * its other requests when the screen goes away.
 */
public final class CountdownStartConsumer implements Consumer<Disposable> {
    public final SplashViewModel viewModel;

    public CountdownStartConsumer(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }
}
