/*
 * Reports a notch only when the window is non-null and the system property "ro.miui.notch" equals
 * "1". The height comes from the platform dimension "notch_height" when that resource exists, and
 * from the status bar height otherwise. A window without a notch gets 0. In full screen, a notched
 * window also gets a notch placeholder after the base setup.
 */
package notch;

import android.app.Activity;
import android.view.Window;

import com.google.common.collect.NotchScreen;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;
import ui.statusbar.SystemPropertyReader;

/**
 * Xiaomi (MIUI) notch before Android 9: the system property "ro.miui.notch" is "1" on notched
 * devices, and the system's "notch_height" dimension gives the height.
 */
public class MiuiNotch extends NotchScreen {

    public MiuiNotch() {
        super(2);
    }

    @Override
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) return 0;
        // getIdentifier returns 0 when no such resource exists, which is why the result is checked
        // against zero.
        int resourceId = window.getContext().getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            return window.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    @Override
    public boolean hasNotch(Window window) {
        if (null == window) return false;
        return "1".equals(SystemPropertyReader.getInstance().getProperty("ro.miui.notch"));
    }

    @Override
    public void setFullScreen(Activity activity, NotchCallback callback) {
        super.setFullScreen(activity, callback);
        // Calls hasNotch on the activity's window, so a window without a notch gets no
        // placeholder.
        if (hasNotch(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
