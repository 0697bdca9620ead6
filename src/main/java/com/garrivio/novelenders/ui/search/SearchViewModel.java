/*
 * Holds the search screen's state and requests: keyword, paging, results, history and copywriter
 * topics as LiveData that the fragment and layout observe. Binding commands turn taps into
 * one-shot events for the fragment. search() fetches one page for the current keyword, publishes
 * it with its page number, records the keyword in the stored history and sets loadMoreState.
 * History lives in SharedPreferences as a string set under one key, and saveSearchHistory and
 * getSearchHistory convert between that set and a list. pageIndex is shared with the fragment,
 * which resets it to 1 for a new keyword, while search() advances it after each success.
 */
package com.garrivio.novelenders.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.SearchCopyWriterBean;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.ToastUtils;

import command.BannerClickEvent;
import command.BannerListener;
import command.BindingCommand;
import com.garrivio.novelenders.pojo.ItemTypeProvider;
import state.LoadState;
import app.notification.AppPrefs;
import app.notification.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchViewModel extends BaseViewModel {
    private static final String SEARCH_HISTORY_KEY = "search_history_key";

    // 多类型 item
    public static final int MULTI_TYPE_ASSOCIATE = 11;

    /**
     * The fragment's adapter registers both type constants, each with its own row layout.
     */
    public static final int MULTI_TYPE_BOOK = 12;

    /**
     * Page the next search() asks for, starting at 1; reset to 1 for each new keyword and moved to
     * requestedPage + 1 only after a successful response.
     */
    public int pageIndex = 1;

    public int emptyLayoutRes = R.layout.view_search_empty;

    /**
     * Set to true just before each search request; the fragment hides the keyboard on it.
     */
    public SingleLiveEvent<Boolean> showLoadingEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> searchDoneEvent = new SingleLiveEvent<>();

    public MutableLiveData<String> keyword = new MutableLiveData<>();

    public MutableLiveData<List<String>> searchHistory = new MutableLiveData<>();

    public MutableLiveData<List<String>> suggestionList = new MutableLiveData<>();

    public MutableLiveData<List<SearchCopyWriterBean>> copyWriterList = new MutableLiveData<>();

    /**
     * True while the copywriter request runs; loadCopyWriter sets it back to false when the
     * request ends in any way.
     */
    public MutableLiveData<Boolean> loadingCopyWriter = new MutableLiveData<>(false);

    /**
     * Each result page carries the page number it was fetched for.
     */
    public MutableLiveData<AdapterDataEntity<ItemTypeProvider>> searchResult = new MutableLiveData<>();

    public MutableLiveData<LoadState> loadMoreState = new MutableLiveData<>();

    public SingleLiveEvent<Boolean> loadDoneEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<String> keywordEvent=  new SingleLiveEvent<>();
    /**
     * Posts a tapped tag as a new keyword; postValue allows the call to come from any thread.
     */
    public BindingCommand<String> tagClickCommand = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object obj) {
            String s = (String) obj;

            keywordEvent.postValue(s);
        }
    });

    public SingleLiveEvent<SearchCopyWriterBean> copyWriterEvent =  new SingleLiveEvent<>();

    /**
     * Forwards a tapped copywriter topic to the fragment, which opens the reader.
     */
    public BindingCommand<SearchCopyWriterBean> copyWriterSubject = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object obj) {
            SearchCopyWriterBean t = (SearchCopyWriterBean) obj;

            copyWriterEvent.postValue(t);
        }
    });

    /** A one-shot event, so a tapped book is not opened again when the search page comes back. */
    public MutableLiveData<Object> itemClickEvent = new SingleLiveEvent<>();

    /**
     * Posts the event's banner object; the fragment acts on an AssociateBook, a SearchBookBean or
     * the string track_event.
     */
    public BindingCommand<BannerClickEvent> trackSubject = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object obj) {
            BannerClickEvent event = (BannerClickEvent) obj;

            itemClickEvent.postValue(event.banner);
        }
    });

    /**
     * Fetches page pageIndex for the current keyword; an empty keyword shows a toast and sends no
     * request.
     */
    public void search() {
        String key = keyword.getValue();
        if (StringUtils.isEmpty(key)) {
            ToastUtils.show(AppContext.getContext().getString(R.string.search_not_empty));
            return;
        }

        showLoadingEvent.postValue(true);
        // Captured so the success handler records and advances from the page actually requested,
        // even if pageIndex is reset while the call is running.
        final int requestedPage = pageIndex;
        ApiServices.getInstance().searchBook(key, requestedPage).subscribe(new HttpObserver() {
            @Override
            public void addDispose(Disposable d) {
                // Hands the subscription to the base ViewModel's addSubscribe.
                SearchViewModel.this.addSubscribe(d);
            }

            @Override
            public void onRequestSuccess(Object data) {
                List<ItemTypeProvider> dataList = (List<ItemTypeProvider>) data;
                AdapterDataEntity<ItemTypeProvider> adapterData = new AdapterDataEntity<>();
                adapterData.data = dataList;
                // Records the page that was requested.
                adapterData.pageIndex = requestedPage;
                searchResult.setValue(adapterData);


                // The keyword is read again when the response arrives, and a blank one is not
                // saved.
                String k = keyword.getValue();
                if (!StringUtils.isBlank(k)) {
                    List<String> list = getSearchHistory();
                    // The keyword is put first in the list, but saving goes through a set, so a
                    // repeated keyword is stored only once.
                    list.add(0, k);
                    saveSearchHistory(list);
                }


                // Reloads the history from storage so the shown list matches what was saved.
                List<String> list = getSearchHistory();
                searchHistory.setValue(list);

                pageIndex = requestedPage + 1;
                loadDoneEvent.setValue(true);

                searchDoneEvent.setValue(true);

                // 处理上拉加载功能
                if (dataList.size() < 10) {
                    // A page with fewer than 10 items counts as the last one: e.g. 7 items gives
                    // End, while 10 or more gives Complete.
                    loadMoreState.setValue(LoadState.End);
                }
                else {
                    loadMoreState.setValue(LoadState.Complete);
                }
            }
        });
    }


    /**
     * Stores the keywords as a string set under search_history_key, the same value
     * SEARCH_HISTORY_KEY holds; duplicates collapse and the set keeps no order.
     */
    public final void saveSearchHistory(List<String> keywords) {
        Set<String> set = new HashSet<>();
        try {
            for (String key : keywords) {
                set.add(key);
            }

            AppPrefs.getInstance().preferences.edit().putStringSet("search_history_key", set).apply();
        } catch (Exception e) {
            AppPrefs.getInstance().preferences.edit().putStringSet("search_history_key", set).apply();
        }
    }

    /**
     * Copies the stored set into a new ArrayList that callers may change without touching the set
     * SharedPreferences returns; no stored value, or any exception, gives an empty list.
     */
    public final List<String> getSearchHistory() {
        try {
            AppPrefs prefs = AppPrefs.getInstance();
            Set<String> defaultSet = Collections.emptySet();
            Set<String> set = prefs.preferences.getStringSet(SEARCH_HISTORY_KEY, defaultSet);
            return new ArrayList<>(set);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Loads copywriter topics into copyWriterList, with loadingCopyWriter true while the request
     * runs.
     */
    public void loadCopyWriter() {
        loadingCopyWriter.setValue(true);

        // doFinally runs on success, error or dispose, so the loading flag drops back every time;
        // postValue is used because it may run off the main thread.
        ApiServices.getInstance().bookCopyWriter().doFinally(new Action() {
            @Override
            public void run() throws Throwable {
                loadingCopyWriter.postValue(false);
            }
        }).subscribe(new HttpObserver() {
            @Override
            public void addDispose(Disposable d) {
                SearchViewModel.this.addSubscribe(d);
            }

            @Override
            public void onRequestSuccess(Object data) {
                List<SearchCopyWriterBean> dataList = (List<SearchCopyWriterBean>) data;
                copyWriterList.postValue(dataList);
            }
        });
    }
}
