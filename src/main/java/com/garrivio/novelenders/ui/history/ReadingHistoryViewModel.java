/*
 * Loads the reading history from the server ten entries per page, and deletes entries both on the
 * server and in the local read-record table. loadHistory publishes each page as an
 * AdapterDataEntity tagged with its page index, reports End or Complete through loadState, and
 * then increments pageIndex; callers set pageIndex to 1 to start over. deleteBook shows the
 * progress dialog, asks the server to delete, and reloads from page 1 on success. It removes the
 * matching local records right away, without waiting for the server.
 */
package com.garrivio.novelenders.ui.history;

import app.notification.StringUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;

import app.dao.DatabaseHolder;
import app.dispatch.ActionDispatcher;
import app.dispatch3.EventRouter;
import command.BannerClickEvent;
import command.BindingAction;
import command.BindingCommand;
import command.BindingConsumer;
import state.LoadState;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ReadingHistoryViewModel extends BaseViewModel {


    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * The next page to request, starting at 1.
     */
    public int pageIndex = 1;
    public SingleLiveEvent<Boolean> dataLoaded = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> loadingStarted = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> clearAllEvent = new SingleLiveEvent<>();

    /**
     * The list of adapter data.
     */
    public final MutableLiveData<AdapterDataEntity<ReadingHistoryBean>> historyList = new MutableLiveData<>();

    /**
     * The status of Loading/LoadMore
     */
    public final SingleLiveEvent<LoadState> loadState = new SingleLiveEvent<>();

    public BindingCommand<Void> refreshCommand = new BindingCommand<>((BindingAction) new ActionDispatcher(this));
    public BindingCommand<Void> loadMoreCommand = new BindingCommand<>((BindingAction) new EventRouter(this));
    public SingleLiveEvent<ReadingHistoryBean> openBookEvent = new SingleLiveEvent<>();

    public BindingCommand<BannerClickEvent> uiChangeCommand = new BindingCommand<>((BindingConsumer) new androidx.constraintlayout.core.state.ScreenCallbackDispatcher(this));

    public void loadHistory() {
        // loading is posted back to false once the request terminates, whether it succeeded or
        // failed.
        loadingStarted.setValue(true);
        ApiServices.getInstance()
                .getReadingHistory(pageIndex, 10)
                .doAfterTerminate(() -> {
                    loading.postValue(false);
                }).subscribe(new HttpObserver<List<ReadingHistoryBean>>() {
                    @Override
                    public void addDispose(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure leaves pageIndex unchanged, so the next loadHistory asks for
                        // the same page again.
                        loadState.setValue(LoadState.Fail);
                        super.onError(throwable);
                    }

                    @Override
                    public void onRequestSuccess(List<ReadingHistoryBean> data) {
                        AdapterDataEntity<ReadingHistoryBean> entity = new AdapterDataEntity<>();
                        entity.data = data;
                        // The entity carries the page this data was fetched for, recorded before
                        // pageIndex is incremented below.
                        entity.pageIndex = pageIndex;
                        historyList.setValue(entity);
                        dataLoaded.setValue(true);

                        // A short page means no more data. For example, 7 items on page 3 give End
                        // and pageIndex 4. Exactly 10 items give Complete, so the footer may ask
                        // for page 4, and if that page comes back empty, 0 < 10 gives End.
                        if (data.size() < 10) {
                            loadState.setValue(LoadState.End);
                        } else {
                            loadState.setValue(LoadState.Complete);
                        }
                        pageIndex++;
                    }
                });
    }

    public void deleteBook(String id, int type) {
        // The dialog shown here is dismissed after the delete request terminates, on success or on
        // failure.
        getUC().getShowDialogEvent().call();
        ApiServices.getInstance().delBookRack(id, type)
                .doAfterTerminate(() -> getUC().getDismissDialogEvent().call())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void addDispose(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onRequestSuccess(String data) {
                        // After a successful delete the list is reloaded from the first page.
                        pageIndex = 1;
                        loadHistory();
                    }
                });
        // This runs right after subscribing, whatever the server answers. A blank id, as sent by
        // clear-all, deletes every read record. Any other id must parse as an int, or parseInt
        // throws a NumberFormatException.
        if (StringUtils.isBlank(id)) {
            DatabaseHolder.Holder.INSTANCE.database.readRecordDao().deleteAll();
        } else {
            DatabaseHolder.Holder.INSTANCE.database.readRecordDao().deleteByBookId(Integer.parseInt(id));
        }
    }
}
