/*
 * Handles the recommendation request by posting the successful response, which must be a List or
 * null, to the view model's discoverList. The request's Disposable is registered with the view
 * model through addSubscribe.
 */
package app.bookinfo.observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class BookInfoRecommendObserver extends HttpObserver {

    private final BookInfoViewModel viewModel;

    public BookInfoRecommendObserver(BookInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRequestSuccess(Object t) {
        List recommendList = (List) t;
        viewModel.discoverList.postValue(recommendList);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }
}
