/*
 * Fallback strategy for screens without a notch. The layout calls defer to the base class, and
 * detection always reports no notch with a height of 0.
 */
package notch;

import android.app.Activity;
import android.view.Window;

import com.google.common.collect.NotchScreen;

import notchcallback.NotchCallback;

public class NoNotch extends NotchScreen {

    public NoNotch() {
        super(2);
    }

    @Override
    public void layoutUnderStatusBar(Activity activity, NotchCallback callback) {
        // Overrides that only call super keep the base behaviour unchanged.
        super.layoutUnderStatusBar(activity, callback);
    }

    @Override
    public void setFullScreen(Activity activity, NotchCallback NotchCallback) {
        super.setFullScreen(activity, NotchCallback);
    }


    /**
     * 没有刘海，高度为0
     */
    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }

    @Override
    public boolean hasNotch(Window window) {
        return false;
    }
}
