/*
 * Holds one shared helper for status bar and notch handling. initImplementation picks a
 * NotchScreen once per helper from the SDK level, the Intrinsics hasNotch check, and vendor system
 * properties or manufacturer names. OrientationAttachListener calls it lazily and then uses the
 * result. setLightMode switches status bar icon contrast and records the choice in two flags,
 * while showSystemBars restores the bars after full screen.
 */
package app.statusbar;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.common.collect.NotchScreen;

import notch.DisplayCutoutApi28;
import notch.DisplayCutoutApi28Alt;
import notch.HuaweiNotch;
import notch.MiuiNotch;
import notch.NoNotch;
import notch.OppoNotch;
import notch.SamsungNotch;
import notch.VivoNotch;

import notchcallback.NotchCallback;
import ui.statusbar.Intrinsics;
import ui.statusbar.StatusBarUtils;
import ui.statusbar.SystemPropertyReader;

import com.garrivio.novelenders.utils.AppContext;

public class StatusBarHelper {

    //save instance
    public static StatusBarHelper instance;
    /**
     * setLightMode sets this to its argument and darkStatusFlag to the opposite; both start false.
     */
    public boolean lightStatusFlag;
    public boolean darkStatusFlag;
    /** Set once the notch was looked for without a notch handling; hasNotch then stays as found. */
    public boolean notchChecked;
    public boolean hasNotch;

    /**
     * Read once, when the class loads.
     */
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;

    public static StatusBarHelper getInstance() {
        // Lazily creates the single instance. The inner check stops a thread that waited for the
        // lock from replacing an instance made meanwhile.
        if (instance == null) {
            synchronized (StatusBarHelper.class) {
                if (instance == null) {
                    instance = new StatusBarHelper();
                }
            }
        }
        return instance;
    }

    public NotchScreen implementation = null;

    public final void initImplementation() {
        // Returns at once if a choice exists, so the first call decides for the helper's lifetime.
        if (implementation != null) {
            return;
        }
        // Below API 26, no notch handling is used.
        if (sdkInt < 26) {
            implementation = new NoNotch();
        } else {
            if (Intrinsics.instance == null) {
                synchronized (Intrinsics.class) {
                    if (Intrinsics.instance == null) {
                        Intrinsics.instance = new Intrinsics(0);
                    }
                }
            }
            Intrinsics intrinsics = Intrinsics.instance;
            // On API 26 and 27 the checks run in order and the first match wins. They are the
            // Intrinsics notch check, then a non-empty system property for each of two vendor UIs,
            // then two case-insensitive manufacturer names, and otherwise NoNotch.
            if (sdkInt < 28) {
                if (intrinsics.hasNotch()) {
                    implementation = new HuaweiNotch();
                } else if (!TextUtils.isEmpty(SystemPropertyReader.getInstance().getProperty("ro.miui.ui.version.name"))) {
                    implementation = new MiuiNotch();
                } else if (!TextUtils.isEmpty(SystemPropertyReader.getInstance().getProperty("ro.vivo.os.name"))) {
                    implementation = new VivoNotch();
                } else if ("oppo".equalsIgnoreCase(Build.MANUFACTURER)) {
                    implementation = new OppoNotch();
                } else if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                    implementation = new SamsungNotch();
                } else {
                    implementation = new NoNotch();
                }
            } else {
                // android 9.0 and above
                if (intrinsics.hasNotch()) {
                    implementation = new DisplayCutoutApi28();
                } else {
                    implementation = new DisplayCutoutApi28Alt();
                }
            }
        }
    }

    /** Status bar height of the application's screen, in pixels. */
    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(AppContext.get());
    }

    /** Dark status bar icons over a light page ({@code light}), light icons otherwise. */
    public static void setLightMode(Window window, boolean light) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        StatusBarHelper helper = getInstance();
        helper.lightStatusFlag = light;
        helper.darkStatusFlag = !light;
    }

    /**
     * Shows the status and navigation bars again after a full-screen step, with the content still
     * laid out under the status bar, then tells the callback.
     */
    public static void showSystemBars(Window window, NotchCallback callback) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Replaces every visibility flag, so a light status bar set earlier by setLightMode is
        // cleared; call setLightMode afterwards to keep it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (callback != null) {
            // A null callback is skipped; otherwise it gets a new StatusBarParams.
            callback.apply(new notch.StatusBarParams());
        }
    }
}
