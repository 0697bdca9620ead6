// Stand-in for Glide's RequestOptions.circleCropTransform() (relocated by the app's shrinker to
// package "imageoptions"): options that crop the image to a circle.
package imageoptions;

import image.ImageOptions;
import imagetransform.CircleCropTransform;

public final class CircleCropOptions {
    private CircleCropOptions() {
    }

    public static ImageOptions create() {
        return new ImageOptions().transform(new CircleCropTransform());
    }

    /** Same as {@link #create()}. */
    public static ImageOptions getInstance() {
        return create();
    }
}
