package app.notification;

import com.garrivio.novelenders.utils.AppContext;

/** Density-independent pixels to device pixels, rounded to the nearest pixel. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        float density = AppContext.get().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
