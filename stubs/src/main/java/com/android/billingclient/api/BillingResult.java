// Stand-in for Google Play Billing's client (com.android.billingclient:billing 4.x). There is no
// Google Play Store here; BillingClient plays one whose user never pays: products are priced,
// every purchase flow is cancelled by the user and no purchase is ever owned.
package com.android.billingclient.api;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
