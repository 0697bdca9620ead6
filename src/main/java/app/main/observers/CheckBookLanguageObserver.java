package app.main.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.BookLanChangeBean;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The book language check of an attribution link. When the server answers -230 (the book is in
 * another language), the change, with the book and link id, goes to the view model's
 * bookLanChangeEvent so the main screen can offer the language dialog.
 */
public final class CheckBookLanguageObserver extends HttpObserver<BookLanChangeBean> {
    public final MainViewModel vm;
    public final int bookId;
    public final String linkId;

    public CheckBookLanguageObserver(MainViewModel vm, int bookId, String linkId) {
        this.vm = vm;
        this.bookId = bookId;
        this.linkId = linkId;
    }

    @Override
    public void addDispose(Disposable d) {
        vm.addSubscribe(d);
    }

    /** The book is in the current language: there is nothing to change. */
    @Override
    public void onRequestSuccess(BookLanChangeBean bean) {
    }

    @Override
    public void onApiError(int code, String msg, Object errorData) {
        if (code == -230 && errorData instanceof BookLanChangeBean) {
            BookLanChangeBean bean = (BookLanChangeBean) errorData;
            bean.setBookId(bookId);
            bean.setLinkId(linkId);
            bean.setMethod("adjust");
            vm.bookLanChangeEvent.postValue(bean);
        }
    }
}
