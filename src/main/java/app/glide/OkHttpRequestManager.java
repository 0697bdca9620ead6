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

import request.RequestOptions;

/**
 * Every builder this manager hands out is a TaskDispatcher, which is what lets the overrides below
 * cast their results to it.
 */
public class OkHttpRequestManager extends RequestManager {

    public OkHttpRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder as(@NonNull Class aClass) {
        // The one place builders are created; the casts in the other overrides only hold while
        // this returns a TaskDispatcher.
        return new com.garrivio.novelenders.okhttp.TaskDispatcher<>(Ii1ilIIl1ll, this, aClass, iiIlIIIlII1L);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder IIL1LlILI() {
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) super.IIL1LlILI();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Bitmap bitmap) {
        // Relies on load on the builder returning the same TaskDispatcher instance.
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) IIL1LlILI().load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable Drawable drawable) {
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) IIL1LlILI().load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@DrawableRes @Nullable @RawRes Integer integer) {
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) IIL1LlILI().load(integer);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder load(@Nullable String path) {
        com.bumptech.glide.RequestBuilder builder = IIL1LlILI();
        // The model is set straight on the builder
        builder.iiiIl1L1Ili1 = path;
        // This flag is set along with the model, as load would not be called here.
        builder.IiLiIIlLi = true;
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) builder;
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder ILllilIL() {
        return (com.garrivio.novelenders.okhttp.TaskDispatcher) super.ILllilIL();
    }

    @Override
    public void IllI11iIli(@NonNull RequestOptions requestOptions) {
        // Options of another type are converted into the app's own options type
        if (!(requestOptions instanceof com.garrivio.novelenders.okhttp.AppRequestOptions)) {
            requestOptions = new com.garrivio.novelenders.okhttp.AppRequestOptions().applyGenericOptions(requestOptions);
        }
        super.IllI11iIli(requestOptions);
    }

}
