/*
 * Binds discover list items of several kinds to their layouts through data binding. Each item's
 * type picks a layout: 1 and 3 share one layout, 2 and 8 share another, and 9 and 5 each have
 * their own. Binding sets the item as the layout's variable. The adapter also turns on stable ids,
 * alpha-in animation and automatic load-more.
 */
package app.discover;

import com.garrivio.novelenders.BR;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseDataBindingHolder;

import loadmore.LoadMoreFooter;
import loadmore.LoadMoreModule;
import com.garrivio.novelenders.pojo.ItemTypeProvider;
import baseadapter.MultiItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SeriesAdapter extends MultiItemAdapter implements LoadMoreModule {

    public SeriesAdapter() {
        super();
        addItemType(2, R.layout.item_discover_left);
        addItemType(1, R.layout.item_discover_item);
        addItemType(3, R.layout.item_discover_item);
        addItemType(8, R.layout.item_discover_left);
        addItemType(9, R.layout.item_discover_title);
        addItemType(5, R.layout.item_discover_rank);
        // Stable ids let the RecyclerView keep item identity across data changes.
        setHasStableIds(true);
        setAnimationEnable(true);
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Auto load-more asks for the next page near the end of the list, and the end footer also
        // accepts clicks.
        getLoadMoreModule().setAutoLoadMore(true);
        getLoadMoreModule().setEnableLoadMoreEndClick(true);
    }

    @Override
    public LoadMoreFooter addLoadMoreModule(BaseQuickAdapter adapter) {
        return new LoadMoreFooter(adapter);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object item) {
        BaseDataBindingHolder holder = (BaseDataBindingHolder) viewHolder;
        // Every item must implement ItemTypeProvider, or this cast throws.
        ItemTypeProvider provider = (ItemTypeProvider) item;
        holder.getDataBinding().setVariable(BR.item, provider);
        // Pending bindings run at once, so the views show the new item within this bind call.
        holder.getDataBinding().executePendingBindings();
    }
}
