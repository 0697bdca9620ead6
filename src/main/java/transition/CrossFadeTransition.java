/*
 * Animates an ImageView from its current drawable to a newly loaded one and reports true. The
 * adapter must be an ImageViewTarget whose view is an ImageView, or the casts throw. Old and new
 * drawables become the two layers of a TransitionDrawable, the fade starts for the stored
 * duration, and that drawable replaces the view's content.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import target.ImageViewTarget;
import target.ViewTarget;

public class CrossFadeTransition implements Transition2 {
    public final int duration;
    public final boolean isCrossFadeEnabled;

    public CrossFadeTransition(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        Drawable _current = (Drawable) current;
        ViewTarget _adapter = (ImageViewTarget) adapter;
        Drawable previous = ((ImageView) _adapter.view).getDrawable();
        // An empty view fades in from a transparent layer, so the TransitionDrawable always gets
        // two layers.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{previous, _current});
        // With cross-fade off, the first layer stays opaque while the second fades in over it.
        drawable.setCrossFadeEnabled(isCrossFadeEnabled);
        drawable.startTransition(duration);
        ((ImageView) _adapter.view).setImageDrawable(drawable);
        return true;
    }
}
