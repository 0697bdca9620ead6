/*
 * Shows a book's gifts and its fan ranking and lets the user pick a gift. The binding config puts
 * the gift adapter, a fan-rank adapter and a click proxy into the layout, and processLogic copies
 * the book id from the arguments into the ViewModel. Each time the view resumes, the gift
 * selection is reset to the first item and the gifts, user info and ranking are reloaded. Gift
 * taps move the isSelected flag from the old gift to the new one and record the pick in
 * vm.selectedGift. Two ViewModel events drive navigation: not enough coins opens the top-up
 * screen, and a successful reward reloads the data and shows a toast.
 */
package com.garrivio.novelenders.ui.bookinfo;

import com.garrivio.novelenders.BR;
import app.notification.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.garrivio.novelenders.base.BaseClickProxy;
import com.garrivio.novelenders.base.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.FanRankBean;
import com.garrivio.novelenders.pojo.GiftBean;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.utils.ToastUtils;

import app.analytics.Analytics;
import app.analytics.ReadRecord;
import app.dao.DatabaseHolder;

import listener.ItemClickListener;

import baseadapter.BaseRecyclerAdapter;

import app.databinding.GiftItemBinding;
import app.databinding.TopupFansBinding;
import app.databinding.FanRankItemBinding3;

/**
 * 礼物打赏与粉丝排行榜
 */
public class TopupFansFragment extends BaseFragment<TopupFansBinding, TopupFansViewModel> {
    /**
     * Matches loadGiftList, which marks the gift at index 0 as selected.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Kept in a field because the click listener and the resume observer both read and reset its
     * selectedPosition; the fan-rank adapter is only bound.
     */
    public GiftAdapter giftAdapter = new GiftAdapter(R.layout.book_info_gift_item);

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Each adapter and the proxy are bound by BR id, so the layout's variable names must match
        // these ids.
        return new DataBindingConfig(R.layout.fragment_topup_gift, BR.vm)
                .addBindingParam(BR.giftAdapter, giftAdapter)
                .addBindingParam(BR.topupAdapter, new FanRankAdapter(R.layout.book_info_topup_item2))
                .addBindingParam(BR.proxy, new ClickProxy());
    }

    @Override
    public void processLogic() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when "book_id" is missing, and the ViewModel then requests book 0.
            vm.bookId = bundle.getInt("book_id");
        }
    }

    @Override
    public void initListeners() {
        // The observer is tied to the view lifecycle, so it runs on every resume of the current
        // view and stops when the view is destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(new BookInfoObserver());

        giftAdapter.onItemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull adapter.BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the selected gift changes nothing. For example, with gift 0 selected, a
                // tap on gift 2 selects gift 2, stores it as vm.selectedGift, clears gift 0 and
                // sets selectedPosition to 2.
                if (giftAdapter.selectedPosition != position) {
                    GiftBean gift = (GiftBean) adapter.getData().get(position);
                    vm.selectedGift= gift;
                    gift.isSelected.set(true);

                    ((GiftBean) adapter.getData().get(giftAdapter.selectedPosition)).isSelected.set(false);
                    giftAdapter.selectedPosition = position;
                }

            }
        };

        // Observed with the fragment as owner rather than the view lifecycle owner.
        vm.coinsNotEnoughEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean isShow = (Boolean) o;
                Intent intent = new Intent(mActivity, TopupActivity.class);
                intent.putExtra("book_id", vm.bookId);
                // Source extras are added only when a page tracker exists, and each is added only
                // if it is non-empty.
                if (getPageTracker() != null) {
                    ReadRecord readRecord = getPageTracker();
                    if (!StringUtils.isEmpty(readRecord.title)) {
                        intent.putExtra("source_path", getPageTracker().title);
                    }
                    if (!StringUtils.isEmpty(readRecord.source)) {
                        intent.putExtra("source_params", getPageTracker().source);
                    }
                }
                startActivity(intent);

                // The top-up action is logged each time the screen is opened from here, with the
                // book id as its value.
                Analytics.InstanceHolder.INSTANCE.logAction("bookDetailGiftTopUp",
                        String.valueOf(vm.bookId), "book_id", getPageTracker());
            }
        });

        vm.rewardSuccessEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                boolean isSuccess = (boolean) o;
                if (isSuccess) {
                    // loadData refetches the user info, the gift list and the fan ranking, so the
                    // new balance and rank show after a gift is sent.
                    vm.loadData();
                    ToastUtils.show(getString(R.string.gift_reward_success));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes the shared database held by DatabaseHolder each time this fragment's view is
        // destroyed.
        DatabaseHolder.SingletonHolder.instance.closeDatabase();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // reward2 reads this tracker for its analytics, so it is set before the page is first
        // used.
        vm.pageTracker = getPageTracker();
    }

    /**
     * Binds the base click proxy to this fragment so layout clicks can reach it.
     */
    public class ClickProxy extends BaseClickProxy<TopupFansFragment> {
        public ClickProxy() {
            super(TopupFansFragment.this);
        }
    }

    /**
     * This inner class is used here, not the observer class of the same name in another package.
     */
    public class BookInfoObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void resume() {
            // Resets the adapter's index to match the first gift, which loadGiftList marks as
            // selected.
            giftAdapter.selectedPosition = DEFAULT_POSITION;
            vm.loadGiftList();
            vm.loadData();
        }
    }

    /**
     * Static, so it holds no fragment reference; selectedPosition is the one piece of selection
     * state shared with the click listener.
     */
    public static final class GiftAdapter extends BaseRecyclerAdapter {
        public int selectedPosition = DEFAULT_POSITION;

        public GiftAdapter(int layoutResId) {
            // Starts with no data; the binding fills it once the list is loaded.
            super(layoutResId, null);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            // The holder is cast to BaseDataBindingHolder, so the adapter must create holders of
            // that type for the item layout.
            GiftItemBinding binding = (GiftItemBinding) ((BaseDataBindingHolder) holder).getDataBinding();
            GiftBean giftBean = (GiftBean) item;
            binding.setGift(giftBean);
        }
    }

    /**
     * Binds each fan-rank entry to its item layout; it keeps no selection state.
     */
    public static final class FanRankAdapter extends BaseRecyclerAdapter {

        public FanRankAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            FanRankItemBinding3 binding = (FanRankItemBinding3) ((BaseDataBindingHolder) holder).getDataBinding();
            FanRankBean rankBean = (FanRankBean) item;
            binding.setFanRank(rankBean);
        }
    }
}
