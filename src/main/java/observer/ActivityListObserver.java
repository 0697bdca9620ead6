/*
 * Receives the welfare activity list through HttpObserver. It hands each request's disposable to
 * the view model, and on success posts the whole list to activityList as a single page.
 */
package observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.welfare.ActivityBean;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the welfare center's activity list and hands it to the view model as one whole page.
 */
public class ActivityListObserver extends HttpObserver<List<ActivityBean>> {
    public final WelfareViewModel vm;

    public ActivityListObserver(WelfareViewModel vm) {
        this.vm = vm;
    }

    @Override
    public void addDispose(Disposable d) {
        // Passes the disposable to the view model's addSubscribe, which ties the request to the
        // view model.
        vm.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(List<ActivityBean> list) {
        AdapterDataEntity<ActivityBean> entity = new AdapterDataEntity<>();
        entity.data = list;
        // The list arrives in one piece, so it is always labelled as page 1.
        entity.pageIndex = 1;
        // postValue can be called from a background thread.
        vm.activityList.postValue(entity);
    }
}
