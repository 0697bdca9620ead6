/*
 * Glide request manager that hands out TaskDispatcher builders. as() creates each builder, and the
 * drawable, bitmap and load methods reach as() through the superclass or asDrawable() before
 * casting the result back. Request options of any other type are turned into AppRequestOptions
 * before the superclass stores them.
 */
package app.glide;

import manager.Lifecycle;
import manager.RequestManagerTreeNode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import request.ImageRequestOptions;

public class OkHttpRequestManager extends RequestManager {

    public OkHttpRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(context);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder as(@NonNull Class aClass) {
        return new com.garrivio.novelenders.okhttp.TaskDispatcher<>(this, aClass);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder asDrawable() {
        // The superclass builds this request through the overridden as(), which is why the
        // downcast succeeds.
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Bitmap bitmap) {
        // Bitmap, Drawable and resource-id sources all start from asDrawable(), so the decoded
        // result is a Drawable even when the source is a Bitmap.
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) asDrawable().load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Drawable drawable) {
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) asDrawable().load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@DrawableRes @Nullable @RawRes Integer integer) {
        // The integer may be a drawable or a raw resource id, as its annotations allow.
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) asDrawable().load(integer);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable String path) {
        com.bumptech.glide.RequestBuilder builder = asDrawable();
        // load(path) configures this builder in place, and the same builder is then cast and
        // returned.
        builder.load(path);
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) builder;
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder asBitmap() {
        // Like asDrawable(), this goes through the overridden as(), so the cast holds.
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) super.asBitmap();
    }

    @Override
    public void setRequestOptions(@NonNull ImageRequestOptions requestOptions) {
        // Options of another type are converted into the app's own options type
        if (!(requestOptions instanceof com.garrivio.novelenders.okhttp.AppRequestOptions)) {
            requestOptions = new com.garrivio.novelenders.okhttp.AppRequestOptions().applyGenericOptions(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

}
