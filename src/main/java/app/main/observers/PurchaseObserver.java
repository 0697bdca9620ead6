/*
 * For a purchase list, each purchase goes to a server check. Items whose first entry contains
 * "sub_" go to checkBillSubs with PurchaseCheckObserver, and all others go to checkBill with
 * CheckOrderObserver. Each purchase and then the whole list are reported to EventReporter. The
 * check requests run independently, so reporting doesn't wait for their answers.
 */
package app.main.observers;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.ui.main.MainActivity;

import com.android.billingclient.api.AccountIdentifiers;
import reporting.EventReporter;

import java.util.List;

/**
 * Dispatches on kind. 0 handles a list of new purchases; any other value forwards the change to
 * the activity, which finishes.
 */
public final class PurchaseObserver<T> implements Observer<T> {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onChanged(T obj) {
        switch (kind) {
            case 0: {
                final List<Purchase> purchases = (List<Purchase>) obj;
                final MainActivity mainActivity = this.activity;
                // A list delivered while the activity is not resumed is ignored entirely,
                // including the tracking calls.
                if (mainActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    return;
                }
                final String tag = "observeNewPurchases";
                final StringBuilder stringBuilder = new StringBuilder();
                final String str = "main size:";
                stringBuilder.append(str);
                // A null list is logged as size 0 and still reaches trackPurchases below.
                stringBuilder.append(purchases == null ? 0 : purchases.size());
                Log.d(tag, stringBuilder.toString());
                if (purchases != null) {
                    for (final Purchase purchase : purchases) {
                        final MainViewModel vm = mainActivity.vm;
                        final String originalJson = purchase.ILIilLLlIi1L();
                        final AccountIdentifiers accountIds = purchase.iiL1lLIil1L1();
                        // Falls back to "" when the purchase has no account identifiers. That
                        // value goes to the server check and to trackPurchase.
                        String obfuscatedAccountId = "";
                        if (accountIds != null) {
                            obfuscatedAccountId = accountIds.accountId;
                        }
                        // Only the first entry of IILlLlLL() chooses the route, and an empty list
                        // throws here.
                        final String item = (String) purchase.IILlLlLL().get(0);
                        if (item.contains("sub_")) {
                            ApiServices.getInstance().checkBillSubs(item, originalJson, obfuscatedAccountId, purchase.iII1lliI1LL1()).subscribe(new PurchaseCheckObserver(vm, purchase));
                        }
                        else {
                            ApiServices.getInstance().checkBill(item, originalJson, "", obfuscatedAccountId, purchase.iII1lliI1LL1()).subscribe(new CheckOrderObserver(vm, purchase, item, obfuscatedAccountId));
                        }
                        // Tracking runs right after the check is subscribed, without waiting for
                        // its response.
                        EventReporter.EventReporterHolder.reporter.trackPurchase(obfuscatedAccountId, purchase);
                    }
                }
                EventReporter.EventReporterHolder.reporter.trackPurchases(purchases);
                return;
            }
            default: {
                final MainActivity mainActivity = this.activity;
                // Any kind other than 0 ignores the value and closes the activity.
                mainActivity.finish();
                return;
            }
        }
    }

    public PurchaseObserver(final MainActivity activity, final int n) {
        this.kind = n;
        this.activity = activity;
    }
}
