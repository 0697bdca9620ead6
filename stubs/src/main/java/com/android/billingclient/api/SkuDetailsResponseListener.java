// Stand-in for Google Play Billing's client (com.android.billingclient:billing 4.x). There is no
// Google Play Store here; BillingClient plays one whose user never pays: products are priced,
// every purchase flow is cancelled by the user and no purchase is ever owned.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails);
}
