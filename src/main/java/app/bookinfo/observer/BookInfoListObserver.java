/*
 * Handles the reward history request. A successful response, which must be a List, is posted
 * unchanged to the view model's rewardHistoryList, and the request's Disposable is registered with
 * the view model through addSubscribe.
 */
package app.bookinfo.observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class BookInfoListObserver extends HttpObserver {
    private final BookInfoViewModel viewModel;

    public BookInfoListObserver(BookInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRequestSuccess(Object t) {
        List bean = (List) t;
        viewModel.rewardHistoryList.postValue(bean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }
}
