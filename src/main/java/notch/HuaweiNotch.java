/*
 * Adapts notch handling to a vendor runtime that exposes its own notch classes, reached only
 * through reflection so this class still loads where they are absent. hasNotch asks the vendor
 * utility whether the screen has a notch, and getNotchHeight and both layout methods gate on it.
 * Any reflection failure makes hasNotch false and getNotchHeight 0. layoutUnderStatusBar wraps the
 * window's layout params in the vendor params class and adds a flag to them. setFullScreen runs
 * that step, then on notched screens calls StatusBarUtils.enableImmersiveMode with false.
 */
package notch;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.google.common.collect.NotchScreen;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

public class HuaweiNotch extends NotchScreen {

    public HuaweiNotch() {
        super(2);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void layoutUnderStatusBar(Activity activity, NotchCallback callback) {
        super.layoutUnderStatusBar(activity, callback);
        //适配华为刘海屏
        if (hasNotch(activity.getWindow())) {
            Window window = activity.getWindow();
            // getWindow can return null, and then the flag step is skipped.
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Each reflective step can throw where the vendor classes are missing; the catches
                // below only log, so layout carries on without the flag.
                try {
                    Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
                    Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
                    Object layoutParamsExObj = con.newInstance(layoutParams);
                    Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
                    method.invoke(layoutParamsExObj, 0x00010000);
                } catch (ClassNotFoundException e) {
                    Log.e("test", "hw add notch screen flag api error");
                } catch (NoSuchMethodException e) {
                    Log.e("test", "hw add notch screen flag api error");
                } catch (IllegalAccessException e) {
                    Log.e("test", "hw add notch screen flag api error");
                } catch (InstantiationException e) {
                    Log.e("test", "hw add notch screen flag api error");
                } catch (InvocationTargetException e) {
                    Log.e("test", "hw add notch screen flag api error");
                } catch (Exception e) {
                    Log.e("test", "other Exception");
                }
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        // The check comes first, so devices reporting no notch return 0 without the size lookup.
        if (!hasNotch(window)) return 0;

        // Every catch returns index 1 of this default, so any failure in the lookup yields height
        // 0.
        int[] ret = new int[]{0, 0};

        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class<?> HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // Index 1 of the returned array is taken as the height; for example, a result of {a,
            // 80} gives 80.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            return ret[1];
        } catch (NoSuchMethodException e) {
            return ret[1];
        } catch (Exception e) {
            return ret[1];
        } catch (Throwable e) {
            return ret[1];
        }

        return ret[1];
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        // This stays false if any reflective step fails, so devices without the vendor utility
        // count as having no notch.
        boolean ret = false;
        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class<?> HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // If invoke returns null, unboxing throws inside the try and is caught, leaving false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);

        } catch (ClassNotFoundException e) {
            Log.d("ILLllIiili", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d("ILLllIiili", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.d("ILLllIiili", "hasNotchInScreen Exception");
        } catch (Throwable e) {
        }
        return ret;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setFullScreen(Activity activity, NotchCallback NotchCallback) {
        // Delegates to this class's layoutUnderStatusBar rather than the base setFullScreen, so the
        // vendor flag is set before immersive mode changes.
        layoutUnderStatusBar(activity, NotchCallback);
        // Windows without a notch get only the layout step.
        if (hasNotch(activity.getWindow())) {
            StatusBarUtils.enableImmersiveMode(activity.getWindow(), false);
        }
    }

}
