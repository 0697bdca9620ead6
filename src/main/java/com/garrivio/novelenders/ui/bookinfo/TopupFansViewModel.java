/*
 * Serves the gift and fan-ranking screen. loadGiftList fetches the gifts, marks the first as
 * selected and stores it as the current pick, then posts the list as page 1. loadData requests the
 * user info, the gift list and the fan ranking. reward2 sends the selected gift for bookId while a
 * loading dialog shows. It then fires one of two events, not enough coins or reward success, and
 * logs the cost in coins. The fragment must set bookId and pageTracker before these calls.
 */
package com.garrivio.novelenders.ui.bookinfo;

import app.bookinfo.observer.FanRankObserver;
import app.bookinfo.observer.UserInfoObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.FanRankBean;
import com.garrivio.novelenders.pojo.GiftBean;
import com.garrivio.novelenders.pojo.User;

import app.analytics.Analytics;
import app.analytics.ReadRecord;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.List;

public class TopupFansViewModel extends BaseViewModel {
    public final MutableLiveData<User> userInfo = new MutableLiveData<>();//用户信息
    public final MutableLiveData<AdapterDataEntity<GiftBean>> giftList = new MutableLiveData<>();//礼物列表
    public final MutableLiveData<AdapterDataEntity<FanRankBean>> fanRankList = new MutableLiveData<>();//粉丝排行榜
    public final SingleLiveEvent<Boolean> coinsNotEnoughEvent = new SingleLiveEvent<>();//金币不足事件
    public final SingleLiveEvent<Boolean> rewardSuccessEvent = new SingleLiveEvent<>();//发送礼物
    public int bookId;
    /**
     * Null until a non-empty gift list arrives, and reward2 does nothing while it is null; after
     * that, fragment taps and each reload of the gift list set it.
     */
    public GiftBean selectedGift;
    //页面位置
    public ReadRecord pageTracker;

    /**
     * 赠送礼物
     */
    public void reward2() {
        // Returns before the dialog is shown, so no dialog is left open.
        if (selectedGift == null) {
            return;
        }
        // Keeps the gift that was sent, so the price logged on success stays correct even if the
        // selection changes while the request runs.
        final GiftBean sentGift = selectedGift;
        // The dialog shows before the request; doFinally closes it whether the request succeeds,
        // fails or is disposed.
        getUC().getShowDialogEvent().call();
        ApiServices.getInstance()
                .reward(bookId, selectedGift.getId())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Throwable {
                        getUC().getDismissDialogEvent().call();
                    }
                })
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void addDispose(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void notEnough(Object data) {
                        super.notEnough(data);
                        // Fired by HttpObserver when the balance is too low; the fragment opens
                        // the top-up screen in response.
                        coinsNotEnoughEvent.postValue(true);
                        //充值去
                    }

                    @Override
                    public void onRequestSuccess(@NonNull String s) {
                        // The logged costCoin value is the price of the gift that was sent.
                        rewardSuccessEvent.postValue(true);

                        //账户扣费
                        Analytics.InstanceHolder.INSTANCE.logAction("costCoin",
                                String.valueOf(sentGift.getPrice()), "value", pageTracker);
                    }
                });
    }

    public void loadGiftList() {
        ApiServices.getInstance().getGiftList().subscribe(new HttpObserver<List<GiftBean>>() {
            @Override
            public void addDispose(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onRequestSuccess(@NonNull List<GiftBean> gifts) {
                // CollectionUtils.isEmpty returns true for null too, so an empty or null list
                // leaves selectedGift as it was.
                if (!CollectionUtils.isEmpty(gifts)) {
                    gifts.get(0).isSelected.set(true);//第一个被选中

                    selectedGift = gifts.get(0);
                }

                AdapterDataEntity<GiftBean> entity = new AdapterDataEntity<>();
                entity.data = gifts;
                // The whole gift list arrives in one response, so it is always posted as page 1.
                entity.pageIndex = 1;
                giftList.postValue(entity);
            }

            // Errors are swallowed and nothing is posted, so giftList keeps its previous value.
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void loadData() {
        // The three requests run on their own, with no order among their results; the two
        // observers get this ViewModel so they can post to userInfo and fanRankList.
        ApiServices.getInstance().getUserInfo().subscribe(new UserInfoObserver(this));
        loadGiftList();
        ApiServices.getInstance().getFanRank(bookId).subscribe(new FanRankObserver(this));
    }
}
