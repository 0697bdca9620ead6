// Stand-in for Glide's RequestManager (com.bumptech.glide): starts image requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import request.ImageRequestOptions;

public class RequestManager {
    public final Context context;
    public ImageRequestOptions defaultRequestOptions;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request whose result is of the given class (Drawable or Bitmap). */
    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        return new RequestBuilder<>(this, resourceClass);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    /** A drawable request for a url, path, Uri, File, resource id, Bitmap or Drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    public RequestBuilder<Drawable> load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder<Drawable> load(String path) {
        return asDrawable().load(path);
    }

    /** Options every request of this manager starts with (null: none). */
    public void setRequestOptions(ImageRequestOptions requestOptions) {
        this.defaultRequestOptions = requestOptions;
    }
}
