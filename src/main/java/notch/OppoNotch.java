/*
 * Handles a vendor notch detected through a system feature flag from the package manager, with the
 * notch height taken to be the status-bar height. hasNotch gates every method except
 * layoutUnderStatusBar, which adds nothing to the base. The full-screen modes run the base
 * setFullScreen and then add a notch placeholder through StatusBarUtils. The without-placeholder
 * mode then also calls removeNotchViews on the same window.
 */
package notch;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.google.common.collect.NotchScreen;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

public class OppoNotch extends NotchScreen {

    public OppoNotch() {
        super(2);
    }

    @Override
    public void layoutUnderStatusBar(Activity activity, NotchCallback callback) {
        super.layoutUnderStatusBar(activity, callback);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setFullScreenWithPlaceholder(Activity activity, NotchCallback callback) {
        // Calls the base setFullScreen rather than this class's override, so the placeholder is
        // added once here, not twice.
        super.setFullScreen(activity,callback);
        if (hasNotch(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setFullScreenWithoutPlaceholder(Activity activity, NotchCallback callback) {
        super.setFullScreen(activity,callback);
        if (hasNotch(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }

        if (hasNotch(activity.getWindow())) {
            StatusBarUtils.removeNotchViews(activity.getWindow());
        }
    }

    /**
     * 有刘海时返回状态栏的高度，否则返回0
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) return 0;

        // The full status-bar height is reported, not a measured cutout size; for example, a
        // status-bar height of 72 gives 72.
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    /**
     * oppo平台通过系统特性判断是否有刘海
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        // A null window returns false, which also makes getNotchHeight return 0 for it.
        if (null == window) return false;
        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setFullScreen(Activity activity, NotchCallback NotchCallback) {
        super.setFullScreen(activity,NotchCallback);
        // Windows without a notch get only the base full-screen setup.
        if (hasNotch(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
