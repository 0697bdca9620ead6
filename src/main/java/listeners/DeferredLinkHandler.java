package listeners;

import android.net.Uri;

import com.facebook.applinks.AppLinkData;
import com.garrivio.novelenders.ui.main.MainActivity;

/**
 * Takes the deferred app link Facebook kept for this install and handles it on the main thread as
 * a deep link attributed to Facebook. With no link waiting, nothing happens.
 */
public final class DeferredLinkHandler implements AppLinkData.CompletionHandler {
    public final MainActivity activity;

    public DeferredLinkHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        if (appLinkData == null) {
            return;
        }
        final Uri uri = appLinkData.getTargetUri();
        if (uri == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.handleDeepLink(uri, "facebook", "facebook", "facebook");
            }
        });
    }
}
