package com.garrivio.novelenders.widget.read;

import target.ImageTarget;

import android.graphics.drawable.Drawable;

import okhttp3.iII1lliI1LL1_2;

import transition.Transition2;

public class CoverImageTarget extends ImageTarget {
    public final ReadCoverView coverView;

    public CoverImageTarget(ReadCoverView view) {
        coverView = view;
    }

    @Override
    public void onResourceReady(Object resource, Transition2 transition) {
        // The resource must be a Drawable; any other type throws ClassCastException here.
        Drawable drawable = (Drawable) resource;
        coverView.binding.coverImage.setImageDrawable(drawable);
        // Without a listener the image is still shown, but no page is flagged or redrawn.
        if(coverView.listener != null){
            // Mark the cover as loaded on the owning page and redraw it
            PageView view = (PageView) ((iII1lliI1LL1_2) coverView.listener).Ii1ilIIl1ll;
            view.coverLoaded = true;
            view.postInvalidate();
        }
    }
}
