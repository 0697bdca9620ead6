// Stand-in for Glide's RequestOptions (relocated by the app's shrinker to package "request"): the
// options of one image request, applied to a request builder. The settings the stand-in loader
// has no use for (it loads at once, without caches, animation pool or decode options) are kept
// here as given, so a copy (cloneOptions) carries them on.
package request;

import com.bumptech.glide.request.BaseRequestOptions;

import java.util.HashMap;
import java.util.Map;

import imageload.DiskCacheStrategy;
import imageload.OptionKey;
import imagepriority.RequestPriority;
import imagetransform.ResourceTransformation;
import load.Transformation;

public class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {
    /** Set by lockOptions/disableAnimation: the options are final and used as they are. */
    public boolean isLocked;
    public boolean useCache = true;
    public boolean fadeEnabled = true;
    public boolean animate = true;
    public Class<?> resourceClass;
    public ResourceTransformation compressFormat;
    public DiskCacheStrategy diskCacheStrategy;
    public RequestPriority signature;
    public Map<OptionKey, Object> options = new HashMap<>();

    /** Applies the transformations in order, as transform(...) does. */
    public ImageRequestOptions transforms(Transformation... transformations) {
        return transform(transformations);
    }

    /** One transformation; whether it is required makes no difference to this stand-in. */
    public ImageRequestOptions transform(Transformation transformation, boolean isRequired) {
        return transform(transformation);
    }

    /** The one transformation of the request (replaces earlier ones). */
    public ImageRequestOptions setSingleTransform(Transformation transformation) {
        return transform(transformation, true);
    }

    /** Drops every transformation: the image is shown as loaded. */
    public ImageRequestOptions dontTransition() {
        transformations.clear();
        return this;
    }

    /** The image is fitted whole into its target by the view, so no transformation applies. */
    public ImageRequestOptions fitCenterOptions() {
        return dontTransition();
    }

    /** Crops the image to fill its target, keeping the centre. */
    public ImageRequestOptions applyPreset() {
        return centerCrop();
    }

    public ImageRequestOptions dontAnimate() {
        animate = false;
        return this;
    }

    public ImageRequestOptions setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public ImageRequestOptions setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        return this;
    }

    public ImageRequestOptions setResourceClass(Class resourceClass) {
        this.resourceClass = resourceClass;
        return this;
    }

    public ImageRequestOptions setCompressFormat(ResourceTransformation compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public ImageRequestOptions setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    public ImageRequestOptions setPriority(RequestPriority signature) {
        this.signature = signature;
        return this;
    }

    public ImageRequestOptions setOption(OptionKey option, Object value) {
        options.put(option, value);
        return this;
    }

    public ImageRequestOptions lockOptions() {
        isLocked = true;
        return this;
    }

    public ImageRequestOptions disableAnimation() {
        isLocked = true;
        return this;
    }

    /** A copy of the same class that can be changed without changing these options; not locked. */
    public ImageRequestOptions cloneOptions() {
        ImageRequestOptions copy;
        try {
            copy = getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.apply(this);
        copy.useCache = useCache;
        copy.fadeEnabled = fadeEnabled;
        copy.animate = animate;
        copy.resourceClass = resourceClass;
        copy.compressFormat = compressFormat;
        copy.diskCacheStrategy = diskCacheStrategy;
        copy.signature = signature;
        copy.options = new HashMap<>(options);
        return copy;
    }
}
