package app.popup;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * One popup slot of a screen: its tag, its priority (a lower number shows first), whether it may
 * show at all, and the dialog put into it.
 */
public final class PopupTask {
    public final String tag;
    public final int priority;
    public final boolean enabled;
    /** The dialog waiting in, or shown from, this slot. */
    public DialogFragment fragment;
    /** Set once the dialog of this slot has been shown. */
    public boolean shown;

    PopupTask(String tag, int priority, boolean enabled) {
        this.tag = tag;
        this.priority = priority;
        this.enabled = enabled;
    }

    /** The window of this slot's dialog, or null while it has none. */
    public Dialog getDialog() {
        return fragment == null ? null : fragment.getDialog();
    }

    public static final class Builder {
        public String tag;
        public int priority;
        public boolean enabled;

        public PopupTask build() {
            return new PopupTask(tag, priority, enabled);
        }
    }
}
