// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing 4.x).
// The billing stand-in never completes a purchase, so no Purchase comes from Google Play here;
// the class only carries what a purchase record holds, with the public accessors and the
// shrunk names the code calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final String purchaseToken;
    private final String orderId;
    private final ArrayList<String> skus;
    private final AccountIdentifiers accountIdentifiers;

    public Purchase(String purchaseToken, String orderId, List<String> skus, AccountIdentifiers accountIdentifiers) {
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.skus = new ArrayList<>(skus);
        this.accountIdentifiers = accountIdentifiers;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(skus);
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    /** Shrunk name of {@link #getPurchaseToken()}. */
    public String ILIilLLlIi1L() {
        return getPurchaseToken();
    }

    /** Shrunk name of {@link #getAccountIdentifiers()}. */
    public AccountIdentifiers iiL1lLIil1L1() {
        return getAccountIdentifiers();
    }

    /** Shrunk name of {@link #getSkus()}. */
    public ArrayList<String> IILlLlLL() {
        return getSkus();
    }

    /** Shrunk name of {@link #getOrderId()}. */
    public String iII1lliI1LL1() {
        return getOrderId();
    }

    @Override
    public String toString() {
        return "Purchase{orderId=" + orderId + ", skus=" + skus + "}";
    }
}
