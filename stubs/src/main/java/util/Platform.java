// Stand-in for ExoPlayer's Util.SDK_INT (relocated; not on the build's class path): the device's
// API level.
package util;

import android.os.Build;

public final class Platform {
    private Platform() {
    }

    public static final int apiLevel = Build.VERSION.SDK_INT;
}
