// Stand-in for Google Play Billing's client (com.android.billingclient:billing 4.x). There is no
// Google Play Store here, so this plays a store whose user never pays: the client connects,
// product queries answer the products asked for that are on its price list below, every purchase
// flow ends as when the user backs out of Play's sheet (USER_CANCELED) and purchase queries find
// none. Nothing is ever bought, so there is nothing to consume or acknowledge.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** The store's price list, as set up in the Play Console: product id to price in USD, by product type. */
    private static final Map<String, Map<String, String>> PRICES = new HashMap<>();

    static {
        Map<String, String> inapp = new HashMap<>();
        inapp.put("novelenders_c700_v100", "9.99");
        inapp.put("novelenders_c1400_v280", "19.99");
        inapp.put("novelenders_c2100_v520", "29.99");
        inapp.put("novelenders_c3500_v1100", "49.99");
        inapp.put("novelenders_topup_retain_1", "6.99");
        inapp.put("idn_topup_retain_1", "1.39");
        Map<String, String> subs = new HashMap<>();
        subs.put("sub_novelenders_vip1", "19.99");
        subs.put("sub_idn_vip1", "6.99");
        PRICES.put(SkuType.INAPP, inapp);
        PRICES.put(SkuType.SUBS, subs);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult answer(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(answer(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connected = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        Map<String, String> prices = PRICES.get(skuType);
        for (String sku : skus) {
            String price = prices == null ? null : prices.get(sku);
            if (price != null) {
                found.add(new SkuDetails(sku, Math.round(Double.parseDouble(price) * 1_000_000), "USD"));
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(answer(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(answer(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    /** Opens Play's purchase sheet for the product; the user backs out of it, and the app hears so. */
    public BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails, String obfuscatedAccountId) {
        if (!connected) {
            return answer(BillingResponseCode.SERVICE_DISCONNECTED, "The billing client is not connected.");
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                answer(BillingResponseCode.USER_CANCELED, "The user canceled the purchase."), null));
        return answer(BillingResponseCode.OK, "");
    }

    public void consumeAsync(String purchaseToken, ResultListener listener) {
        mainHandler.post(() -> listener.onResult(answer(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.")));
    }

    public void acknowledgePurchase(String purchaseToken, ResultListener listener) {
        mainHandler.post(() -> listener.onResult(answer(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.")));
    }
}
