/*
 * Handles a successful book-info response. It attaches the bean to the view model's current book
 * and publishes it through bookInfo, then decides whether reading is locked. The request's
 * disposable is added to the view model's subscriptions.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.CollectedBookBean;

import app.notification.AppPreferences;
import io.reactivex.rxjava3.disposables.Disposable;

public class BookInfoObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public BookInfoObserver(ReadChapterViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        BookInfoBean bean = (BookInfoBean) o;
        // A null response becomes an empty bean, so observers and the erotica check never get
        // null.
        if (bean == null) bean = new BookInfoBean();
        CollectedBookBean collectedBookBean = viewModel.readState.book;
        if (collectedBookBean != null)
            collectedBookBean.setBookInfoBean(bean);
        viewModel.bookInfo.setValue(bean);
        boolean f1 = bean.getIsErotica() == 1;
        boolean f2 = AppPreferences.get().preferences.getBoolean("store_is_erotica", false);
        // Locked only when the book's erotica flag is 1 and the stored store_is_erotica preference
        // is false or missing; postValue can be called from any thread.
        viewModel.isLocked.postValue(f1 && !f2);
    }
}
