package com.google.common.collect;

import android.app.Activity;
import android.view.Window;

import notchcallback.NotchCallback;
import ui.statusbar.StatusBarUtils;

/**
 * The app's own notch-screen handling (placed in this package by the app): one subclass per kind of
 * device (notch package), chosen by {@link app.statusbar.StatusBarHelper#initImplementation()}. A
 * subclass tells whether the window has a notch and how high it is; the steps below lay the content
 * out under the status bar, and subclasses add their notch handling around them.
 */
public abstract class NotchScreen {
    /** Kind of handling, given by the subclass. */
    public final int mode;

    protected NotchScreen(int mode) {
        this.mode = mode;
    }

    /** Notch height in pixels, 0 without a notch. */
    public abstract int getNotchHeight(Window window);

    /** Whether the window's screen has a notch. */
    public abstract boolean hasNotch(Window window);

    /** Lets the content draw under a transparent status bar. */
    public void layoutUnderStatusBar(Activity activity, NotchCallback callback) {
        StatusBarUtils.setImmersive(activity.getWindow(), callback);
    }

    /** Full-screen step; here the same layout as {@link #layoutUnderStatusBar}, subclasses then treat the notch. */
    public void setFullScreen(Activity activity, NotchCallback callback) {
        layoutUnderStatusBar(activity, callback);
    }

    /** Full-screen step with a placeholder over the notch, where a subclass adds one. */
    public void setFullScreenWithPlaceholder(Activity activity, NotchCallback callback) {
        setFullScreen(activity, callback);
    }

    /** Full-screen step without a placeholder, where a subclass removes it again. */
    public void setFullScreenWithoutPlaceholder(Activity activity, NotchCallback callback) {
        setFullScreen(activity, callback);
    }
}
