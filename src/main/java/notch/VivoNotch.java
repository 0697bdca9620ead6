/*
 * Handles a vendor notch detected by reflectively querying a platform feature class, with the
 * notch height taken to be the status-bar height. hasNotch is the single detection point, and the
 * full-screen and height methods gate on it. Each hasNotch call repeats the reflective lookup and
 * stores the loaded class in featureClass. The full-screen methods run the base setFullScreen and
 * add a notch placeholder through StatusBarUtils, and the without-placeholder variant then calls
 * removeNotchViews. layoutUnderStatusBar adds nothing to the base.
 */
package notch;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.google.common.collect.NotchScreen;

import java.lang.reflect.Method;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

public class VivoNotch extends NotchScreen {
    /**
     * Set by hasNotch on each successful lookup; stays null until one succeeds.
     */
    public Class featureClass;

    public VivoNotch() {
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
        // added only once here.
        super.setFullScreen(activity, callback);
        if (hasNotch(activity.getWindow())) {
            //状态栏虚拟占位view，只处理是否有刘海的
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setFullScreenWithoutPlaceholder(Activity activity, NotchCallback callback) {
        super.setFullScreen(activity, callback);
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
        // With no notch the height is 0; otherwise the full status-bar height is reported, not a
        // measured cutout size.
        if (!hasNotch(window)) return 0;

        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    /**
     * 判断是否有刘海
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        if (null == window) return false;

        // This stays false on any failure, including a missing class or method, so such devices
        // count as having no notch.
        boolean ret = false;
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            // featureClass is assigned before getMethod runs, so it can hold the loaded class even
            // when the later steps fail and ret stays false.
            featureClass = classLoader.loadClass("android.util.FtFeature");
            Method mthd = featureClass.getMethod("isFeatureSupport", int.class);
            // The feature code is passed unchanged; if invoke returns null, unboxing throws, is
            // caught, and leaves false.
            ret = (boolean) mthd.invoke(featureClass, 0x00000020);
        } catch (Throwable e) {
        }
        return ret;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setFullScreen(Activity activity, NotchCallback NotchCallback) {
        super.setFullScreen(activity, NotchCallback);
        // Windows without a notch get only the base full-screen setup.
        if (hasNotch(activity.getWindow())) {
            //状态栏虚拟占位view，只处理是否有刘海的
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
