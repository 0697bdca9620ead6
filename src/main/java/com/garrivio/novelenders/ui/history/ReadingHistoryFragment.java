/*
 * Shows the user's reading history as a pull-to-refresh, paged list and opens the reader for a
 * chosen book. Pull-to-refresh and each resume of the view reset the view model's pageIndex to 1
 * and reload. The load-more footer calls loadHistory without a reset, so the next page follows.
 * Observers registered in initListeners react to clearAllEvent with a confirmation dialog and to
 * openBookEvent by starting ReadActivity. The DatabaseHolder database is opened in processLogic
 * and closed in onDestroyView, because the view model's deletes go through it.
 */
package com.garrivio.novelenders.ui.history;

import com.garrivio.novelenders.BR;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;
import com.garrivio.novelenders.ui.read.ReadActivity;

import adapter.BaseRecyclerAdapter;
import app.analytics.Analytics;
import handler.BindingClickHandler;
import app.dao.DatabaseHolder;
import dialog.ConfirmDialog;
import app.databinding.ReadingHistoryItemBinding3;
import app.databinding.RefreshListBinding;
import listener.ItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import loadmore.LoadMoreFooter;
import loadmore.LoadMoreModule;
import app.notification.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class ReadingHistoryFragment extends BaseFragment<RefreshListBinding, ReadingHistoryViewModel> {
    private ReadingHistoryAdapter historyAdapter;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is kept in a field because the clear-all observer checks its data before
        // offering the dialog.
        historyAdapter = new ReadingHistoryAdapter(R.layout.item_read_history);
        return new DataBindingConfig(R.layout.fragment_reading_history, BR.vm)
                .addBindingParam(BR.adapter, historyAdapter)
                .addBindingParam(BR.refreshListener, new BindingClickHandler() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Refresh starts again from the first page; loadHistory advances pageIndex
                        // after each successful page.
                        vm.pageIndex = 1;
                        vm.loadHistory();
                    }
                });
    }

    @Override
    public void initListeners() {
        // The observers are tied to the view lifecycle, so they stop with the view. This one
        // reloads page 1 each time the view resumes.
        getViewLifecycleOwner().getLifecycle().addObserver(new ReadingHistoryObserver());
        vm.clearAllEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A missing adapter or an empty list leaves nothing to clear, so no dialog is
                // shown.
                boolean isEmpty = historyAdapter == null || historyAdapter.getData().isEmpty();
                if (isEmpty) return;
                ConfirmDialog.show(getContext(),
                        getString(R.string.read_history_confirm_clear_all),
                        "",
                        getString(R.string.system_cancel),
                        getString(R.string.confirm_delete_book_ok),
                        "deleteAll", new DeleteAllDialogListener(ReadingHistoryFragment.this));
            }
        });

        vm.openBookEvent.observe(getViewLifecycleOwner(), new Observer<ReadingHistoryBean>() {
            @Override
            public void onChanged(ReadingHistoryBean bean) {
                // A null bean opens nothing.
                if (bean != null) {
                    // ReadActivity receives the book id, the chapter name, the bean's id as
                    // chapter_id, the source path "book_recent", and source_params built from a
                    // map holding the book id.
                    Bundle args = new Bundle();
                    args.putInt("book_id", bean.getBookId());
                    args.putString("chapter_name", bean.getChaptername());
                    args.putInt("chapter_id", bean.getId());
                    args.putString("source_path", "book_recent");

                    Map<String, Object> map = new HashMap<>();
                    map.put("bookId", bean.getBookId());

                    args.putString("source_params", JsonParser.toJson(map));

                    Intent intent = new Intent(getContext(), ReadActivity.class);
                    intent.putExtras(args);
                    startActivity(intent);
                    // Unlike a row tap in the adapter, this path also logs a historyBook analytics
                    // action keyed by the book id.
                    Analytics.Holder.INSTANCE
                            .logAction("historyBook", String.valueOf(bean.getBookId()), "book_id",
                                    getPageTracker());

                }
            }
        });
    }

    @Override
    public void processLogic() {
        // The view's database (its deletes clear the local reading records), closed again in onDestroyView.
        DatabaseHolder.Holder.INSTANCE.openDatabase();
    }

    @Override
    public void onDestroyView() {
        // This close pairs with the open in processLogic, so each new view of this fragment
        // reopens the database.
        super.onDestroyView();
        DatabaseHolder.Holder.INSTANCE.closeDatabase();
    }

    public static final int NO_INDEX = 0;


    /**
     * Its ON_RESUME callback reloads the history from page 1, so the list is fetched again
     * whenever the view comes back to the foreground.
     */
    public class ReadingHistoryObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void resume() {
            vm.pageIndex = 1;
            vm.loadHistory();
        }
    }

    /**
     * Adapter for the history rows: a tap opens the reader, a long press goes through
     * ReadingHistoryAdapterCallback to ask about deleting that book, and the footer fetches
     * further pages.
     */
    public final class ReadingHistoryAdapter extends BaseRecyclerAdapter implements LoadMoreModule {
        public ReadingHistoryAdapterCallback adapterCallback;

        public ReadingHistoryAdapter(int layoutResId) {
            super(layoutResId, null);
            // Row taps open ReadActivity with the same extras that openBookEvent builds, but they
            // log no analytics action.
            onItemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The position indexes the adapter's data list directly, and each item is
                    // assumed to be a ReadingHistoryBean.
                    ReadingHistoryBean bean = (ReadingHistoryBean) ReadingHistoryAdapter.this.getData().get(position);
                    if (bean != null) {
                        Bundle args = new Bundle();
                        args.putInt("book_id", bean.getBookId());
                        args.putString("chapter_name", bean.getChaptername());
                        args.putInt("chapter_id", bean.getId());
                        args.putString("source_path", "book_recent");

                        Map<String, Object> map = new HashMap<>();
                        map.put("bookId", bean.getBookId());

                        args.putString("source_params", JsonParser.toJson(map));

                        Intent intent = new Intent(getContext(), ReadActivity.class);
                        intent.putExtras(args);
                        startActivity(intent);
                    }
                }
            };
            // The callback gets this adapter, to read the pressed row's bean, and the outer
            // fragment, through which the delete listener reaches vm.
            adapterCallback = new ReadingHistoryAdapterCallback(this, ReadingHistoryFragment.this);
            setOnItemLongClickListener(adapterCallback);

            // The cast relies on addLoadMoreModule returning a LoadMoreFooter. The settings below
            // match the feedback list: automatic loading, and no reload when the end footer is
            // tapped.
            LoadMoreFooter footer = (LoadMoreFooter) getLoadMoreModule();
            footer.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    vm.loadHistory();
                }
            });
            footer.setEnableLoadMore(true);
            getLoadMoreModule().setAutoLoadMore(true);
            getLoadMoreModule().setEnableLoadMoreEndClick(false);

        }

        /**
         * This LoadMoreFooter is the object the constructor's cast and footer settings depend on.
         */
        @Override
        public LoadMoreFooter addLoadMoreModule(BaseQuickAdapter adapter) {
            return new LoadMoreFooter(adapter);
        }

        @Override
        public void convert(BaseViewHolder holder, Object data) {
            // Assumes data-binding holders for item_read_history and ReadingHistoryBean items.
            // Pending bindings run at once so a recycled row shows its new book immediately.
            BaseDataBindingHolder mHolder = (BaseDataBindingHolder) holder;
            ReadingHistoryBean bean = (ReadingHistoryBean) data;

            ((ReadingHistoryItemBinding3) mHolder.getDataBinding()).setItem(bean);
            ((ReadingHistoryItemBinding3) mHolder.getDataBinding()).executePendingBindings();
        }

    }

}
