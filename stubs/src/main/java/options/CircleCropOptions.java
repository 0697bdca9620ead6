// Stand-in for Glide's DrawableTransitionOptions.withCrossFade() (relocated by the app's shrinker to
// package "options"): the cross-fade a finished image load is shown with.
package options;

import android.graphics.drawable.Drawable;

import transition.CrossFadeFactory;
import transition.TransitionFactory;

public final class CircleCropOptions {
    private CircleCropOptions() {
    }

    /** A cross-fade of Glide's default length, 300 ms. */
    public static TransitionFactory<Drawable> create() {
        return new CrossFadeFactory(300, false);
    }
}
