// Stand-in for Glide's custom target (relocated by the app to package "target"): receives the
// steps of one image request. The callbacks do nothing unless a subclass overrides them.
package target;

import android.graphics.drawable.Drawable;

import transition.Transition2;

public abstract class ImageTarget {

    /** The request starts; the placeholder (may be null) stands in meanwhile. */
    public void onLoadStarted(Drawable placeholder) {
    }

    /** The image could not be loaded; the error image (or the placeholder, may be null) is given. */
    public void onLoadFailed(Drawable errorDrawable) {
    }

    /** The image is ready: a Drawable or a Bitmap, with the transition to show it by (may be null). */
    public abstract void onResourceReady(Object resource, Transition2 transition);

    /** The request was cleared; the target must drop the image it holds. */
    public void onLoadCleared(Drawable placeholder) {
    }
}
