/*
 * Data-binding adapters for RecyclerView. bindAdapter sets the view up once, while it has no
 * adapter, and then pushes each new list. bindSubmitData feeds paged results to whatever adapter
 * is attached, casting it to BaseQuickAdapter, and drives its empty, error and load-more states.
 * bindReverseLayout flips a LinearLayoutManager's direction.
 */
package bindingadapters;

import app.notification.DensityUtil;
import app.ui.common.ClickActionListener;
import command.BindingCommand;
import zalvoLia.GridSpacingDecoration;
import adapter.BaseRecyclerAdapter;
import state.LoadState;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.AdapterDataEntity;

import java.util.List;

public class RecyclerViewBindings2{
    @BindingAdapter(value = {"adapter", "dataList", "itemPadding", "enableLoading","rvLayoutManger"}, requireAll = false)
    public static <T> void bindAdapter(RecyclerView recyclerView,
                                                          BaseRecyclerAdapter adapter,
                                                          List<T> datalist, int interval,
                                                          boolean enableLoading, RecyclerView.LayoutManager rvLayoutManger){
        // Setup runs only while the view has no adapter, so later rebinds never stack spacing
        // decorations or reset the adapter.
        if(recyclerView.getAdapter()==null){
            recyclerView.setItemAnimator(null);
            if (interval > 0) {
                recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(interval)));
            }
            if(adapter!=null){
                // Stable ids are set before setAdapter, since RecyclerView.Adapter refuses the
                // change once observers are registered.
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);
            }
        }
        if(datalist!=null){
            adapter.setList(datalist);
        }
        if(enableLoading && adapter!=null){
            View loadingView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_adapter_loading,null);
            adapter.setEmptyView(loadingView);
            adapter.setUseEmpty(true);
        }
    }

    @BindingAdapter(value = {"submitData", "loadMoreStatus","emptyLayoutId", "emptyEnable","retryCommand"}, requireAll = false)
    public static <T> void bindSubmitData(RecyclerView recyclerView,
                                                             AdapterDataEntity<T> data,
                                                             LoadState loadMoreStatus,
                                                             int emptyResource,
                                                             boolean enableBlank,
                                                             BindingCommand retryCommand){
        LoadState loadMoreStatus1=loadMoreStatus;
        int size=0;
        // Returns early until an adapter is attached and a page with a non-null list arrives.
        if(data ==null || data.data ==null || recyclerView.getAdapter()==null){
            return;
        }
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) recyclerView.getAdapter();

        // A page index of 1 or lower replaces the whole list; later pages append, e.g. pageIndex 2
        // adds its items after page 1's.
        if(data.pageIndex<=1){
            adapter.setList(data.data);
        }else{
            adapter.addData(data.data);
        }

        if(data.data ==null){
            size =0;
        }else{
            size = data.data.size();
        }

        // Blankness is judged on the merged list, so an empty later page still leaves earlier
        // items shown.
        boolean isBlankAdapter = CollectionUtils.isEmpty(adapter.getData());
        adapter.setUseEmpty(enableBlank);
        if(isBlankAdapter && enableBlank){
            // An unset emptyLayoutId binds as 0, which falls back to the default empty layout.
            if(emptyResource==0){
                emptyResource = R.layout.view_empty_data;
            }
            View emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(emptyResource, null, false);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            adapter.setEmptyView(emptyView);
        }

        // Because it is set after the empty view, the error view replaces it when the list is
        // blank and loading failed; its retry button runs retryCommand.
        if(isBlankAdapter && LoadState.Fail==loadMoreStatus1){
            View errorView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_network_error, null, false);
            adapter.setEmptyView(errorView);
            View retryBtn = errorView.findViewById(R.id.tvRetry);
            retryBtn.setOnClickListener(new ClickActionListener(retryCommand));
        }

        // Exceptions from the load-more calls are swallowed; the list and empty views above stay
        // as set.
        try {
            // An explicit status wins; only when it is null does the page size decide, e.g. 8
            // items ends loading while 20 marks the page complete.
            if (loadMoreStatus1 != null) {
                if (LoadState.End == loadMoreStatus1) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else if (LoadState.Complete == loadMoreStatus1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else if (LoadState.Fail == loadMoreStatus1) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            } else if (size < 10) {
                // fewer than 10 items in this page: nothing more to load
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }catch (Exception e){
        }
    }

    @BindingAdapter(value = {"reverseLayout"}, requireAll = false)
    public static void bindReverseLayout(RecyclerView recyclerView,Integer status){
        if(status==null){
            return;
        }

        // Needs a LinearLayoutManager or a subclass; with no layout manager the method only reads
        // the item count.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = 0;
        if(recyclerView.getAdapter()!=null){
            count = recyclerView.getAdapter().getItemCount();
        }
        if(layoutManager!=null){
            boolean isReverse = layoutManager.getReverseLayout();
            layoutManager.setReverseLayout(!isReverse);
            // Turning reverse on scrolls to the last item, e.g. index 4 of 5; turning it off
            // returns to position 0.
            if(!isReverse){
                layoutManager.scrollToPositionWithOffset(count-1,0);
            }else {
                layoutManager.scrollToPositionWithOffset(0,0);
            }
        }
    }
}
