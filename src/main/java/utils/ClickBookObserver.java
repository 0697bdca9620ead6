package utils;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Result of reporting a book click: the request is kept by the shared notifier, which also gets
 * the answer.
 */
public class ClickBookObserver extends HttpObserver<String> {
    public final ClickNotifier notifier;

    public ClickBookObserver(ClickNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void addDispose(Disposable d) {
        notifier.add(d);
    }

    @Override
    public void onRequestSuccess(String result) {
        notifier.notifyResult(result);
    }
}
