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
import imageload.ResourceTransform;

import imagepriority.RequestPriority;

import imagerequest.ImageRequestOptions;
import imagerequest.TypedRequestBuilder;

/**
 * Each override calls the superclass and casts its result to AppRequestOptions, so a superclass
 * method that returns another type fails here with ClassCastException. The declared return type
 * stays TypedRequestBuilder, so callers do not see the subclass type.
 */
public final class AppRequestOptions extends ImageRequestOptions {
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder lockOptions() {
        return (AppRequestOptions) super.lockOptions();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder placeholderRes(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholderRes(resourceId);
    }

    @CheckResult
    @SafeVarargs
    @NonNull
    @Override
    public final TypedRequestBuilder applyTransforms(@NonNull ResourceTransform... transforms) {
        return (AppRequestOptions) super.applyTransforms(transforms);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setUseCache(boolean override) {
        return (AppRequestOptions) super.setUseCache(override);
    }

    @CheckResult
    @Deprecated
    @SafeVarargs
    @NonNull
    @Override
    public final TypedRequestBuilder applyTransformsLegacy(@NonNull ResourceTransform... transforms) {
        return (AppRequestOptions) super.applyTransformsLegacy(transforms);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder withPriority(@NonNull Priority priority) {
        return (AppRequestOptions) super.withPriority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder dontTransition() {
        return (AppRequestOptions) super.dontTransition();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @Override
    public TypedRequestBuilder cloneOptions() {
        return (AppRequestOptions) super.cloneOptions();
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setFadeEnabled(boolean fadeEnabled) {
        return (AppRequestOptions) super.setFadeEnabled(fadeEnabled);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setResourceClass(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.setResourceClass(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder errorResId(@DrawableRes int resId) {
        return (AppRequestOptions) super.errorResId(resId);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder errorPlaceholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.errorPlaceholder(drawable);
    }

    /**
     * This goes through cloneOptions rather than Object.clone, so both methods return the same
     * result. Nothing in this method throws CloneNotSupportedException itself.
     */
    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (AppRequestOptions) super.cloneOptions();
    }


    @NonNull
    @Override
    public TypedRequestBuilder fitCenterOptions() {
        return (AppRequestOptions) super.fitCenterOptions();
    }


    /**
     * Unlike the other overrides, this does not call the superclass. It only sets isLocked and
     * returns this same instance.
     */
    @NonNull
    @Override
    public TypedRequestBuilder disableAnimation() {
        isLocked = true;
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setCompressFormat(@NonNull ResourceTransformation compressFormat) {
        return (AppRequestOptions) super.setCompressFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setOption(@NonNull OptionKey option, @NonNull Object value) {
        return (AppRequestOptions) super.setOption(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setRetryCount(@IntRange(from = 0) int value) {
        return (AppRequestOptions) super.setRetryCount(value);
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder applyPreset() {
        return (AppRequestOptions) super.applyPreset();
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequestBuilder overrideSize(int width, int height) {
        return (AppRequestOptions) super.overrideSize(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.setDiskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setPriority(@NonNull RequestPriority priority) {
        return (AppRequestOptions) super.setPriority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder applyOptions(@NonNull TypedRequestBuilder other) {
        return (AppRequestOptions) super.applyOptions(other);
    }

    /**
     * This overload takes a wildcard-typed builder and declares AppRequestOptions as its return
     * type, so callers keep the subclass type without a cast.
     */
    @CheckResult
    @NonNull
    public AppRequestOptions applyGenericOptions(@NonNull TypedRequestBuilder<?> other) {
        return (AppRequestOptions) super.applyOptions(other);
    }

    /**
     * This calls transformWith with true instead of the superclass setSingleTransform, then casts
     * the result like the other overrides.
     */
    @CheckResult
    @NonNull
    @Override
    public TypedRequestBuilder setSingleTransform(@NonNull ResourceTransform transformation) {
        return (AppRequestOptions) transformWith(transformation, true);
    }
}
