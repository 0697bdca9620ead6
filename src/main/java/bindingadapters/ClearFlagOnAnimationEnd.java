/*
 * Animator listener that sets the shared AtomicBoolean it holds back to false when the animation
 * ends, so other code holding that flag can see it has finished.
 */
package bindingadapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class ClearFlagOnAnimationEnd extends AnimatorListenerAdapter {
    public final AtomicBoolean flag;

    public ClearFlagOnAnimationEnd(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.flag.set(false);
    }
}
