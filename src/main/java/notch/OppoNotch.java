package notch;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.google.common.collect.ii1L1l1l111_2;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

/**
 * Every detection below asks a system feature flag only whether a notch exists, so its size falls
 * back to the status bar height.
 */
public class OppoNotch extends ii1L1l1l111_2 {

    public OppoNotch() {
        super(2);
    }

    @Override
    public void IILlLlLL(Activity activity, NotchCallback callback) {
        super.IILlLlLL(activity, callback);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void ILIilLLlIi1L(Activity activity, NotchCallback callback) {
        // Calls the base iII1lliI1LL1 rather than this class's override, so the placeholder is
        // added once here, not twice.
        super.iII1lliI1LL1(activity,callback);
        if (Ii1ilIIl1ll(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void ILLllIiili(Activity activity, NotchCallback callback) {
        super.iII1lliI1LL1(activity,callback);
        if (Ii1ilIIl1ll(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }

        if (Ii1ilIIl1ll(activity.getWindow())) {
            StatusBarUtils.removeNotchViews(activity.getWindow());
        }
    }

    /**
     * 有刘海时返回状态栏的高度，否则返回0
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int ILllilIL(Window window) {
        // A window without a notch reports 0 rather than the status bar height.
        if (!Ii1ilIIl1ll(window)) return 0;

        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    /**
     * oppo平台通过系统特性判断是否有刘海
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean Ii1ilIIl1ll(Window window) {
        // A null window counts as having no notch, so the height query returns 0 for it.
        if (null == window) return false;
        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void iII1lliI1LL1(Activity activity, NotchCallback NotchCallback) {
        super.iII1lliI1LL1(activity,NotchCallback);
        if (Ii1ilIIl1ll(activity.getWindow())) {
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
