package common;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the screen brightness of one activity's window, on the system's 0 to 255 scale.
 */
public final class BrightnessHelper {
    private BrightnessHelper() {
    }

    /** The top of the scale that setBrightness takes. */
    public static int getMaxBrightness() {
        return 255;
    }

    /** A null activity (a page no longer attached) is ignored. */
    public static void setBrightness(Activity activity, int brightness) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        window.setAttributes(params);
    }
}
