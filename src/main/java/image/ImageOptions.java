package image;

import com.bumptech.glide.request.BaseRequestOptions;

import imagetransform.CenterCropTransform;

/** Options of one image request (placeholder, transformations ...), applied to a request builder. */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
    /** Options that crop the image to fill its target, keeping the centre. */
    public static ImageOptions centerCropTransform() {
        return new ImageOptions().transform(new CenterCropTransform());
    }
}
