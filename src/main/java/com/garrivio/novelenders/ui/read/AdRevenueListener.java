/*
 * Receives AppLovin MAX ad revenue callbacks; neither the constructor nor onAdRevenuePaid does
 * anything with its argument.
 */
package com.garrivio.novelenders.ui.read;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class AdRevenueListener implements MaxAdRevenueListener {
    public AdRevenueListener(ReadAdView adRequest) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }
}
