/*
 * Places the results of a remote associate search into the view model as page 1 and sets the
 * load-more state from how many records came back.
 */
package search.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.search.SearchViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import state.LoadState;

import java.util.List;

/**
 * 远程搜索结果
 */
public class SearchAssociateObserver extends HttpObserver {
    public final SearchViewModel viewModel;

    public SearchAssociateObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        List searchRecords = (List) o;
        AdapterDataEntity entity = new AdapterDataEntity<>();
        entity.data = searchRecords;
        entity.pageIndex = 1;
        viewModel.searchResult.setValue(entity);
        // Fewer than 10 records marks the last page: 7 results set End, while exactly 10 set
        // Complete and allow more loading.
        if (searchRecords.size() < 10) {
            viewModel.loadMoreState.setValue(LoadState.End);
        } else {
            viewModel.loadMoreState.setValue(LoadState.Complete);
        }
    }
}
