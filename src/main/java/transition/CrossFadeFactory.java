/*
 * Picks the Drawable transition for an image load: memory-cache hits get the shared no-op
 * transition and appear without animation, and every other source gets a cross-fade.
 */
package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;

    private final boolean crossFadeEnabled;

    public CrossFadeTransition transition;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition2<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return (Transition2<Drawable>) NoTransition.NO_TRANSITION;
        }
        // Built on the first load that is not from memory cache and reused afterwards; its
        // duration and flag come from this factory's final fields, so reuse never changes its
        // settings.
        if (transition == null) {
            transition = new CrossFadeTransition(duration, crossFadeEnabled);
        }
        return transition;
    }
}
