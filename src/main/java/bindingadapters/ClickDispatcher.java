/*
 * Routes one view click to one of six handlers. The constructor used picks the handler and stores
 * the object to act on and the click's data as plain Objects. onClick casts them back by kind.
 * Plain commands get the data directly. The message item navigates and logs an analytics action.
 * The welfare item goes to the layout's listener. The two banner libraries resolve the clicked
 * position and pass the item on.
 */
package bindingadapters;

import app.analytics.Analytics;
import command.BindingCommand;
import app.discover.BannerPageListener;
import app.discover.DiscoverViewModel2;
import app.function.Function1;
import adapter3.ItemViewHolder;
import app.notification.JsonParser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.pojo.MessageRecommendBean;
import com.garrivio.novelenders.pojo.SearchCopyWriterBean;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.ui.message.MessageFragment;
import com.garrivio.novelenders.widget.ReadProgressLayout;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;

import java.util.Map;

public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final Object data;
    // selects the click handling, set by the constructor used
    public final int kind;

    /**
     * Kind 0: the string is handed to the command's consumer on click.
     */
    public ClickDispatcher(BindingCommand target, String data) {
        this.kind = 0;
        this.target = target;
        this.data = data;
    }

    /**
     * Kind 1: same as kind 0 but the consumer receives the search copy-writer bean.
     */
    public ClickDispatcher(BindingCommand target, SearchCopyWriterBean data) {
        this.kind = 1;
        this.target = target;
        this.data = data;
    }

    /**
     * Kind 2: the fragment navigates to the message's target with its params.
     */
    public ClickDispatcher(MessageFragment target, MessageRecommendBean data) {
        this.kind = 2;
        this.target = target;
        this.data = data;
    }

    /**
     * Kind 3: the welfare item is passed to the layout's clickListener.
     */
    public ClickDispatcher(ReadProgressLayout target, WelfareItem data) {
        this.kind = 3;
        this.target = target;
        this.data = data;
    }

    /**
     * Kind 4: the click is forwarded to the banner adapter's own banner listener.
     */
    public ClickDispatcher(BannerAdapter target, RecyclerView.ViewHolder data) {
        this.kind = 4;
        this.target = target;
        this.data = data;
    }

    /**
     * Kind 5: only this constructor sets 5, so it is the only kind that reaches the default branch
     * of onClick.
     */
    public ClickDispatcher(com.zhpan.bannerview.iiL1lLIil1L1_2 target, ItemViewHolder data) {
        this.kind = 5;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                BindingCommand command = (BindingCommand) target;
                String url = (String) data;
                // A command built without a consumer makes the click a no-op rather than throwing.
                if (command.consumer != null) {
                    command.consumer.call(url);
                }
            } break;
            case 1: {
                BindingCommand command = (BindingCommand) target;
                SearchCopyWriterBean bean = (SearchCopyWriterBean) data;
                if (command.consumer != null) {
                    command.consumer.call(bean);
                }
                break;
            }
            case 2: {
                MessageFragment fragment = (MessageFragment) target;
                MessageRecommendBean item = (MessageRecommendBean) data;
                String messageTarget = item.getTarget();
                Map<String, Object> params = item.getParams();
                int messageCenterPageSource = MessageFragment.DEFAULT_TAB;
                // Navigation happens before the analytics call, so the log still runs after the
                // page change is requested.
                fragment.navigate2(messageTarget, params);
                // The whole item is serialized to JSON as the action data, tagged with the
                // fragment's page tracker.
                Analytics.InstanceHolder.INSTANCE.logAction(
                        "messageCenterClick", "action_data",
                        JsonParser.toJson(item), fragment.getPageTracker());
            } break;
            case 3: {
                ReadProgressLayout layout = (ReadProgressLayout) target;
                WelfareItem it = (WelfareItem) data;
                Function1 onItemClick = layout.clickListener;
                // A layout without a listener ignores the click.
                if (onItemClick != null) {
                    onItemClick.invoke(it);
                }
            } break;
            case 4: {
                BannerAdapter<?, ?> adapter = (BannerAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) data;
                // As the banner library's own item listener does: the item and its real position
                // are read from the tags the adapter put on the item view.
                bannerClick(adapter, holder.itemView.getTag(com.youth.banner.R.id.banner_data_key),
                        (Integer) holder.itemView.getTag(com.youth.banner.R.id.banner_pos_key));
            } break;
            default: {
                com.zhpan.bannerview.iiL1lLIil1L1_2 viewPagerHelp = (com.zhpan.bannerview.iiL1lLIil1L1_2) target;
                ItemViewHolder holder = (ItemViewHolder) data;
                int adapterPosition = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, seen while the holder is being removed or
                // rebound; both it and an unset ILLllIiili skip the click.
                if (viewPagerHelp.ILLllIiili != null && adapterPosition != -1) {
                    // converts the adapter position using the size of the banner list
                    int realPosition = viewPagerHelp.getRealPosition(holder.getAdapterPosition());
                    BannerPageListener listener = (BannerPageListener) viewPagerHelp.ILLllIiili;
                    // The real position indexes the banner pager's data list, so the item posted
                    // is the one shown, not a wrapped loop index.
                    Object item = listener.listener.headBinding.bannerPager.getData().get(realPosition);
                    ((DiscoverViewModel2) listener.listener.vm).bannerClickEvent.postValue(item);
                }
            } break;
        }
    }

    /**
     * Hands a banner item click to the adapter's OnBannerListener. The banner library keeps that
     * listener private and has no getter, so it is read by reflection. No listener, no call.
     */
    static void bannerClick(BannerAdapter adapter, Object data, int position) {
        try {
            // The lookup is by the exact private field name. If the library renames it,
            // NoSuchFieldException is thrown, and it surfaces below as IllegalStateException.
            Field field = BannerAdapter.class.getDeclaredField("mOnBannerListener");
            field.setAccessible(true);
            OnBannerListener listener = (OnBannerListener) field.get(adapter);
            if (listener != null) {
                listener.OnBannerClick(data, position);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked so the click crashes visibly instead of
            // being silently lost.
            throw new IllegalStateException(e);
        }
    }
}
