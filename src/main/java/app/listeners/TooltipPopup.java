package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * A tooltip shown in a popup next to its host view. The popup's content has two arrow views, one
 * on each side; ScrollChangeHandler keeps the one facing the host visible while scrolling moves the
 * popup, and ClickHandler closes the tooltip when it is tapped.
 */
public class TooltipPopup {
    public final WeakReference<View> hostRef;
    public PopupWindow popup;
    public AnchorViews anchorViews;

    public TooltipPopup(View host) {
        this.hostRef = new WeakReference<>(host);
    }

    /** Closes the tooltip. */
    public void execute() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /** The arrow shown while the popup sits below the host (first) and above it (second). */
    public static final class AnchorViews {
        public final View first;
        public final View second;

        public AnchorViews(View first, View second) {
            this.first = first;
            this.second = second;
        }
    }
}
