// Stand-in for Google Play Billing's client (com.android.billingclient:billing 4.x). There is no
// Google Play Store here, so billing is unavailable: setup, queries and purchase flows all answer
// BILLING_UNAVAILABLE, no product details are found and no purchase ever goes through.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
