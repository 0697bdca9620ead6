/*
 * Holds the book detail screen's state as LiveData and talks to the server for it. The caller sets
 * bookId, and loadBookInfo then fetches that book, publishes it and derives whether the user has a
 * reading history. addBookShelf and removeBookShelf do nothing until a book has been loaded; once
 * it has, they send the request with their observers. Each subscription goes through addSubscribe,
 * so BaseViewModel owns its disposal.
 */
package com.garrivio.novelenders.ui.bookinfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import app.bookinfo.observer.BookInfoObserver;
import app.bookinfo.observer.BookshelfAddObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.FanRankBean;
import com.garrivio.novelenders.pojo.RewardHistoryBean;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.List;

public class BookInfoViewModel extends BaseViewModel {
    /**
     * Besides feeding the UI, a non-null value here is the precondition for the shelf methods
     * below.
     */
    public final MutableLiveData<BookInfoBean> bookInfo = new MutableLiveData<>();//书籍信息
    public final MutableLiveData<Boolean> isFavorite = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasNoReadHistory = new MutableLiveData<>();//是否没有阅读历史
    public final MutableLiveData<Boolean> fanRankLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<FanRankBean>> fanRankList = new MutableLiveData<>();//粉丝排行榜
    public final MutableLiveData<List<DiscoverBean>> discoverList = new MutableLiveData<>();
    public final MutableLiveData<List<RewardHistoryBean>> rewardHistoryList = new MutableLiveData<>();//送礼记录
    public final MutableLiveData<Boolean> isSubscribed = new MutableLiveData<>();

    public SingleLiveEvent<Boolean> clickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> shareEvent = new SingleLiveEvent<>();
    /**
     * Must be set before any method here is called; it is not read from bookInfo.
     */
    public int bookId;

    /**
     * 获取书籍信息
     */
    public void loadBookInfo() {
        // The doAfterTerminate action is empty, so only the observer below reacts to the result.
        ApiServices.getInstance()
                .getBookInfo(bookId, 0)
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Throwable {

                    }
                })
                .subscribe(new HttpObserver<BookInfoBean>() {
                    @Override
                    public void addDispose(Disposable d) {
                        // Registering the disposable with BaseViewModel ties the request to this
                        // ViewModel's lifetime.
                        addSubscribe(d);
                    }

                    @Override
                    public void onRequestSuccess(@NonNull BookInfoBean bookInfoBean) {
                        // bookInfo is posted and reaches observers later, while hasNoReadHistory
                        // below is set at once, so observers can see the history flag before the
                        // book. setValue works only on the main thread.
                        bookInfo.postValue(bookInfoBean);

                        // A readLast above zero counts as history; for example, 12 gives false,
                        // and 0 or a negative value gives true.
                        if (bookInfoBean.getReadLast() > 0) {
                            hasNoReadHistory.setValue(false);
                        } else {
                            hasNoReadHistory.setValue(true);
                        }
                    }
                });
    }

    /**
     * Adds the shown book to the shelf; BookshelfAddObserver marks it as on the shelf once the
     * server accepts. Nothing is sent before the book is loaded.
     */
    public void addBookShelf() {
        BookInfoBean book = bookInfo.getValue();
        if (book == null) {
            return;
        }
        // The request uses the bookId field, while the loaded book is handed to the observer to
        // update.
        ApiServices.getInstance().addBookShelf(bookId).subscribe(new BookshelfAddObserver(this, book));
    }

    /**
     * Takes the shown book off the shelf; BookInfoObserver clears its shelf flag once the server
     * accepts.
     */
    public void removeBookShelf() {
        BookInfoBean book = bookInfo.getValue();
        if (book == null) {
            return;
        }
        // deleteBooks takes the id as text, so book 42 is sent as "42".
        ApiServices.getInstance().deleteBooks(String.valueOf(bookId)).subscribe(new BookInfoObserver(this, book));
    }
}
