// Stand-in for Glide's ImageViewTarget (relocated by the app to package "target"): shows the
// placeholder, then the loaded Drawable or Bitmap in an ImageView, through the transition if one
// is given (e.g. transition.CrossFadeTransition).
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import transition.Transition2;

@SuppressWarnings("unchecked")
public class ImageViewTarget extends ViewTarget<ImageView> implements Transition2.ViewAdapter {

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition2 transition) {
        if (transition != null && transition.transition(resource, this)) {
            return;
        }
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}
