/*
 * Treats a window as notched when the platform string "config_mainBuiltInDisplayCutout" exists and
 * is non-empty. The height is always the status bar height. A null window, no notch, or a failed
 * lookup gives false, or 0 for the height. After the base full-screen setup, a notched window also
 * gets a notch placeholder.
 */
package notch;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;

import com.google.common.collect.NotchScreen;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

/**
 * Samsung notch before Android 9: the system resource "config_mainBuiltInDisplayCutout" describes
 * the cutout and is empty without one; the status bar height stands in for its size.
 */
public class SamsungNotch extends NotchScreen {

    public SamsungNotch() {
        super(2);
    }

    @Override
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) return 0;
        // The status bar height stands in for the cutout's size.
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    @Override
    public boolean hasNotch(Window window) {
        if (null == window) return false;
        try {
            int resourceId = window.getContext().getResources().getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            // A resource id of 0 means the string does not exist, and an empty string means there
            // is no cutout.
            return resourceId > 0 && !TextUtils.isEmpty(window.getContext().getResources().getString(resourceId));
        } catch (Exception e) {
            // Any failure in the resource lookup is treated as having no notch.
            return false;
        }
    }

    @Override
    public void setFullScreen(Activity activity, NotchCallback callback) {
        super.setFullScreen(activity, callback);
        if (hasNotch(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
