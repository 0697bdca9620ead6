// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient:billing 4.x).
// Product details as Google Play describes them; the billing stand-in makes them from its price
// list.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    public SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** Shrunk name of {@link #getSku()}. */
    public String ILLllIiili() {
        return getSku();
    }

    @Override
    public String toString() {
        return "SkuDetails{sku=" + sku + "}";
    }
}
