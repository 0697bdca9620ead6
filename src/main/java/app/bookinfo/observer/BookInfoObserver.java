/*
 * HTTP observer that registers its subscription with a BookInfoViewModel and, on success, sets the
 * bound book's isbookshelf value to 0.
 */
package app.bookinfo.observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class BookInfoObserver extends HttpObserver {
    public final BookInfoViewModel fragment;
    /**
     * Its getIsbookshelf() must be non-null when a response arrives.
     */
    public final BookInfoBean bookInfo;

    public BookInfoObserver(BookInfoViewModel fragment, BookInfoBean bookInfo) {
        this.fragment = fragment;
        this.bookInfo = bookInfo;
    }

    @Override
    public void addDispose(Disposable disposable) {
        // The view model's addSubscribe receives the Disposable.
        fragment.addSubscribe(disposable);
    }

    @Override
    public void onRequestSuccess(Object data) {
        String result = (String) data;
        bookInfo.getIsbookshelf().set(0);
    }
}
