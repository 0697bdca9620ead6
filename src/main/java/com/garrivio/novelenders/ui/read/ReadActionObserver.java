/*
 * One observer class with two roles chosen by type. Type 0 opens the profile screen to check
 * login, ignoring the value. Any other type logs a readSetting event when the value is true.
 */
package com.garrivio.novelenders.ui.read;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.ui.profile.ProfileActivity;

import app.analytics.Analytics;
import app.analytics.TrackerReadBean;

public final class ReadActionObserver implements Observer {
    public final int type;
    public final ReadActivity activity;

    public ReadActionObserver(ReadActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("check_login", true);
                // Started through resultLauncher, so the profile screen's result returns to
                // ReadActivity.
                activity.resultLauncher.launch(intent);
                break;
            default:
                // Non-zero types expect a Boolean; a null value would throw on unboxing.
                Boolean b = (Boolean) o;
                if (b) {
                    Analytics.Holder.INSTANCE.logChapterRead("readSetting",
                            new TrackerReadBean(String.valueOf(activity.vm.bookId), activity.vm.readState.currentChapter),
                            activity.getPageTracker());
                }
        }
    }
}
