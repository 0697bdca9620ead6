/*
 * HTTP observer that registers its Disposable with a BookInfoViewModel and, on success, casts the
 * response to String.
 */
package app.bookinfo.observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class StringResultObserver extends HttpObserver {
    public final BookInfoViewModel owner;

    public StringResultObserver(BookInfoViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void addDispose(Disposable disposable) {
        owner.addSubscribe(disposable);
    }

    @Override
    public void onRequestSuccess(Object data) {
        // A non-String response throws ClassCastException here.
        String result = (String) data;
    }
}
