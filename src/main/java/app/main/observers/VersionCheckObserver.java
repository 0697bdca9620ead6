/*
 * Handles the version check response. When the server's version number is above
 * PurchaseHistoryStateFlow.getVersionCode(), it saves badge_update as true and posts the
 * UpdateInfoBean on updateInfoEvent.
 */
package app.main.observers;

import android.content.SharedPreferences;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.UpdateInfoBean;

import app.notification.AppPrefs;
import app.notification.PurchaseHistoryStateFlow;

import io.reactivex.rxjava3.disposables.Disposable;

public class VersionCheckObserver extends HttpObserver<UpdateInfoBean> {
    public final MainViewModel viewModel;

    public VersionCheckObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
    }

    @Override
    public void onRequestSuccess(UpdateInfoBean data) {

        int newVersionCode = PurchaseHistoryStateFlow.getVersionCode();
        // The comparison is strict: equal values, for example 42 and 42, do nothing, and null data
        // is ignored.
        if (data != null && newVersionCode < data.getVersionNum()) {
            SharedPreferences persistVersion = AppPrefs.getInstance().prefs;
            // The badge flag is only ever set true here, never cleared.
            androidx.core.app.BooleanSetting.save(persistVersion, "badge_update", true);
            viewModel.updateInfoEvent.postValue(data);
        }
    }
}
