/*
 * Animator listener that clears the shared AtomicBoolean it was given once an animation ends, so
 * other holders of that flag can see the animation has finished.
 */
package bindingadapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class ResetFlagOnAnimationEnd extends AnimatorListenerAdapter {
    public final AtomicBoolean flag;

    public ResetFlagOnAnimationEnd(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        flag.set(false);
    }
}
