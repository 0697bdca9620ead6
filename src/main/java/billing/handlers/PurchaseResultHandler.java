/*
 * Receives the billing library's completion results for one purchase and feeds them into the
 * shared BillingDataSource. After a consume it drops the purchase from the in-progress consuming
 * set, publishes it and marks its SKUs unpurchased so they can be bought again. After an
 * acknowledge it publishes it and marks its SKUs purchased and acknowledged. Failures are only
 * logged and leave the SKU states untouched.
 */
package billing.handlers;

import com.android.billingclient.api.BillingResult;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.utils.billing.BillingDataSource;

import java.util.Objects;

public final class PurchaseResultHandler {
    public final BillingDataSource dataSource;
    public final Purchase purchase;

    public void onConsumeFinished(BillingResult billingResult, String str) {
        BillingDataSource billingDataSource = this.dataSource;
        Purchase purchase2 = this.purchase;
        // The purchase leaves consumingPurchases before the result is checked, so a failed consume
        // also ends its in-progress state.
        billingDataSource.consumingPurchases.remove(purchase2);
        int i = billingResult.responseCode;
        if (i == 0) {
            Log.d("TrivialDrive:BillingDataSource", "Consumption successful. Delivering entitlement.");
            billingDataSource.purchaseUpdates.postValue(purchase2);
            // Each SKU of a multi-SKU purchase is reset, so every consumed item returns to a
            // buyable state.
            for (String sku : purchase2.getSkus()) {
                billingDataSource.setSkuState(sku, BillingDataSource.SkuState.SKU_STATE_UNPURCHASED);
            }
        } else {
            StringBuilder message = new StringBuilder("Error while consuming: ");
            message.append(billingResult.debugMessage);
            Log.e("TrivialDrive:BillingDataSource", message.toString());
        }
        Log.d("TrivialDrive:BillingDataSource", "End consumption flow.");
    }

    public void onAcknowledgeFinished(BillingResult billingResult) {
        BillingDataSource billingDataSource = this.dataSource;
        Purchase purchase2 = this.purchase;
        Handler handler = BillingDataSource.handler;
        Objects.requireNonNull(billingDataSource);
        // Any nonzero code counts as failure, and the SKUs keep whatever state they had before.
        if (billingResult.responseCode != 0) {
            Log.e("TrivialDrive:BillingDataSource", "Error acknowledging purchase: " + purchase2.getSkus().toString());
        } else {
            billingDataSource.purchaseUpdates.postValue(purchase2);
            for (String sku : purchase2.getSkus()) {
                billingDataSource.setSkuState(sku, BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
            }
        }
    }

    public PurchaseResultHandler(BillingDataSource billingDataSource, Purchase purchase2, int i) {
        this.dataSource = billingDataSource;
        this.purchase = purchase2;
    }
}
