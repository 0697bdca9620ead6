/*
 * Shows the user's submitted feedback as a paged list through data binding. getDataBindingConfig
 * creates the adapter and hands it to the layout under BR.adapter, next to the view model under
 * BR.vm. processLogic resets the view model's page to 1 and requests the first page. The adapter's
 * load-more footer calls loadFeedbacks again when the list end is reached, without touching page,
 * so which page comes next is left to the view model.
 */
package com.garrivio.novelenders.ui.feedback;

import com.garrivio.novelenders.BR;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.FeedbackBean;

import adapter.BaseRecyclerAdapter;
import app.databinding.ContentHolderBinding;
import app.databinding.FeedbackItemBinding;
import feedback.FeedbackListViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import loadmore.LoadMoreFooter;
import loadmore.LoadMoreModule;
import app.dispatch3.EventRouter;

/**
 * 反馈列表
 */

public class MyFeedbackFragment extends BaseFragment<ContentHolderBinding, FeedbackListViewModel> {

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_feedback_my, BR.vm)
                .addBindingParam(BR.adapter, new MyFeedbackAdapter(R.layout.item_feedback_my));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void processLogic() {
        // Page is reset before loading, so that each run of processLogic starts from the first
        // page rather than where load-more stopped.
        vm.page = 1;
        vm.loadFeedbacks();
    }

    public static final int NO_INDEX = 0;

    public final class MyFeedbackAdapter extends BaseRecyclerAdapter implements LoadMoreModule {

        public MyFeedbackAdapter(int layoutResId) {
            super(layoutResId, null);
            onItemClickListener = new EventRouter(this);

            // The cast relies on getLoadMoreModule returning the LoadMoreFooter built by
            // addLoadMoreModule below.
            LoadMoreFooter footer = (LoadMoreFooter) getLoadMoreModule();
            footer.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    vm.loadFeedbacks();
                }
            });
            // Loading more starts automatically near the list end, and tapping the end footer does
            // not trigger another load.
            footer.setEnableLoadMore(true);
            footer.setAutoLoadMore(true);
            footer.setEnableLoadMoreEndClick(false);

        }

        @Override
        public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
            // Supplies the custom footer as this adapter's load-more module.
            return new LoadMoreFooter(adapter);
        }

        @Override
        public void convert(BaseViewHolder holder, Object data) {
            // The casts assume each holder is a data-binding holder for item_feedback_my and each
            // item is a FeedbackBean. executePendingBindings applies the bean at once, so a
            // recycled row shows the new item right away.
            BaseDataBindingHolder mHolder = (BaseDataBindingHolder) holder;
            FeedbackBean bean = (FeedbackBean) data;

            ((FeedbackItemBinding) mHolder.getDataBinding()).setFeedback(bean);
            ((FeedbackItemBinding) mHolder.getDataBinding()).executePendingBindings();
        }

    }
}
