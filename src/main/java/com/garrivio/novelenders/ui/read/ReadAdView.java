/*
 * A frame view that manages the lifecycle of one native ad on a reader page. The constructor
 * inflates the loading layout, creates a MAX native ad loader and attaches revenue and load
 * listeners. When an ad loads, the inner listener destroys the previous ad, swaps it into
 * binding.layout and flags the page view so it redraws.
 */
package com.garrivio.novelenders.ui.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.widget.read.PageView;

import app.databinding.LoadingBindingBase;
import app.reader.page.ReadAdPageListener;

/**
 * Hosts one native ad inside the reader page. A loaded ad replaces the loading placeholder in
 * binding.layout.
 */
public class ReadAdView extends FrameLayout {
    public static final int FLAG_NONE = 0;
    /**
     * Holds the ad now on screen so it can be destroyed when the next one arrives.
     */
    public MaxAd currentAd;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * This must be a ReadAdPageListener before an ad loads, because onNativeAdLoaded casts it to
     * reach the page view.
     */
    public ReadAdListener listener;
    /**
     * Starts as "default" and is replaced by the tag passed to the constructor.
     */
    public String adTag = "default";
    public String TAG = "ReadAdView";
    public LoadingBindingBase binding;

    public ReadAdView(@NonNull Context context, String tag) {
        super(context);
        // The layout is inflated without attaching and then added explicitly, so the binding root
        // becomes this frame's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_read_ad, this, false);
        addView(binding.getRoot());
        nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", context);
        nativeAdLoader.setRevenueListener(new AdRevenueListener(this));
        nativeAdLoader.setNativeAdListener(new NativeAdListener(null));
        adTag = tag;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public void setListener(ReadAdListener listener) {
        this.listener = listener;
    }

    public class NativeAdListener extends MaxNativeAdListener {

        public NativeAdListener(AdRevenueListener listener) {

        }

        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
            // Destroying the previous ad before keeping the new one releases it, so at most one
            // loaded ad is held.
            if (currentAd != null) {
                nativeAdLoader.destroy(currentAd);
            }
            // The ad spans the full width and takes the height of its content.
            nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            currentAd = ad;
            // Add ad view to view.
            View loadingTxt = binding.layout.findViewById(R.id.loadingTxt);
            if (loadingTxt != null) {
                loadingTxt.setVisibility(GONE);
            }
            // Clearing the layout removes the placeholder and any earlier ad view, so only the new
            // ad remains.
            binding.layout.removeAllViews();
            // With hasAd set, the page view is told to redraw; postInvalidate works from any
            // thread.
            binding.layout.addView(nativeAdView);
            ((ReadAdPageListener) listener).pageView.hasAd = true;
            ((ReadAdPageListener) listener).pageView.postInvalidate();
        }

        @Override
        public void onNativeAdClicked(final MaxAd ad) {
            // Optional click callback
        }

        /**
         * A failed load does nothing, so the loading placeholder stays visible.
         */
        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        }
    }

    public interface ReadAdListener {

    }
}
