/*
 * Handles a successful reward response. It stores the current time and an index derived from
 * remain in preferences, shows a toast for the outcome, and then requests fresh ad watch counts.
 * AdWatchTimesObserver posts those counts to the same shelf view model.
 */
package app.checkin;

import json.CommonResultBean;
import app.notification.AppPrefs;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class RewardObserver extends HttpObserver<CommonResultBean> {
    public final ShelfViewModel presenter;

    public RewardObserver(ShelfViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void addDispose(Disposable d) {
        presenter.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; the base class onError is not called.
        e.printStackTrace();
    }

    @Override
    public void onRequestSuccess(CommonResultBean result) {
        // Both fields are read with getAsInt, so the response must contain give_balance and remain
        // as numbers.
        int give_balance = result.get("give_balance").getAsInt();
        int remain = result.get("remain").getAsInt();
        AppPrefs appPrefs = AppPrefs.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        appPrefs.preferences.edit().putLong("read_lib_last_time", currentTimeMillis).apply();
        // The stored index is one past remain: a remain of 2 saves 3.
        androidx.constraintlayout.motion.widget.IntSetting.save(AppPrefs.getInstance().preferences,
                "read_lib_last_index", remain + 1);
        // A positive give_balance is formatted into the reward message; zero or less shows the
        // no-reward message instead.
        if (give_balance > 0) {
            ToastUtils.showToast(String.format(AppContext.getContext().getString(R.string.welfare_reward_remain1), give_balance));
        } else {
            ToastUtils.showMessage(AppContext.getContext().getString(R.string.welfare_reward_remain0));
        }
        // The follow-up request starts only after the preferences are written and the toast is
        // shown.
        ApiServices.getInstance().getWatchTimes(0, 0)
                .subscribe(new AdWatchTimesObserver(presenter));
    }
}
