package notch;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.google.common.collect.ii1L1l1l111_2;

import java.lang.reflect.Method;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

public class VivoNotch extends ii1L1l1l111_2 {
    /**
     * Set by Ii1ilIIl1ll on each successful lookup; stays null until one succeeds.
     */
    public Class featureClass;

    public VivoNotch() {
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
        // added only once here.
        super.iII1lliI1LL1(activity, callback);
        if (Ii1ilIIl1ll(activity.getWindow())) {
            //状态栏虚拟占位view，只处理是否有刘海的
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void ILLllIiili(Activity activity, NotchCallback callback) {
        super.iII1lliI1LL1(activity, callback);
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
        // Detection only says whether a notch exists, so the full status bar height stands in for
        // its size.
        if (!Ii1ilIIl1ll(window)) return 0;

        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    /**
     * 判断是否有刘海
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean Ii1ilIIl1ll(Window window) {
        // A null window reports no notch instead of throwing.
        if (null == window) return false;

        boolean ret = false;
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            featureClass = classLoader.loadClass("android.util.FtFeature");
            Method mthd = featureClass.getMethod("isFeatureSupport", int.class);
            // Any Throwable, including a missing class or method, leaves ret false, so devices
            // without this feature query report no notch.
            ret = (boolean) mthd.invoke(featureClass, 0x00000020);
        } catch (Throwable e) {
        }
        return ret;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void iII1lliI1LL1(Activity activity, NotchCallback NotchCallback) {
        super.iII1lliI1LL1(activity, NotchCallback);
        if (Ii1ilIIl1ll(activity.getWindow())) {
            //状态栏虚拟占位view，只处理是否有刘海的
            StatusBarUtils.addNotchPlaceholder(activity.getWindow());
        }
    }
}
