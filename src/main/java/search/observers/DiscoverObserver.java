/*
 * Turns a successful discover response, a list of DiscoverBean items, into a list of book names
 * and sets it as the search view model's suggestion list. The request's subscription is registered
 * with the view model through addSubscribe.
 */
package search.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.ui.search.SearchViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 接受发现请求返回的结果
 */
public class DiscoverObserver extends HttpObserver {
    public final SearchViewModel viewModel;
    public DiscoverObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        List<DiscoverBean> discoverBeans = (List<DiscoverBean>) o;
        // A null result leaves the previous suggestions in place, while an empty list replaces
        // them with an empty list.
        if (discoverBeans != null) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < discoverBeans.size(); i++) {
                data.add(discoverBeans.get(i).getBookName());
            }
            viewModel.suggestionList.setValue(data);
        }
    }
}
