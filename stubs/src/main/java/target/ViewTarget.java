// Stand-in for Glide's ViewTarget (relocated by the app to package "target"): a target that shows
// the request's images in a view.
package target;

import android.view.View;

public abstract class ViewTarget<V extends View> extends ImageTarget {
    public final V view;

    public ViewTarget(V view) {
        this.view = view;
    }
}
