/*
 * Listens to a Google native ad inside ReadAdView. Load and close events are only logged under the
 * view's TAG. A failed load falls back to an AppLovin MAX native ad: it builds a view from
 * native_ad_max_layout and loads it through the view's nativeAdLoader.
 */
package com.garrivio.novelenders.ui.read;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.garrivio.novelenders.R;

public class NativeAdListener extends AdListener {
    public final ReadAdView readAdView;

    public NativeAdListener(ReadAdView readAdView) {
        this.readAdView = readAdView;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.d(readAdView.TAG, "onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d(readAdView.TAG, "onAdFailedToLoad error:" + loadAdError.getResponseInfo());
        // fall back to an AppLovin MAX native ad
        final MaxNativeAdLoader nativeAdLoader = readAdView.nativeAdLoader;
        // Each setter ties one MAX asset (title, body, advertiser, icon, media, options and call
        // to action) to a view id in native_ad_max_layout.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_max_layout)
                .setTitleTextViewId(R.id.ad_headline)
                .setBodyTextViewId(R.id.ad_body)
                .setAdvertiserTextViewId(R.id.ad_advertiser)
                .setIconImageViewId(R.id.ad_app_icon)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.ad_call_to_action)
                .build();
        // A fresh MAX view is built with the ReadAdView's context on every failure, so an earlier
        // view is never reused.
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, readAdView.getContext());
        nativeAdLoader.loadAd(maxNativeAdView);
    }

    /**
     * A successful Google load is only logged here; nothing else is done.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(readAdView.TAG, "onAdLoaded");
    }
}
