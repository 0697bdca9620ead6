/*
 * Handles notches on Android P and later through the platform DisplayCutout, read from the decor
 * view's root window insets. hasNotch and getNotchHeight share that lookup, so both report no
 * notch (false and 0) until insets exist. layoutUnderStatusBar runs the base layout, then lets
 * content extend into the short-edge cutout. setFullScreen runs the base full-screen setup, then
 * sets notched windows so they do not use the cutout area.
 */
package notch;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.google.common.collect.NotchScreen;

import notchcallback.NotchCallback;

/**
 * 适合使用DisplayCutout API的刘海屏
 */
public class DisplayCutoutApi28 extends NotchScreen {

    public DisplayCutoutApi28() {
        super(2);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void layoutUnderStatusBar(Activity activity, NotchCallback callback) {
        super.layoutUnderStatusBar(activity, callback);
        //设置使内容区域延伸到刘海区域的全屏显示
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // SHORT_EDGES lets content extend into the cutout; setFullScreen below switches notched
        // windows to NEVER instead.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // The edited params take effect only once they are written back with setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {
        WindowInsets display = window.getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached, so earlier calls report 0 instead
        // of failing.
        if (display == null) return 0;

        DisplayCutout cutout = display.getDisplayCutout();
        if (cutout == null || cutout.getBoundingRects() == null) {
            return 0;
        }

        // Only the top safe inset counts, so the height reflects a cutout on the top edge, not one
        // on a side or the bottom.
        return cutout.getSafeInsetTop();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        WindowInsets display = window.getDecorView().getRootWindowInsets();
        if (display == null) return false;

        DisplayCutout cutout = display.getDisplayCutout();

        // This uses the same checks as getNotchHeight, so the two agree: no insets or no cutout
        // means false here and 0 there.
        return cutout != null && cutout.getBoundingRects() != null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void setFullScreen(Activity activity, NotchCallback NotchCallback) {
        super.setFullScreen(activity, NotchCallback);
        // Windows without a cutout keep whatever cutout mode the base call left.
        if (!hasNotch(activity.getWindow())) return;

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        activity.getWindow().setAttributes(layoutParams);
    }
}
