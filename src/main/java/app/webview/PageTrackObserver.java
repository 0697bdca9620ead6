package app.webview;

import app.notification.NotificationPermissionHelper;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.ui.web.WebViewActivity;

/**
 * Shows the notification permission dialog each time the observed value changes, ignoring the
 * value itself, and passes 3 and the activity's page tracker to the helper.
 */
public class PageTrackObserver implements Observer {
    public final WebViewActivity activity;

    public PageTrackObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        NotificationPermissionHelper.INSTANCE.showNotifyDialog(
                activity, 3, activity.getPageTracker(), null
        );
    }
}
