package image;

import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.List;

import transform.RoundedCornersTransform;

/** Options of an image request, with the transformations to apply to the loaded image. */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
    public final List<RoundedCornersTransform> transformations = new ArrayList<>();

    public ImageOptions transform(RoundedCornersTransform transformation) {
        transformations.add(transformation);
        return this;
    }
}
