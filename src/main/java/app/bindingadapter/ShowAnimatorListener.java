package app.bindingadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks the read-end header as shown once its slide-down animation has ended.
 */
public class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final AtomicBoolean hidden;

    public ShowAnimatorListener(AtomicBoolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hidden.set(false);
    }
}
