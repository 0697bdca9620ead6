package notch;

import android.app.Activity;
import android.view.Window;

import com.google.common.collect.ii1L1l1l111_2;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;
import ui.statusbar.SystemPropertyReader;

/**
 * Xiaomi (MIUI) notch before Android 9: the system property "ro.miui.notch" is "1" on notched
 * devices, and the system's "notch_height" dimension gives the height.
 */
public class MiuiNotch extends ii1L1l1l111_2 {

    public MiuiNotch() {
        super(2);
    }

    @Override
    public int ILllilIL(Window window) {
        if (!Ii1ilIIl1ll(window)) return 0;
        int resourceId = window.getContext().getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            return window.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    @Override
    public boolean Ii1ilIIl1ll(Window window) {
        if (null == window) return false;
        return "1".equals(SystemPropertyReader.getInstance().getProperty("ro.miui.notch"));
    }

    @Override
    public void iII1lliI1LL1(Activity activity, NotchCallback callback) {
        super.iII1lliI1LL1(activity, callback);
        if (Ii1ilIIl1ll(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
