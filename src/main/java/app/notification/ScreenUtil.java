package app.notification;

import com.garrivio.novelenders.utils.AppContext;

/** Size of the screen the app shows on. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth() {
        return AppContext.get().getResources().getDisplayMetrics().widthPixels;
    }
}
