// Stand-in for Glide's BaseRequestOptions (com.bumptech.glide.request): the options a request
// carries (placeholder, error image, priority, target size, timeout).
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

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
        return (T) this;
    }
}
