/*
 * Reacts to each change of a Boolean LiveData without reading the value. It shows the notification
 * dialog and sends a pending auto-buy switch. It then refreshes user info and unlocks the chapter
 * using the cached user's auto-buy setting.
 */
package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.User;

import app.notification.NotificationPermissionHelper;

public class StatusObserver implements Observer<Boolean> {
    public final ReadActivity activity;

    public StatusObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean unused) {
        NotificationPermissionHelper.INSTANCE.showNotifyDialog(activity, 3, activity.getPageTracker(), null);
        // A true flag is reset to false before the switch request with 1 is sent, so later changes
        // do not send it again.
        if (activity.vm.autoBuyLive.getValue()) {
            activity.vm.autoBuyLive.postValue(false);
            ApiServices.getInstance().autoBuySwitch(1).subscribe(new AutoBuyObserver(activity.vm, true));
        }
        activity.vm.refreshUserInfo();
        User user = User.getDiskCache();
        // With no cached user, auto-buy counts as off; only a value of exactly 1 turns it on.
        boolean autoBuy = user != null && user.getAutoBuy() == 1;
        activity.vm.unlockChapter2(autoBuy);
    }
}
