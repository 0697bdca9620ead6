/*
 * Shows a downloaded cover image in a ReadCoverView once loading completes. If that view has a
 * listener, it also flags the page holding the cover as loaded and schedules a redraw.
 */
package com.garrivio.novelenders.widget.read;

import target.ImageTarget;

import android.graphics.drawable.Drawable;

import okhttp3.CoverPageListener;

import transition.Transition2;

public class CoverImageTarget extends ImageTarget {
    public final ReadCoverView coverView;

    public CoverImageTarget(ReadCoverView view) {
        coverView = view;
    }

    @Override
    public void onResourceReady(Object resource, Transition2 transition) {
        // The resource is cast straight to Drawable, so a loader that delivers any other type
        // throws a ClassCastException here.
        Drawable drawable = (Drawable) resource;
        coverView.binding.coverImage.setImageDrawable(drawable);
        if(coverView.listener != null){
            // Mark the cover as loaded on the owning page and redraw it
            PageView view = (PageView) ((CoverPageListener) coverView.listener).pageView;
            view.coverLoaded = true;
            // postInvalidate queues the redraw on the UI thread, so it also works when this
            // callback runs elsewhere.
            view.postInvalidate();
        }
    }
}
