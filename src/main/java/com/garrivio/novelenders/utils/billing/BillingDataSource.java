package com.garrivio.novelenders.utils.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import billing.handlers.PurchaseResultHandler;

/**
 * The app's one link to Google Play Billing: it queries product details and owned purchases,
 * starts purchase flows, and consumes or acknowledges purchases once the server has checked them.
 * Results reach the screens through the live data below (several of which screens know by two
 * names). A purchase counts only when Google Play reports it.
 */
public class BillingDataSource implements DefaultLifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener {
    private static final String TAG = "TrivialDrive:BillingDataSource";
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static volatile BillingDataSource sInstance;

    public enum SkuState {
        SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    private final BillingClient billingClient;
    private boolean billingSetupComplete;

    /** Known one-time product ids. */
    public final List<String> productIds = new ArrayList<>();
    /** Known subscription ids. */
    public final List<String> purchaseList = new ArrayList<>();
    /** Purchases being consumed right now, so none is consumed twice. */
    public final Set<Purchase> consumingPurchases = new HashSet<>();
    private final Map<String, SkuState> skuStates = new HashMap<>();
    /** The details of every product Google Play has described, by id: a purchase flow starts from them. */
    private final Map<String, SkuDetails> knownSkuDetails = new LinkedHashMap<>();

    /** Owned purchases, as last reported by Google Play. */
    public final MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
    public final MutableLiveData<List<Purchase>> purchaseState = purchases;
    public final MutableLiveData<List<Purchase>> purchaseListLiveData = purchases;
    public final MutableLiveData<List<Purchase>> allPurchases = purchases;
    /** A purchase that was consumed or acknowledged: its entitlement can be delivered. */
    public final MutableLiveData<Purchase> newPurchase = new MutableLiveData<>();
    public final MutableLiveData<Purchase> purchaseUpdates = newPurchase;
    /** Product details found so far (a later query adds to them). */
    public final MutableLiveData<List<SkuDetails>> skuDetailsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SkuDetails>> skuDetailsMap = skuDetailsLiveData;
    public final MutableLiveData<Integer> skuDetailsResponseCode = new MutableLiveData<>();
    /** Why a purchase flow did not go through. */
    public final MutableLiveData<BillingResult> purchaseError = new MutableLiveData<>();
    /** Whether the last purchase flow started. */
    public final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();
    /** True while a purchase flow is open. */
    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>(Boolean.FALSE);

    private BillingDataSource(Application application, String[] knownInappSkus, String[] knownSubscriptionSkus) {
        if (knownInappSkus != null) {
            productIds.addAll(Arrays.asList(knownInappSkus));
        }
        if (knownSubscriptionSkus != null) {
            purchaseList.addAll(Arrays.asList(knownSubscriptionSkus));
        }
        billingClient = new BillingClient(application, this);
        billingClient.startConnection(this);
    }

    public static BillingDataSource getInstance(Application application, String[] knownInappSkus, String[] knownSubscriptionSkus) {
        if (sInstance == null) {
            synchronized (BillingDataSource.class) {
                if (sInstance == null) {
                    sInstance = new BillingDataSource(application, knownInappSkus, knownSubscriptionSkus);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d(TAG, "onBillingSetupFinished: " + result.responseCode + " " + result.debugMessage);
        billingSetupComplete = result.responseCode == BillingClient.BillingResponseCode.OK;
        if (billingSetupComplete) {
            refreshPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        billingSetupComplete = false;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (billingSetupComplete) {
            refreshPurchases();
        }
    }

    /** The one-time products on offer: their ids are kept and Google Play is asked for their details. */
    public void setProductIds(List<String> ids) {
        productIds.clear();
        productIds.addAll(ids);
        querySkuDetails(ids);
    }

    public synchronized void setSkuState(String sku, SkuState state) {
        skuStates.put(sku, state);
    }

    public synchronized SkuState getSkuState(String sku) {
        SkuState state = skuStates.get(sku);
        return state == null ? SkuState.SKU_STATE_UNPURCHASED : state;
    }

    /** Asks Google Play for the details of these products, one-time and subscription alike. */
    public void querySkuDetails(List<String> skus) {
        final List<String> inapp = new ArrayList<>();
        final List<String> subs = new ArrayList<>();
        for (String sku : skus) {
            (sku.startsWith("sub_") ? subs : inapp).add(sku);
        }
        billingClient.querySkuDetailsAsync(BillingClient.SkuType.INAPP, inapp, (result, details) -> {
            skuDetailsResponseCode.postValue(result.responseCode);
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "onSkuDetailsResponse: " + result.responseCode + " " + result.debugMessage);
                return;
            }
            if (subs.isEmpty()) {
                publishSkuDetails(details, null);
                return;
            }
            billingClient.querySkuDetailsAsync(BillingClient.SkuType.SUBS, subs, (subsResult, subsDetails) ->
                    publishSkuDetails(details, subsResult.responseCode == BillingClient.BillingResponseCode.OK ? subsDetails : null));
        });
    }

    /** Adds the details found to those known (a product's new details replace its old) and passes them all on. */
    private void publishSkuDetails(List<SkuDetails> inapp, List<SkuDetails> subs) {
        synchronized (knownSkuDetails) {
            for (List<SkuDetails> found : Arrays.asList(inapp, subs)) {
                if (found != null) {
                    for (SkuDetails details : found) {
                        knownSkuDetails.put(details.getSku(), details);
                    }
                }
            }
            skuDetailsLiveData.postValue(new ArrayList<>(knownSkuDetails.values()));
        }
    }

    /** Asks Google Play again for what the user owns. */
    public void refreshPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, list) -> {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Problem getting purchases: " + result.debugMessage);
                return;
            }
            processPurchases(list, productIds);
        });
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, list) -> {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Problem getting subscriptions: " + result.debugMessage);
                return;
            }
            processPurchases(list, purchaseList);
        });
    }

    /** Records the state of each purchase and passes the list on to the screens. */
    public void processPurchases(List<Purchase> list, List<String> knownSkus) {
        if (list == null) {
            return;
        }
        for (Purchase purchase : list) {
            for (String sku : purchase.getSkus()) {
                if (knownSkus != null && !knownSkus.isEmpty() && !knownSkus.contains(sku)) {
                    Log.e(TAG, "Unknown SKU: " + sku);
                }
                setSkuState(sku, SkuState.SKU_STATE_PURCHASED);
            }
        }
        // Google Play answers on the main thread; set at once, the in-app and subscription answers of one refresh
        // both reach the screens (posted, the second would replace the first before either is delivered).
        purchases.setValue(new ArrayList<>(list));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        inProgress.postValue(Boolean.FALSE);
        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            processPurchases(list, null);
        } else {
            purchaseError.postValue(result);
        }
    }

    /**
     * Opens Google Play's purchase screen for a product; the order id goes along as the obfuscated
     * account id, so the purchase can be matched with the order later.
     */
    public void launchBillingFlow(Activity activity, String sku, String orderId) {
        SkuDetails details;
        synchronized (knownSkuDetails) {
            details = knownSkuDetails.get(sku);
        }
        BillingResult result;
        if (details == null && billingClient.isReady()) {
            result = new BillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "SkuDetails not found for: " + sku);
        } else {
            result = billingClient.launchBillingFlow(activity, details, orderId);
        }
        boolean started = result.responseCode == BillingClient.BillingResponseCode.OK;
        inProgress.postValue(started);
        purchaseResult.postValue(started);
        if (!started) {
            Log.e(TAG, "Billing failed: + " + result.debugMessage);
            purchaseError.postValue(result);
        }
    }

    /** Consumes a one-time product so it can be bought again; the entitlement follows. */
    public void consumePurchase(Purchase purchase) {
        synchronized (consumingPurchases) {
            if (!consumingPurchases.add(purchase)) {
                return;
            }
        }
        final PurchaseResultHandler resultHandler = new PurchaseResultHandler(this, purchase, 0);
        billingClient.consumeAsync(purchase.getPurchaseToken(),
                result -> resultHandler.onConsumeFinished(result, purchase.getPurchaseToken()));
    }

    public void consumeInApp(Purchase purchase) {
        consumePurchase(purchase);
    }

    public void handleProductPurchase(Purchase purchase) {
        consumePurchase(purchase);
    }

    /** Acknowledges a purchase that is kept, such as a subscription. */
    public void acknowledgePurchase(Purchase purchase) {
        final PurchaseResultHandler resultHandler = new PurchaseResultHandler(this, purchase, 0);
        billingClient.acknowledgePurchase(purchase.getPurchaseToken(), resultHandler::onAcknowledgeFinished);
    }

    public void acknowledgeSubscription(Purchase purchase) {
        acknowledgePurchase(purchase);
    }

    public void consumeSub(Purchase purchase) {
        acknowledgePurchase(purchase);
    }

    public void handleSubscriptionPurchase(Purchase purchase) {
        acknowledgePurchase(purchase);
    }
}
