/*
 * Receives the result of a discover-list request for ShelfViewModel. Its subscription is
 * registered with the view model through addSubscribe, and a successful result, cast to a list of
 * DiscoverBean, is posted to discoverList.
 */
package app.checkin;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.DiscoverBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class DiscoverObserver extends HttpObserver {
    public final ShelfViewModel viewModel;
    public DiscoverObserver(ShelfViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        this.viewModel.addSubscribe(d);

    }

    @Override
    public void onRequestSuccess(Object o) {
        List<DiscoverBean> data = (List<DiscoverBean>) o;
        viewModel.discoverList.postValue(data);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
