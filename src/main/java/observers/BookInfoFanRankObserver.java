package observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Posts the book page's top fans to fanRankList in the order the server ranks them. Like the
 * page's other side lists, a failed request leaves the list as it was.
 */
public class BookInfoFanRankObserver extends HttpObserver {
    private final BookInfoViewModel viewModel;

    public BookInfoFanRankObserver(BookInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRequestSuccess(Object t) {
        viewModel.fanRankList.postValue((List) t);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }
}
