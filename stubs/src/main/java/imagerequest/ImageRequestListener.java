// Stand-in for Glide's RequestListener (relocated by the app's shrinker to package
// "imagerequest"): told how an image request ended, before its target is. Returning true means the
// listener has dealt with it and the target is not told.
package imagerequest;

import com.bumptech.glide.load.DataSource;

import imageload.ImageLoadException;
import target.ImageTarget;

public interface ImageRequestListener<R> {
    boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource);
}
