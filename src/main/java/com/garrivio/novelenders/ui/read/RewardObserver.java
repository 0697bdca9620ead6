/*
 * Handles the reward granted after watching an ad to unlock reading. On success it shows a toast
 * that depends on how many rewards remain and adds the granted balance to the cached user's
 * voucher. It then stores the unlock time and remaining count in preferences, refreshes watch
 * times and has readState prepare the chapter again.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import json.CommonResultBean;
import app.notification.AppPrefs;

public class RewardObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public RewardObserver(ReadChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onApiError(int code, String message, Object error) {
        super.onApiError(code, message, error);
        // API errors show their code and message in a toast after the base handling; other errors
        // are only printed.
        ToastUtils.showFormatted(String.format("code:%s msg:%s", code, message), code, message);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onRequestSuccess(Object result) {
        CommonResultBean resultBean = (CommonResultBean) result;
        // Both fields must be in the result, otherwise reading them throws.
        int give_balance = resultBean.get("give_balance").getAsInt();
        int remain = resultBean.get("remain").getAsInt();
        // For example, remain 2 with give_balance 30 shows a success toast formatted with 30,
        // while remain 0 shows an info toast with no amount.
        if (remain > 0) {
            String format = AppContext.getContext().getString(R.string.welfare_reward_remain1);
            ToastUtils.showSuccess(String.format(format, give_balance));
        } else {
            String tips2 = AppContext.getContext().getString(R.string.welfare_reward_remain0);
            ToastUtils.showInfo(tips2);
        }
        // A voucher of 100 with give_balance 30 becomes 130 on the cached user.
        User.getDiskCache().setVoucher(User.getDiskCache().getVoucher() + give_balance);

        AdWatchTimesBean watch = viewModel.adWatchTimesLive.getValue();
        AppPrefs prefs = AppPrefs.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // The unlock time is stored even when no watch-times value is loaded.
        prefs.preferences.edit().putLong("read_unlock_last_time", currentTimeMillis).apply();
        // The remaining count is stored only when adWatchTimesLive already has a value.
        if (watch != null) {
            AppPrefs indexPrefs = AppPrefs.getInstance();
            androidx.constraintlayout.motion.widget.IntSetting.save(indexPrefs.preferences,
                    "read_unlock_last_index", watch.getRemain());
        }
        // The watch times are refreshed through a new request before readState prepares the
        // chapter again.
        ApiServices.getInstance().getWatchTimes(0, 0).subscribe(new WatchTimesObserver(viewModel));
        viewModel.readState.prepareChapter();
    }
}
