/*
 * Receives one page of discover items for DiscoverViewModel2 and reports progress through its
 * loadState. The request's subscription is registered with the view model. Errors set Fail. On
 * success each item is tagged with order 3 and the page is posted with its index.
 */
package app.discover;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.DiscoverBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import state.LoadState;

public class DiscoverPageObserver extends HttpObserver<List<DiscoverBean>> {
    public final DiscoverViewModel2 viewModel;

    public DiscoverPageObserver(final DiscoverViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, and only then is the state set to Fail.
        super.onError(e);
        viewModel.loadState.setValue(LoadState.Fail);
    }

    @Override
    public void onRequestSuccess(List<DiscoverBean> t) {
        for (DiscoverBean item : t) {
            item.setOrder(3);
        }
        // A page shorter than 10 items is taken as the last one: 7 items give End, while 10 give
        // Complete.
        if (t.size() < 10) {
            viewModel.loadState.setValue(LoadState.End);
        } else {
            viewModel.loadState.setValue(LoadState.Complete);
        }
        AdapterDataEntity entity = new AdapterDataEntity<>();
        entity.data = t;
        // The posted page carries the advanced index, and the field is then advanced to match:
        // pageIndex 0 posts an entity with 1 and leaves the field at 1.
        entity.pageIndex = viewModel.pageIndex + 1;
        viewModel.discoverData.postValue(entity);
        viewModel.pageIndex += 1;
    }
}
