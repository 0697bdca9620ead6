/*
 * Wires the reading screen's Google banner ad to its content layout. A successful load clears the
 * layout and shows the Google banner. A failed load reports the failure and appends an AppLovin
 * MAX banner to the same layout instead.
 */
package com.garrivio.novelenders.ui.read;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.databinding.ReadActivityBinding3;
import reporting.EventReporter;

public class BannerAdListener extends AdListener {
    public final ReadActivity activity;
    public final AdView adView;

    public BannerAdListener(ReadActivity readActivity, AdView adView) {
        this.activity = readActivity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("readAd", "banner load failed msg:" + loadAdError.getResponseInfo());
        // The response info goes through String.valueOf, so a null response info is reported as
        // the text "null".
        EventReporter.Holder.INSTANCE.report("read_banner_faild", "ca-app-pub-0000000000000000/0000000000", String.valueOf(loadAdError.getResponseInfo()));

        // fall back to an AppLovin MAX banner
        MaxAdView maxAdView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
        // Full width and content height, so the MAX banner spans the layout without a fixed size.
        maxAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ReadActivityBinding3) activity.getBinding()).contentLayout.addView(maxAdView);
        maxAdView.loadAd();
    }

    @Override
    public void onAdLoaded() {
        // After the base callback, the layout is emptied before adding the Google banner, so that
        // banner ends up as the layout's only child, replacing any earlier one.
        super.onAdLoaded();
        ((ReadActivityBinding3) activity.getBinding()).contentLayout.removeAllViews();
        ((ReadActivityBinding3) activity.getBinding()).contentLayout.addView(adView);
    }
}
