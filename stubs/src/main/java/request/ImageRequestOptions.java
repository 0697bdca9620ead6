// Stand-in for Glide's RequestOptions (relocated by the app's shrinker to package "request"): the
// options of one image request, applied to a request builder.
package request;

import com.bumptech.glide.request.BaseRequestOptions;

import load.Transformation;

public class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {

    /** Applies the transformations in order, as transform(...) does. */
    public ImageRequestOptions transforms(Transformation... transformations) {
        return transform(transformations);
    }

    /** One transformation; whether it is required makes no difference to this stand-in. */
    public ImageRequestOptions transform(Transformation transformation, boolean isRequired) {
        return transform(transformation);
    }
}
