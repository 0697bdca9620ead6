/*
 * Posts a successful series-list response to the shelf view model's seriesList LiveData with
 * postValue, so it may be called off the main thread, and registers each subscription with the
 * view model.
 */
package app.checkin;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SeriesListObserver extends HttpObserver<List> {
    public final ShelfViewModel presenter;

    public SeriesListObserver(ShelfViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestSuccess(List result) {
        presenter.seriesList.postValue(result);
    }

    @Override
    public void addDispose(Disposable d) {
        presenter.addSubscribe(d);
    }
}
