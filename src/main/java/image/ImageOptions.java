package image;

import com.bumptech.glide.request.BaseRequestOptions;

/** Options of one image request (placeholder, transformations ...), applied to a request builder. */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
}
