/*
 * Receives the loaded book cover as a bitmap and hands it to the reader's page loader, if one
 * exists, for drawing. Clearing the load does nothing.
 */
package com.garrivio.novelenders.ui.read;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.page.PageLoader;

import target.ImageTarget;

import transition.Transition2;

public class BitmapTarget extends ImageTarget
{
    public final ReadActivity activity;

    public BitmapTarget(ReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition2 transition)
    {
        // The cast assumes the image request was made for a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        PageLoader pageLoader = activity.vm.readState;
        // When the reader has no page loader yet, the bitmap is dropped and not kept for later.
        if (pageLoader != null) {
            pageLoader.coverBitmap = bitmap;
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder)
    {

    }
}
