package notch;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;

import com.google.common.collect.ii1L1l1l111_2;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

/**
 * Samsung notch before Android 9: the system resource "config_mainBuiltInDisplayCutout" describes
 * the cutout and is empty without one; the status bar height stands in for its size.
 */
public class SamsungNotch extends ii1L1l1l111_2 {

    public SamsungNotch() {
        super(2);
    }

    @Override
    public int ILllilIL(Window window) {
        if (!Ii1ilIIl1ll(window)) return 0;
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    @Override
    public boolean Ii1ilIIl1ll(Window window) {
        if (null == window) return false;
        try {
            int resourceId = window.getContext().getResources().getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            return resourceId > 0 && !TextUtils.isEmpty(window.getContext().getResources().getString(resourceId));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void iII1lliI1LL1(Activity activity, NotchCallback callback) {
        super.iII1lliI1LL1(activity, callback);
        if (Ii1ilIIl1ll(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
