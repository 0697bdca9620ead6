/*
 * Handles the activity-center response for the reader. The result is cast to a list of
 * ActivityBean and only its last element is posted on the view model's activityEvent, and the
 * subscription is handed to the view model so it is disposed with it.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.welfare.ActivityBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ActivityCenterObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public ActivityCenterObserver(ReadChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onRequestSuccess(Object result) {
        List<ActivityBean> activityBeans = (List<ActivityBean>) result;
        // A null or empty list returns early, so activityEvent keeps its earlier value; for a list
        // of three beans, index 2 is posted.
        if (activityBeans == null || activityBeans.size() <= 0) {
            return;
        }
        viewModel.activityEvent.setValue(activityBeans.get(activityBeans.size() - 1));
    }
}
