package app.bindingadapter;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Slides the header away while the page scrolls down and back while it scrolls up. An animation
 * starts only when the header is in the other state and no animation of it is running.
 */
public class HideOnScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final View header;
    public final AtomicBoolean hidden;
    public final ObjectAnimator showAnimator;
    public final ObjectAnimator hideAnimator;

    public HideOnScrollListener(View header, AtomicBoolean hidden, ObjectAnimator showAnimator,
            ObjectAnimator hideAnimator) {
        this.header = header;
        this.hidden = hidden;
        this.showAnimator = showAnimator;
        this.hideAnimator = hideAnimator;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (showAnimator.isRunning() || hideAnimator.isRunning()) {
            return;
        }
        if (scrollY > oldScrollY && !hidden.get()) {
            hideAnimator.start();
        } else if (scrollY < oldScrollY && hidden.get()) {
            showAnimator.start();
        }
    }
}
