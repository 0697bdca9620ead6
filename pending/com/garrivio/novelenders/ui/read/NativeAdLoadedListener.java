package com.garrivio.novelenders.ui.read;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import app.reader.page.ReadAdPageListener;

/**
 * Receives the Google native ad requested for a reader ad page. The view keeps the newest ad,
 * destroying the one it replaces, and its page is redrawn.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ReadAdView readAdView;

    public NativeAdLoadedListener(ReadAdView readAdView) {
        this.readAdView = readAdView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d(readAdView.TAG, "onNativeAdLoaded");
        if (readAdView.nativeAd != null) {
            readAdView.nativeAd.destroy();
        }
        readAdView.nativeAd = nativeAd;
        if (readAdView.listener != null) {
            ((ReadAdPageListener) readAdView.listener).pageView.hasAd = true;
            ((ReadAdPageListener) readAdView.listener).pageView.postInvalidate();
        }
    }
}
