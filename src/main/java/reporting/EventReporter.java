package reporting;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.Analytics;
import crash.CrashReporter;

/**
 * Reports what goes wrong, and the purchases that come in, as analytics actions; exceptions also
 * go to the crash reporter as non-fatal reports. The callers reach the one instance under several
 * names, and call some methods by more than one name.
 */
public final class EventReporter {
    public static final EventReporter instance = new EventReporter();

    public static final class Holder {
        public static final EventReporter INSTANCE = EventReporter.instance;
        public static final EventReporter instance = EventReporter.instance;
    }

    public static final class EventReporterHolder {
        public static final EventReporter instance = EventReporter.instance;
        public static final EventReporter INSTANCE = EventReporter.instance;
        public static final EventReporter reporter = EventReporter.instance;
    }

    private EventReporter() {
    }

    /** A named event with one value. */
    public void logEvent(String name, String value) {
        Analytics.instance.logAction(name, value, "value", null);
    }

    /** A named event with a message. */
    public void report(String name, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        Analytics.instance.logActionWithParams(name, null, null, params, null);
    }

    /** A named event about one item, with a message. */
    public void report(String name, String itemId, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        Analytics.instance.logActionWithParams(name, itemId, "id", params, null);
    }

    /**
     * A monitoring record (its "code" tells the kind, e.g. 101 api cost, 102 call timing, 103 deep
     * link) sent as one event log with its fields.
     */
    public void report(Map<String, String> fields) {
        Analytics.instance.send(fields, null, false);
    }

    /** Same as {@link #report(Map)}. */
    public void reportEvent(Map<String, String> fields) {
        report(fields);
    }

    public void reportException(Throwable throwable, boolean fatal) {
        CrashReporter.getInstance().core.recordException(Thread.currentThread(), throwable, fatal);
    }

    public void reportError(Throwable throwable) {
        reportException(throwable, false);
    }

    /** A failed purchase step: the error, the order or product it concerns, and the purchase. */
    public void reportError(Throwable throwable, String id, Purchase purchase) {
        reportException(throwable, false);
        Map<String, Object> params = new HashMap<>();
        params.put("error", String.valueOf(throwable));
        if (purchase != null) {
            params.put("purchaseOrderId", purchase.getOrderId());
            params.put("skus", purchase.getSkus().toString());
        }
        Analytics.instance.logActionWithParams("purchaseError", id, "order_id", params, null);
    }

    public void reportConsumeError(Throwable throwable, String id, Purchase purchase) {
        reportError(throwable, id, purchase);
    }

    public void logPurchaseError(Throwable throwable, String id, Purchase purchase) {
        reportError(throwable, id, purchase);
    }

    /** A purchase Google Play reported, under the order id it was made for. */
    public void reportPurchase(String orderId, Purchase purchase) {
        Map<String, Object> params = new HashMap<>();
        params.put("purchaseOrderId", purchase.getOrderId());
        params.put("skus", purchase.getSkus().toString());
        Analytics.instance.logActionWithParams("purchase", orderId, "order_id", params, null);
    }

    public void trackPurchase(String orderId, Purchase purchase) {
        reportPurchase(orderId, purchase);
    }

    public void recordPurchase(String orderId, Purchase purchase) {
        reportPurchase(orderId, purchase);
    }

    public void logPurchase(String orderId, Purchase purchase) {
        reportPurchase(orderId, purchase);
    }

    /** A list of purchases Google Play reported: how many, and for which orders. */
    public void reportPurchases(List<Purchase> purchases) {
        List<String> orderIds = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                AccountIdentifiers ids = purchase.getAccountIdentifiers();
                orderIds.add(ids == null ? "" : ids.getObfuscatedAccountId());
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderIds", orderIds.toString());
        Analytics.instance.logActionWithParams("purchases", String.valueOf(orderIds.size()), "value", params, null);
    }

    public void trackPurchases(List<Purchase> purchases) {
        reportPurchases(purchases);
    }

    public void recordPurchases(List<Purchase> purchases) {
        reportPurchases(purchases);
    }
}
