package handlers;

import android.view.View;

import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;

import app.checkin.CheckInDialog;

/**
 * Opens the check-in dialog with the days of the current streak.
 */
public class DetailClickListener implements View.OnClickListener {
    public final WelfareCenterActivity activity;

    public DetailClickListener(WelfareCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new CheckInDialog().show(activity.getSupportFragmentManager(), "checkInDialog");
    }
}
