package com.garrivio.novelenders.ui.read;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import app.reader.page.ReadAdPageListener;

/**
 * Takes a Google native ad loaded for a reader page: the page's earlier ad is destroyed, the
 * loading text is hidden and the page is marked as carrying an ad and redrawn.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ReadAdView readAdView;
    public NativeAd currentAd;

    public NativeAdLoadedListener(ReadAdView readAdView) {
        this.readAdView = readAdView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d(readAdView.TAG, "onNativeAdLoaded");
        if (currentAd != null) {
            currentAd.destroy();
        }
        currentAd = nativeAd;
        View loadingTxt = readAdView.binding.layout.findViewById(com.garrivio.novelenders.R.id.loadingTxt);
        if (loadingTxt != null) {
            loadingTxt.setVisibility(View.GONE);
        }
        if (readAdView.listener instanceof ReadAdPageListener) {
            ((ReadAdPageListener) readAdView.listener).pageView.hasAd = true;
            ((ReadAdPageListener) readAdView.listener).pageView.postInvalidate();
        }
    }
}
