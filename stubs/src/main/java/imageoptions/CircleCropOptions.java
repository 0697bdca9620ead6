// Stand-in for Glide's RequestOptions.circleCropTransform() (relocated by the app's shrinker to
// package "imageoptions"): options that crop the image to a circle.
package imageoptions;

import imagerequest.ImageRequestOptions;
import imagetransform.CircleCropTransform;

public final class CircleCropOptions {
    private CircleCropOptions() {
    }

    public static ImageRequestOptions create() {
        return new ImageRequestOptions().transform(new CircleCropTransform());
    }

    /** Same as {@link #create()}. */
    public static ImageRequestOptions getInstance() {
        return create();
    }
}
