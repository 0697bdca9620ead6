/*
 * Watches an HTTP request made for a book and link on behalf of MainViewModel. The request's
 * outcome matters to this class only when it fails with code -230. That error's payload is passed
 * on to the view model's bookLanChangeEvent.
 */
package app.main.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.BookLanChangeBean;

import io.reactivex.rxjava3.disposables.Disposable;

public class BookLanChangeObserver extends HttpObserver {
    public final MainViewModel viewModel;
    public final int bookId;
    public final String linkId;

    public BookLanChangeObserver(MainViewModel mainViewModel, int bookId, String linkId) {
        this.viewModel = mainViewModel;
        this.bookId = bookId;
        this.linkId = linkId;
    }

    @Override
    public void addDispose(Disposable d) {viewModel.addSubscribe(d);}

    @Override
    public void onApiError(int code, String msg, Object data) {
        super.onApiError(code, msg, data);
        // super runs first, so the base error handling happens for every code. Only -230 with a
        // BookLanChangeBean payload goes further; the bean gets this observer's bookId and linkId
        // before posting, so observers can tell which book and link it refers to.
        if(code == -230){
            if(data != null && data instanceof BookLanChangeBean){
                BookLanChangeBean bean = (BookLanChangeBean) data;
                bean.setBookId(this.bookId);
                bean.setLinkId(this.linkId);
                viewModel.bookLanChangeEvent.postValue(bean);
            }
        }
    }

    @Override
    public void onRequestSuccess(Object o) {
        BookLanChangeBean bookLanChangeBean = (BookLanChangeBean) o;
    }
}
