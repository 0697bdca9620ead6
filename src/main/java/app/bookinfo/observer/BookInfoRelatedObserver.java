package app.bookinfo.observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Posts the response list to discoverList (the related books) as received. A null response is posted as null, and a
 * non-List response fails the cast.
 */
public class BookInfoRelatedObserver extends HttpObserver {
    private final BookInfoViewModel viewModel;

    public BookInfoRelatedObserver(BookInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRequestSuccess(Object t) {
        List list = (List) t;
        viewModel.discoverList.postValue(list);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }
}
