// Stand-in for Glide's BaseRequestOptions (com.bumptech.glide.request): the options a request
// carries (placeholder, error image, priority, target size, timeout, transformations).
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import load.Transformation;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    public Drawable placeholderDrawable;
    public int placeholderId;
    public Drawable errorDrawable;
    public int errorId;
    public Priority priority = Priority.NORMAL;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public int timeoutMs;
    public final List<Transformation> transformations = new ArrayList<>();

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return (T) this;
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return (T) this;
    }

    public T error(Drawable drawable) {
        errorDrawable = drawable;
        errorId = 0;
        return (T) this;
    }

    public T error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return (T) this;
    }

    public T priority(Priority priority) {
        this.priority = priority;
        return (T) this;
    }

    /** Size in pixels the loaded image is scaled to. */
    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    public T timeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return (T) this;
    }

    /** The transformations, applied in order to the loaded image; they replace earlier ones. */
    public T transform(Transformation... transformations) {
        this.transformations.clear();
        this.transformations.addAll(Arrays.asList(transformations));
        return (T) this;
    }

    /** Crops the image to fill its target, keeping the centre (replaces earlier transformations). */
    public T centerCrop() {
        return transform(new imagetransform.CenterCropTransform());
    }

    /** Takes over every option the other set has given a value. */
    public T apply(BaseRequestOptions<?> other) {
        if (other.placeholderDrawable != null || other.placeholderId != 0) {
            placeholderDrawable = other.placeholderDrawable;
            placeholderId = other.placeholderId;
        }
        if (other.errorDrawable != null || other.errorId != 0) {
            errorDrawable = other.errorDrawable;
            errorId = other.errorId;
        }
        if (other.priority != Priority.NORMAL) {
            priority = other.priority;
        }
        if (other.overrideWidth > 0 && other.overrideHeight > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.timeoutMs != 0) {
            timeoutMs = other.timeoutMs;
        }
        if (!other.transformations.isEmpty()) {
            transformations.clear();
            transformations.addAll(other.transformations);
        }
        return (T) this;
    }
}
