/*
 * Observes an HTTP request for SearchViewModel whose success value is a String, and registers its
 * subscription with the view model through addSubscribe.
 */
package search.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.search.SearchViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class SearchStringObserver extends HttpObserver {
    public final SearchViewModel viewModel;

    public SearchStringObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        String result = (String) o;
    }
}
