/*
 * Handles notches on Android P and later through the platform DisplayCutout, read from the decor
 * view's root window insets. hasNotch and getNotchHeight share that lookup and report false or 0
 * until insets exist. Both layoutUnderStatusBar and setFullScreen let content extend into the
 * short-edge cutout. On notched windows, setFullScreen then also asks StatusBarUtils to add a
 * notch placeholder to the window.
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
import ui.statusbar.StatusBarUtils;

public class DisplayCutoutApi28Alt extends NotchScreen {

    public DisplayCutoutApi28Alt() {
        super(2);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void layoutUnderStatusBar(Activity activity, NotchCallback callback) {
        super.layoutUnderStatusBar(activity, callback);
        //设置使内容区域延伸到刘海区域的全屏显示
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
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

        // Only the top safe inset counts, so a cutout on a side or the bottom edge does not add to
        // the height.
        return cutout.getSafeInsetTop();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        WindowInsets display = window.getDecorView().getRootWindowInsets();
        if (display == null) return false;

        DisplayCutout cutout = display.getDisplayCutout();

        // This uses the same checks as getNotchHeight, so no insets or no cutout means false here
        // and 0 there.
        return cutout != null && cutout.getBoundingRects() != null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void setFullScreen(Activity activity, NotchCallback NotchCallback) {
        super.setFullScreen(activity, NotchCallback);
        // Windows without a cutout keep the base full-screen settings and get no placeholder.
        if (!hasNotch(activity.getWindow())) return;

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(layoutParams);

        //自动给状态栏添加占位
        StatusBarUtils.addNotchPlaceholder(activity.getWindow());
    }
}
