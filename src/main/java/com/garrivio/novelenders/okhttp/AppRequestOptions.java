/*
 * Image request options for the app, built by chaining calls. Every method here except
 * disableAnimation passes its arguments to a superclass method, casts the result and returns it,
 * so all option state lives in ImageRequestOptions. applyGenericOptions is the only method whose
 * declared return type is the subclass. Most methods carry @CheckResult, which marks the returned
 * options as a value the caller is expected to keep and chain.
 */
package com.garrivio.novelenders.okhttp;

import imagetransform.ResourceTransformation;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import imageload.DiskCacheStrategy;
import imageload.OptionKey;

import imagepriority.RequestPriority;

import com.bumptech.glide.request.BaseRequestOptions;

import load.Transformation;

import request.ImageRequestOptions;

/**
 * Each override calls the superclass and casts its result to AppRequestOptions, so a superclass
 * method that returns another type fails here with ClassCastException. The declared return type
 * stays ImageRequestOptions, so callers do not see the subclass type.
 */
public final class AppRequestOptions extends ImageRequestOptions {
    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions lockOptions() {
        return (AppRequestOptions) super.lockOptions();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @SafeVarargs
    @NonNull
    @Override
    public final ImageRequestOptions transform(@NonNull Transformation... transforms) {
        return (AppRequestOptions) super.transform(transforms);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setUseCache(boolean override) {
        return (AppRequestOptions) super.setUseCache(override);
    }

    @CheckResult
    @Deprecated
    @SafeVarargs
    @NonNull
    @Override
    public final ImageRequestOptions transforms(@NonNull Transformation... transforms) {
        return (AppRequestOptions) super.transforms(transforms);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions dontTransition() {
        return (AppRequestOptions) super.dontTransition();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @Override
    public ImageRequestOptions cloneOptions() {
        return (AppRequestOptions) super.cloneOptions();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setFadeEnabled(boolean fadeEnabled) {
        return (AppRequestOptions) super.setFadeEnabled(fadeEnabled);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setResourceClass(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.setResourceClass(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions error(@DrawableRes int resId) {
        return (AppRequestOptions) super.error(resId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    /**
     * Routes Object.clone through super.cloneOptions instead of Object's own cloning. As a result
     * this body cannot itself throw CloneNotSupportedException, and it yields the same kind of
     * result as cloneOptions().
     */
    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.cloneOptions();
    }


    @NonNull
    @Override
    public ImageRequestOptions fitCenterOptions() {
        return (AppRequestOptions) super.fitCenterOptions();
    }


    /**
     * The one method that bypasses the superclass. It sets the inherited isLocked flag to true and
     * returns this same instance, with no cast and no new object.
     */
    @NonNull
    @Override
    public ImageRequestOptions disableAnimation() {
        isLocked = true;
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setCompressFormat(@NonNull ResourceTransformation compressFormat) {
        return (AppRequestOptions) super.setCompressFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setOption(@NonNull OptionKey option, @NonNull Object value) {
        return (AppRequestOptions) super.setOption(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions timeout(@IntRange(from = 0) int value) {
        return (AppRequestOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions applyPreset() {
        return (AppRequestOptions) super.applyPreset();
    }

    /**
     * Width and height are forwarded exactly as given, and no range check happens in this class.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.setDiskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setPriority(@NonNull RequestPriority priority) {
        return (AppRequestOptions) super.setPriority(priority);
    }

    /**
     * Override of the superclass merge of another options object. Its result is still declared as
     * ImageRequestOptions.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * This is not an override. It makes the same super.apply call as apply but declares
     * AppRequestOptions as its return type, so a call site can keep the subclass type without its
     * own cast.
     */
    @CheckResult
    @NonNull
    public AppRequestOptions applyGenericOptions(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * Does not go through this class's varargs transform. It calls the inherited two-argument
     * transform with true as the second argument, then casts the result.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions setSingleTransform(@NonNull Transformation transformation) {
        return (AppRequestOptions) transform(transformation, true);
    }
}
