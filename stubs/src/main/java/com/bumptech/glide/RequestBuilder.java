// Stand-in for Glide's RequestBuilder (com.bumptech.glide): one image request. Unlike Glide it
// loads only what is on the device, at once: a Drawable, Bitmap, resource id, File, local path,
// or a file:, content: or android.resource: Uri. A remote url is not fetched; the request fails
// as without network, so the target keeps the placeholder (or shows the error image).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.InputStream;

import target.ImageTarget;
import target.ImageViewTarget;
import transition.Transition2;
import transition.TransitionFactory;

/**
 * Builds one image request and, when into is called, hands the result to the target at once on the
 * main thread. The target gets the placeholder first, then the listeners are told, then the target
 * gets the image, or the error drawable, which falls back to the placeholder. resolve turns the
 * model into a Bitmap or Drawable, and converts it to a Bitmap when a Bitmap result or any
 * transformation is asked for.
 */
public class RequestBuilder<R> extends BaseRequestOptions<RequestBuilder<R>> {
    public final RequestManager requestManager;
    public final Class<R> resourceClass;
    public Object model;
    public TransitionFactory<? super R> transitionFactory;
    /** Told how the request ended before the target is; null when none is set. */
    public java.util.List<imagerequest.ImageRequestListener<R>> requestListeners;

    public RequestBuilder(RequestManager requestManager, Class<R> resourceClass) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        if (requestManager.defaultRequestOptions != null) {
            apply(requestManager.defaultRequestOptions);
        }
    }

    public RequestBuilder<R> load(Object model) {
        this.model = model;
        return this;
    }

    /** The only listener of the request (replaces any added before); null clears them. */
    public RequestBuilder<R> listener(imagerequest.ImageRequestListener<R> listener) {
        requestListeners = null;
        return addListener(listener);
    }

    public RequestBuilder<R> addListener(imagerequest.ImageRequestListener<R> listener) {
        if (listener != null) {
            if (requestListeners == null) {
                requestListeners = new java.util.ArrayList<>();
            }
            requestListeners.add(listener);
        }
        return this;
    }

    /** How the loaded image is brought on screen. */
    public RequestBuilder<R> transition(TransitionFactory<? super R> factory) {
        this.transitionFactory = factory;
        return this;
    }

    public ImageViewTarget into(ImageView view) {
        return into(new ImageViewTarget(view));
    }

    public <T extends ImageTarget> T into(T target) {
        // Glide throws when into is called off the main thread; this stub posts the delivery to
        // the main thread instead and returns the target before anything is shown.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(target);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(target));
        }
        return target;
    }

    private void deliver(ImageTarget target) {
        Context context = requestManager.context;
        Drawable placeholder = placeholderId != 0 ? ContextCompat.getDrawable(context, placeholderId) : placeholderDrawable;
        target.onLoadStarted(placeholder);
        // The priority and timeoutMs options are never read here, so unlike in Glide they change
        // nothing.
        Object resource = resolve(context);
        if (resource == null) {
            boolean handled = false;
            if (requestListeners != null) {
                imageload.ImageLoadException e = new imageload.ImageLoadException("Failed to load resource: " + model);
                for (imagerequest.ImageRequestListener<R> listener : requestListeners) {
                    handled |= listener.onLoadFailed(e, model, target, true);
                }
            }
            if (!handled) {
                Drawable error = errorId != 0 ? ContextCompat.getDrawable(context, errorId) : errorDrawable;
                target.onLoadFailed(error != null ? error : placeholder);
            }
            return;
        }
        if (requestListeners != null) {
            boolean handled = false;
            for (imagerequest.ImageRequestListener<R> listener : requestListeners) {
                @SuppressWarnings("unchecked") R typed = (R) resource;
                // Unlike Glide, which reports where an image really came from, this stub always
                // reports DataSource.LOCAL and marks every result as the first resource.
                handled |= listener.onResourceReady(typed, model, target, DataSource.LOCAL, true);
            }
            if (handled) {
                return;
            }
        }
        Transition2 transition = transitionFactory == null ? null : transitionFactory.build(DataSource.LOCAL, true);
        target.onResourceReady(resource, transition);
    }

    /** The model as an instance of the resource class, or null when it cannot be had here. */
    private Object resolve(Context context) {
        Bitmap bitmap = null;
        Drawable drawable = null;
        try {
            if (model instanceof Bitmap) {
                bitmap = (Bitmap) model;
            } else if (model instanceof Drawable) {
                drawable = (Drawable) model;
            } else if (model instanceof Integer) {
                drawable = ContextCompat.getDrawable(context, (Integer) model);
            } else if (model instanceof File) {
                bitmap = BitmapFactory.decodeFile(((File) model).getPath());
            } else if (model instanceof Uri || model instanceof String) {
                bitmap = decodeUri(context, model instanceof Uri ? (Uri) model : Uri.parse((String) model));
            }
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null && drawable == null) {
            return null;
        }
        if (Bitmap.class.equals(resourceClass) || !transformations.isEmpty()) {
            if (bitmap == null) {
                bitmap = toBitmap(drawable);
            }
            if (overrideWidth > 0 && overrideHeight > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, overrideWidth, overrideHeight, true);
            }
            for (load.Transformation transformation : transformations) {
                bitmap = transformation.transform(bitmap);
            }
            if (Bitmap.class.equals(resourceClass)) {
                return bitmap;
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return drawable != null ? drawable : new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap decodeUri(Context context, Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath() == null ? null : BitmapFactory.decodeFile(uri.getPath());
        }
        if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        return null;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
