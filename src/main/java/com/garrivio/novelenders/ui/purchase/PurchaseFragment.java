/*
 * Shows a fixed list of purchase-history options and opens the matching history screen when one is
 * tapped. getDataBindingConfig binds the view model, an OptionAdapter and a holder that exposes
 * the fragment to the layout. processLogic builds four OptionBean entries and pushes them into the
 * view model's optionsLiveData, which the layout displays through the adapter. A view-lifecycle
 * observer reloads user info on every resume, and taps are routed by comparing each item's title
 * string id.
 */
package com.garrivio.novelenders.ui.purchase;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import adapter.BaseRecyclerAdapter;

import app.analytics.Analytics;

import listener.OnItemClickListener;

import app.databinding.PurchaseFragmentBinding;
import app.databinding.OptionItemBinding;

import app.viewmodel.HomeViewModel;
import app.viewmodel.UserObserver;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.OptionBean;

import java.util.ArrayList;

public class PurchaseFragment extends BaseFragment<PurchaseFragmentBinding, HomeViewModel>
{

    public static final int defaultIndex = 0;

    @Override
    public DataBindingConfig getDataBindingConfig()
    {
        // The adapter is created once per binding config and uses the generic setting-row layout
        // for every option.
        return new DataBindingConfig(R.layout.fragment_purchase, BR.vm)
                .addBindingParam(BR.adapter, new OptionAdapter(R.layout.item_setting))
                .addBindingParam(BR.proxy, new EmptyBindingParam());
    }

    @Override
    public void initListeners()
    {
        // The observer is attached to the view lifecycle, not the fragment's own lifecycle, so it
        // stops when the view is destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(new PurchaseObserver());
    }

    @Override
    public void processLogic()
    {
        // The list is rebuilt each time this runs and replaces the view model's current value;
        // only the top-up entry differs in its third flag.
        ArrayList<OptionBean> options = new ArrayList<>();
        options.add(new OptionBean(R.string.purchase_topup_history, true, false));
        options.add(new OptionBean(R.string.purchase_purchase_history, true, true));
        options.add(new OptionBean(R.string.purchase_gift_history, true, true));
        options.add(new OptionBean(R.string.purchase_video_history, true, true));
        AdapterDataEntity entity = new AdapterDataEntity<>();
        entity.data = options;
        entity.pageIndex = 1;
        vm.optionsLiveData.setValue(entity);
    }

    public class PurchaseObserver implements LifecycleObserver
    {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void resume()
        {
            // The user info is fetched again on each resume, so balances shown here are refreshed
            // after returning from a history screen.
            ApiServices.getInstance().getUserInfo().subscribe(new UserObserver(vm));
        }
    }

    public final class OptionAdapter extends BaseRecyclerAdapter<OptionBean, BaseDataBindingHolder<OptionItemBinding>>
    {
        public OptionAdapter(int layoutResId)
        {
            super(layoutResId, null);
            // Each click looks up the tapped item by position and dispatches on its title resource
            // id. A title that matches none of the four does nothing.
            onItemClickListener = new OnItemClickListener()
            {
                @Override
                public void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position)
                {
                    OptionBean option = OptionAdapter.this.getData().get(position);

                    // Titles are compared as string resource ids, so adding an option needs a
                    // matching branch here with its own navigation action and analytics event.
                    if (R.string.purchase_topup_history == option.getTitle()) {
                        // Each branch navigates first and then logs an analytics event tagged with
                        // this page's tracker.
                        navigateSafely(R.id.action_purchase2th);
                        Analytics.Holder.INSTANCE.logEventOnly("rechargeHistory", getPageTracker());
                    } else if (R.string.purchase_purchase_history == option.getTitle()) {
                        navigateSafely(R.id.action_purchase2ph);
                        Analytics.Holder.INSTANCE.logEventOnly("rechargePurchaseHistory", getPageTracker());
                    } else if (R.string.purchase_gift_history == option.getTitle()) {
                        navigateSafely(R.id.action_purchase2gh);
                        Analytics.Holder.INSTANCE.logEventOnly("rechargeRewardHistory", getPageTracker());
                    } else if (R.string.purchase_video_history == option.getTitle()) {
                        navigateSafely(R.id.action_purchase2vh);
                        Analytics.Holder.INSTANCE.logEventOnly("rechargeVideoHistory", getPageTracker());
                    }
                }
            };
        }

        @Override
        public void convert(BaseDataBindingHolder<OptionItemBinding> holder, OptionBean item)
        {
            holder.getDataBinding().setOption(item);
            // This only ever sets the arrow to visible; it is never hidden in this method.
            if (item.isShowArrow()) {
                holder.getDataBinding().ivArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives the layout a reference to the enclosing fragment through the proxy binding variable.
     */
    public class EmptyBindingParam
    {
        public final PurchaseFragment fragment = PurchaseFragment.this;
    }
}
