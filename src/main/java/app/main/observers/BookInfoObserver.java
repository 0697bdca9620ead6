/*
 * Takes the result of an HTTP request through HttpObserver and publishes it to the bookInfo
 * LiveData of an AttributionViewModel. Its subscription goes to the view model's addSubscribe.
 */
package app.main.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.BookInfoBean;

import io.reactivex.rxjava3.disposables.Disposable;

import app.observers.AttributionViewModel;

public class BookInfoObserver extends HttpObserver {
    public final AttributionViewModel viewModel;

    public BookInfoObserver(AttributionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {viewModel.addSubscribe(d);}

    @Override
    public void onRequestSuccess(Object o) {
        BookInfoBean bean = (BookInfoBean) o;
        // postValue hands the bean to the main thread, so this callback need not run there.
        viewModel.bookInfo.postValue(bean);
    }
}
