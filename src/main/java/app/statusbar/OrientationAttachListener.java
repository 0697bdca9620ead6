/*
 * When its view attaches to a window, makes the activity full screen through the shared
 * StatusBarHelper's NotchScreen handling, choosing the variant by orientation.
 */
package app.statusbar;

import android.app.Activity;
import android.content.res.Configuration;

public class OrientationAttachListener implements android.view.View.OnAttachStateChangeListener {

    public final Activity activity;
    public final StatusBarHelper helper;

    public OrientationAttachListener(final StatusBarHelper helper, final Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onViewAttachedToWindow(final android.view.View view) {
        final StatusBarHelper helper = this.helper;
        // Picks the notch handling on first attach if none is set yet.
        if (helper.implementation == null) {
            activity.getWindow();
            helper.initImplementation();
        }
        if (helper.implementation != null) {
            // Portrait uses the variant with a placeholder and any other orientation uses the one
            // without. Both get a null callback.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                helper.implementation.setFullScreenWithPlaceholder(activity, null);
            } else {
                helper.implementation.setFullScreenWithoutPlaceholder(activity, null);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(final android.view.View view) {
    }
}
