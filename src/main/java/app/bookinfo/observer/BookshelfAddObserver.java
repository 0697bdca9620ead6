/*
 * Handles the add-to-bookshelf request. On success it sets the book's isbookshelf flag to 1 and
 * saves true under notify_add_book_success in the app preferences. The response must be a String,
 * and the request's Disposable is registered with the view model.
 */
package app.bookinfo.observer;

import app.notification.AppPrefs;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class BookshelfAddObserver extends HttpObserver {
    private final BookInfoViewModel viewModel;
    private final BookInfoBean bookInfo;

    public BookshelfAddObserver(BookInfoViewModel viewModel, BookInfoBean bookInfo) {
        this.viewModel = viewModel;
        this.bookInfo = bookInfo;
    }

    @Override
    public void onRequestSuccess(Object t) {
        String message = (String) t;
        bookInfo.getIsbookshelf().set(1);
        androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().prefs,
                "notify_add_book_success", true);
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }
}
