package app.bindingadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks the read-end header as hidden once its slide-up animation has ended.
 */
public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final AtomicBoolean hidden;

    public HideAnimatorListener(AtomicBoolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hidden.set(true);
    }
}
