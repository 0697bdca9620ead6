/*
 * Drives the search screen: it binds a two-type result adapter and a click proxy to the layout,
 * then wires view events and ViewModel LiveData together. A search starts from keywordEvent (fed
 * by the proxy's search() and the ViewModel's tag command) or from a suggestion tap, and each path
 * sets the keyword, resets pageIndex to 1 and calls the ViewModel's search(). Reaching the list
 * footer calls search() again for the next page. Book taps open the detail screen, copywriter taps
 * open the reader, and visible book rows are reported to analytics after each page finishes
 * loading.
 */
package com.garrivio.novelenders.ui.search;

import com.garrivio.novelenders.BR;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.Analytics;
import baseadapter.MultiItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.ViewEventConsumer;
import com.garrivio.novelenders.base.BaseDataBindingHolder;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.AssociateBook;
import com.garrivio.novelenders.pojo.SearchBookBean;
import com.garrivio.novelenders.pojo.SearchCopyWriterBean;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.widget.WrapContentLinearLayoutManager;

import app.databinding.SearchBinding;
import com.garrivio.novelenders.pojo.ItemTypeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import loadmore.LoadMoreModule;
import loadmore.LoadMoreFooter;
import predicate.SearchTextPredicate;
import state.LoadState;
import search.observers.SearchStringObserver;
import search.observers.DiscoverObserver;
import search.observers.SearchInputConsumer;
import app.notification.JsonParser;
import dialog.ConfirmDialog;

public class SearchFragment extends BaseFragment<SearchBinding, SearchViewModel> {

    public static final int EMPTY_VALUE = 0;

    /**
     * Created in getDataBindingConfig and shared with the layout as BR.adapter; trackVisibleItems
     * reads its data and does nothing while it is still null.
     */
    public SearchAdapter searchAdapter;  // 搜索结果列表的adapter

    /**
     * Bound to the layout as BR.proxy, so its methods run from view clicks; as an inner class it
     * reaches the fragment's binding and vm directly.
     */
    public class SearchFragmentHolder{

        /**
         * HistoryDialogListener uses this to get from the proxy back to the fragment's ViewModel.
         */
        public SearchFragment getFragment() {
            return SearchFragment.this;
        }

        public void clearInput(EditText input) {
            input.setText("");
            // INVISIBLE keeps the clear button's space in the layout, while GONE takes the result
            // list out of the layout entirely.
            getBinding().clearButton.setVisibility(View.INVISIBLE);
            getBinding().resultList.setVisibility(View.GONE);
            // Focus returns to the box so a new keyword can be typed straight away.
            input.requestFocus();
        }

        public void onBackClick() {
            goBack();
        }

        public void search() {
            // Republishes the current keyword through keywordEvent so the observer in
            // initListeners resets paging and runs the search.
            vm.keywordEvent.setValue(vm.keyword.getValue());
        }

        public void clearAll() {
            // The dialog's buttons are handled by HistoryDialogListener, which receives this
            // proxy.
            ConfirmDialog.show(getContext(), getString(R.string.search_confirm_clear_history), "",
                    getString(R.string.system_cancel), getString(R.string.confirm_delete_book_ok),
                    "clearHistory", new HistoryDialogListener(this));
        }
    }

    /**
     * Shows suggestion rows and book rows in one list, with paging driven by its load-more footer.
     */
    public final class SearchAdapter extends MultiItemAdapter implements LoadMoreModule {

        public SearchAdapter() {
            super();
            // Each ViewModel type constant is mapped to its own row layout.
            addItemType(SearchViewModel.MULTI_TYPE_ASSOCIATE, R.layout.item_associate);
            addItemType(SearchViewModel.MULTI_TYPE_BOOK, R.layout.item_search);

            onItemClickListener = new androidx.constraintlayout.core.state.ScreenCallbackDispatcher(this);
            LoadMoreFooter footer = (LoadMoreFooter) getLoadMoreModule();
            // Reaching the end calls search() without resetting pageIndex, so it asks for the page
            // after the last successful one; e.g. after page 1 succeeds, pageIndex is 2.
            footer.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    ((SearchViewModel) vm).search();
                }
            });
            footer.setEnableLoadMore(true);
            this.getLoadMoreModule().setAutoLoadMore(true);
            // Loading is automatic at the footer, but a first page too short to fill the screen
            // does not start another request by itself.
            this.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        }
        @Override
        public LoadMoreFooter addLoadMoreModule(BaseQuickAdapter adapter) {
            // Supplies the footer as a LoadMoreFooter bound to this adapter, the type the
            // constructor casts getLoadMoreModule() to.
            return new LoadMoreFooter(this);
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            BaseDataBindingHolder baseHolder = (BaseDataBindingHolder) holder;

            ItemTypeProvider item = (ItemTypeProvider) o;
            // Every row gets its item; suggestion rows also get the current keyword as searchKey.
            baseHolder.getDataBinding().setVariable(BR.item, item);

            if (o instanceof AssociateBook) {
                baseHolder.getDataBinding().setVariable(BR.searchKey, ((SearchViewModel) vm).keyword.getValue());
            }
            // Applying bindings now rather than on the next frame keeps a recycled row from
            // briefly showing its previous item.
            baseHolder.getDataBinding().executePendingBindings();
        }

    }

    /**
     * Sends one analytics event per SearchBookBean found between the first and last visible
     * positions, inclusive; other row types are skipped.
     */
    public void trackVisibleItems() {
        LinearLayoutManager layoutManager = (WrapContentLinearLayoutManager)getBinding().resultList.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        SearchAdapter adapter = searchAdapter;

        // Skips when nothing is laid out (both positions -1) or only position 0 is visible; e.g.
        // first 2 and last 5 tracks the books at indices 2 through 5.
        if (!(firstVisibleItem == lastVisibleItem && firstVisibleItem <= 0)) {
            if (adapter != null) {
                try {
                    Iterable<?> data = adapter.getData();
                    if (data == null) {
                        return;
                    }

                    // 只统计当前可见范围内的条目
                    int index = 0;
                    // The index advances for every item, book or not, so it is compared with the
                    // layout positions one to one.
                    for (Object o : data) {
                        final ItemTypeProvider trackItem = (ItemTypeProvider) o;
                        if (firstVisibleItem <= index && index <= lastVisibleItem && trackItem instanceof SearchBookBean) {
                            Analytics.Holder.INSTANCE.track("search", String.valueOf(((SearchBookBean) trackItem).getId()), "book", null, null, null, null);
                        }
                        index++;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // A fresh adapter is made each time this runs, and both the binding and the searchAdapter
        // field point to it.
        searchAdapter = new SearchAdapter();
        return new DataBindingConfig(R.layout.fragment_search, BR.vm)
                .addBindingParam(BR.adapter, searchAdapter)
                .addBindingParam(BR.proxy, new SearchFragmentHolder());
    }


    @Override
    public void initListeners() {
        // 请求焦点且打开软键盘
        toggleSoftInput();
        getBinding().searchInput.requestFocus();

        // Central search entry: a published keyword replaces the current one, shows the clear
        // button and result list, and restarts from page 1.
        vm.keywordEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().searchInput.clearFocus();
                vm.keyword.setValue(s);
                getBinding().clearButton.setVisibility(View.VISIBLE);
                getBinding().resultList.setVisibility(View.VISIBLE);
                vm.pageIndex = 1;
                vm.search();
            }
        });

        vm.copyWriterEvent.observe(this, new Observer<SearchCopyWriterBean>() {
            @Override
            public void onChanged(SearchCopyWriterBean searchCopyWriterBean) {
                // Opens the reader on the copywriter's book, with search_topic as the source and
                // the book id again as JSON under source_params.
                Bundle extras = new Bundle();
                extras.putInt("book_id",searchCopyWriterBean.getBookId());
                extras.putString("source_path", "search_topic");
                HashMap<String, Integer> paramsMap = new HashMap<>();
                paramsMap.put("bookId", searchCopyWriterBean.getBookId());
                extras.putString("source_params", JsonParser.toJson(paramsMap));
                Intent intent = new Intent(getContext(), ReadActivity.class);
                intent.putExtras(extras);
                startActivity(intent);


                // The click is then reported with the copywriter's own id, not its book id, and
                // the response goes to SearchStringObserver.
                ApiServices.getInstance().clickCopyWriter(searchCopyWriterBean.getId()).subscribe(new SearchStringObserver(vm));
            }
        });

        // Hides the keyboard when a search starts, since search() posts true just before each
        // request.
        vm.showLoadingEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    hideSoftInput();
                }
            }
        });

        // Editor actions from the keyboard on the search box are passed to ViewEventConsumer.
        RxTextView.editorActions(getBinding().searchInput).subscribe(new ViewEventConsumer(this));

        // The initial text is skipped and typing is debounced by 500 ms; takeWhile ends the whole
        // stream the first time SearchTextPredicate rejects a value, and because debounce emits on
        // a background scheduler, values are moved to the main thread before SearchInputConsumer
        // gets them.
        RxTextView.textChanges(getBinding().searchInput)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .takeWhile(new SearchTextPredicate(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchInputConsumer(this));

        // Handles the payloads posted by the ViewModel's trackSubject: an AssociateBook reruns the
        // search with its book name, a SearchBookBean opens the book detail, and the string
        // track_event reports visible rows; null is ignored.
        vm.itemClickEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o == null) {
                    return;
                }

                if (o instanceof AssociateBook) {
                    getBinding().searchInput.clearFocus();
                    // Sets the keyword directly instead of through keywordEvent, repeating that
                    // observer's steps inline.
                    vm.keyword.setValue(((AssociateBook) o).getBookName());
                    getBinding().clearButton.setVisibility(View.VISIBLE);
                    getBinding().resultList.setVisibility(View.VISIBLE);
                    vm.pageIndex = 1;
                    ((SearchViewModel)vm).search();
                }
                else if (o instanceof SearchBookBean) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("book_id", ((SearchBookBean) o).getId());
                    bundle.putInt("chapter_id", ((SearchBookBean) o).getId());
                    bundle.putString("source_path", "search");
                    HashMap<String, Integer> paramsMap = new HashMap<>();
                    paramsMap.put("bookId",((SearchBookBean) o).getId());
                    bundle.putString("source_params", JsonParser.toJson(paramsMap));

                    // Goes to the detail destination with the book id, search as the source, and
                    // the id as JSON source_params.
                    navigateSafely(R.id.action_search2detail, bundle);
                }
                else if ("track_event".equals(o)) {
                    trackVisibleItems();
                }
            }
        });

        // Tracks visible books after every page that finishes loading, whether more may follow
        // (Complete) or not (End).
        vm.loadMoreState.observe(this, new Observer<LoadState>() {
            @Override
            public void onChanged(LoadState loadState) {
                if (loadState == LoadState.End || loadState == LoadState.Complete) {
                    trackVisibleItems();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the keyboard once the view is gone so it does not stay open over the next screen.
        hideSoftInput();
    }

    @Override
    public void processLogic() {
        // Shows the stored history first, then requests module recommendations (arguments 5 and
        // null) handled by DiscoverObserver, and loads the copywriter topics.
        List<String> list = ((SearchViewModel) vm).getSearchHistory();
        vm.searchHistory.setValue(list);
        ApiServices.getInstance().getModuleRecommend(5, null).subscribe(new DiscoverObserver(vm));

        vm.loadCopyWriter();
    }

}
