/*
 * After the reader's check-in result dialog closes, shows the notification-permission prompt,
 * passing the fixed value 4, the activity's page tracker and no callback.
 */
package com.garrivio.novelenders.ui.read;

import callbacks.DialogDismissListener;

import app.notification.NotificationPermissionHelper;

public class CheckInDismissListener implements DialogDismissListener
{
    public final ReadActivity activity;

    public CheckInDismissListener(ReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss()
    {
        NotificationPermissionHelper.INSTANCE.showNotifyDialog(activity, 4, activity.getPageTracker(), null);
    }
}
