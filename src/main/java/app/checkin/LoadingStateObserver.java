/*
 * On success, reloads the book shelf with false as its argument and ignores the returned string;
 * its subscription is handed to the shelf view model for disposal.
 */
package app.checkin;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class LoadingStateObserver extends HttpObserver<String> {
    public final ShelfViewModel presenter;

    public LoadingStateObserver(ShelfViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestSuccess(String result) {
        presenter.loadBookShelf(false);
    }

    @Override
    public void addDispose(Disposable d) {
        presenter.addSubscribe(d);
    }
}
