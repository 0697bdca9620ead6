/*
 * Holds the welfare screen's state as LiveData and issues its network requests. loadData fetches
 * check-in info, the welfare list and read time together and signals welfareReady. bindCheckin
 * publishes check-in data with each day's signed flag set. receiveWelfare claims one item and, on
 * success, updates the item and fires the events the activity turns into a result, a toast and a
 * notification prompt.
 */
package com.garrivio.novelenders.ui.welfare;

import app.callback.DelegateCallback;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.CheckinBean;
import com.garrivio.novelenders.pojo.CheckinItemBean;
import com.garrivio.novelenders.pojo.ItemTypeProvider;
import com.garrivio.novelenders.pojo.welfare.ActivityBean;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.ToastUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class WelfareViewModel extends BaseViewModel {
    public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    public MutableLiveData<AdapterDataEntity<ItemTypeProvider>> listData = new MutableLiveData<>();

    public MutableLiveData<CheckinBean> checkinData = new MutableLiveData<>();
    /** The same check-in info, under the name the check-in click reads. */
    public final MutableLiveData<CheckinBean> signInfo = checkinData;
    public MutableLiveData<List<CheckinItemBean>> signList = new MutableLiveData<>();
    public MutableLiveData<List<WelfareItem>> welfareList = new MutableLiveData<>();
    public MutableLiveData<AdapterDataEntity<ActivityBean>> activityList = new MutableLiveData<>();
    public MutableLiveData<WelfareItem> selectedItem = new MutableLiveData<>();
    public MutableLiveData<ActivityBean> activityClick = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> welfareReady = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> receiveEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> successEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> isSubscribed = new SingleLiveEvent<>();
    public void receiveWelfare(WelfareItem item) {
        // The dialog is shown before the request and dismissed in doFinally, which runs on success
        // and on error.
        getUC().getShowDialogEvent().call();
        ApiServices.getInstance().receiveWelfare(item.getType(), item.getWelfareId())
                .doFinally(() -> {
                    getUC().getDismissDialogEvent().call();
        })
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void addDispose(Disposable d) {
                        // Registers the subscription with the base view model through
                        // addSubscribe.
                        WelfareViewModel.this.addSubscribe(d);
                    }

                    @Override
                    public void onRequestSuccess(String data) {
                        successEvent.postValue(true);
                        ToastUtils.show(AppContext.getContext().getString(R.string.receive_welfare_success));
                        item.status.set(1);
                        // Setting the same list again notifies welfareList observers even though
                        // only an item inside it changed.
                        welfareList.setValue(welfareList.getValue());
                        receiveEvent.postValue(true);
                    }
                });
    }

    /**
     * Read by the activity for the header subtitle and as the countdown time base; loadData's
     * shown code does not assign them.
     */
    public int waitMinutes;
    public long serverTimeBase;
    public void loadData() {
        // Single.zip emits only after all three requests succeed, and DelegateCallback combines
        // their results into one Boolean. If any request fails, welfareReady is not set.
        Single.zip(ApiServices.getInstance().getCheckinInfo(), ApiServices.getInstance().getWelfareList(),
                ApiServices.getInstance().getReadTime(), new DelegateCallback(this))
                .subscribe(new HttpObserver<Boolean>() {
                    @Override
                    public void addDispose(Disposable d) {
                        WelfareViewModel.this.addSubscribe(d);
                    }

                    @Override
                    public void onRequestSuccess(Boolean data) {
                        welfareReady.setValue(data);
                    }
                });
    }

    public final void bindCheckin(CheckinBean bean) {
        // With 7 sign entries and a continuityNum of 3, entries 0 to 2 are marked signed and 3 to
        // 6 are not. Every flag is reset first, so a bean bound again with a lower count loses its
        // old marks.
        if (bean.getSign() != null) {
            for (int i = 0; i < bean.getSign().size(); i++) {
                bean.getSign().get(i).setIndex(i);
                bean.getSign().get(i).isSign.set(false);
                if (i < bean.getContinuityNum().get())
                    bean.getSign().get(i).isSign.set(true);
            }
        }
        // postValue can be called from any thread. With a null sign list the loop is skipped and
        // signList receives null.
        checkinData.postValue(bean);
        signList.postValue(bean.getSign());
    }

}
