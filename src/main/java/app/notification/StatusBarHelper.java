package app.notification;

import android.content.res.Resources;
import android.view.Window;

import com.garrivio.novelenders.utils.AppContext;

import notification.StatusBarColorUtils;

/**
 * Status bar helpers for fragments and the binding adapters: icon mode, and the bar height
 * that pages pad their top bar with.
 */
public final class StatusBarHelper {
    private static int statusBarHeight = -1;

    private StatusBarHelper() {
    }

    public static void setLightMode(Window window, boolean light) {
        StatusBarColorUtils.setLightStatusBar(window, light);
    }

    /**
     * The platform's status bar height in pixels, read once and kept; 0 when the platform does
     * not tell it (then it is asked again next time).
     */
    public static int getStatusBarHeight() {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        Resources resources = AppContext.get().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
            return statusBarHeight;
        }
        return 0;
    }
}
