/*
 * Reacts to a broadcast whose extras carry target "sign" by showing a check-in dialog over the
 * current top activity and logging an analytics event. Any other target, or an intent without
 * extras, is ignored. Failures are printed and never rethrown, so a bad broadcast cannot crash the
 * receiver.
 */
package app.notification2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garrivio.novelenders.base.BaseActivity;

import activity.ActivityUtils;
import app.analytics.Analytics;
import app.checkin.CheckInDialog;

public class CommonBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("CommonBroadcastReceiver", "CommonBroadcastReceiver onReceive");
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String target = extras.getString("target");
                if ("sign".equals(target)){
                    try {
                        // The cast below needs the top activity to be a BaseActivity; a null or
                        // other activity throws, and the inner catch prints it.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        CheckInDialog checkInDialog = new CheckInDialog();
                        checkInDialog.show(((BaseActivity) topActivity).getSupportFragmentManager(), "sign");
                        Analytics tracker = Analytics.Tracker.INSTANCE;
                        // The event is logged only after show succeeds, since an exception jumps
                        // past it.
                        tracker.logEventOnly("signinDialogShow", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
