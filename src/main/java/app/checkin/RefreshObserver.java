/*
 * Handles a refresh request for ShelfViewModel: its subscription is registered with the view
 * model, and on success the favourites list is reloaded through loadFavorites.
 */
package app.checkin;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class RefreshObserver extends HttpObserver {
    public final ShelfViewModel viewModel;

    public RefreshObserver(ShelfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        this.viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        String msg = (String) o;
        viewModel.loadFavorites();
    }
}
