package utils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * App-wide holder for book-click reports: keeps their requests and publishes the server's answer
 * to the last report.
 */
public class ClickNotifier {
    public static final class Shared {
        public static final ClickNotifier instance = new ClickNotifier();
    }

    public final CompositeDisposable requests = new CompositeDisposable();
    public final MutableLiveData<String> lastResult = new MutableLiveData<>();

    public void add(Disposable d) {
        requests.add(d);
    }

    public void notifyResult(String result) {
        lastResult.postValue(result);
    }
}
