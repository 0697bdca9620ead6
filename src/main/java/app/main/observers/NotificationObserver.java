/*
 * Stores a fetched NotificationBean in MainViewModel's notification field, and passes its
 * subscription to addSubscribe.
 */
package app.main.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.NotificationBean;

import io.reactivex.rxjava3.disposables.Disposable;

public class NotificationObserver extends HttpObserver {

    public final MainViewModel viewModel;

    public NotificationObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        NotificationBean bean = (NotificationBean) o;
        // A null result keeps the earlier notification. The field is assigned directly, so nothing
        // is posted to observers.
        if(bean != null){
            viewModel.notification = bean;
        }
    }
}
