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
public abstract class ii1L1l1l111_2 {
    /** Kind of handling, given by the subclass. */
    public final int mode;

    protected ii1L1l1l111_2(int mode) {
        this.mode = mode;
    }

    /** Notch height in pixels, 0 without a notch. */
    public abstract int ILllilIL(Window window);

    /** Whether the window's screen has a notch. */
    public abstract boolean Ii1ilIIl1ll(Window window);

    /** Lets the content draw under a transparent status bar. */
    public void IILlLlLL(Activity activity, NotchCallback callback) {
        StatusBarUtils.setImmersive(activity.getWindow(), callback);
    }

    /** Full-screen step; here the same layout as {@link #IILlLlLL}, subclasses then treat the notch. */
    public void iII1lliI1LL1(Activity activity, NotchCallback callback) {
        IILlLlLL(activity, callback);
    }

    /** Full-screen step with a placeholder over the notch, where a subclass adds one. */
    public void ILIilLLlIi1L(Activity activity, NotchCallback callback) {
        iII1lliI1LL1(activity, callback);
    }

    /** Full-screen step without a placeholder, where a subclass removes it again. */
    public void ILLllIiili(Activity activity, NotchCallback callback) {
        iII1lliI1LL1(activity, callback);
    }
}
