/*
 * Watches the list of new billing purchases in the reader. It passes to verifyPurchase each
 * purchase whose account id equals the current charge product's order id. Each purchase is checked
 * inside its own try block, so one failing entry does not stop the rest. The whole list, even when
 * null or empty, is then sent to the event reporter.
 */
package com.garrivio.novelenders.ui.read;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.util.CollectionUtils;

import app.notification.StringUtils;

import reporting.EventReporter;

import java.util.List;

/**
 * 新购买监听器：校验与当前订单匹配的购买
 */
public class NewPurchasesObserver implements Observer<List<Purchase>>
{
    public final ReadActivity activity;

    public NewPurchasesObserver(ReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Purchase> purchases)
    {
        if (!CollectionUtils.isEmpty(purchases)) {
            //遍历购买列表
            Log.d("observeNewPurchases", "read size:" + purchases.size());
            for (Purchase purchase : purchases) {
                try {
                    // With no pending order id, nothing is verified; every purchase is skipped.
                    if (!StringUtils.isEmpty(
                            activity.vm.chargeProduct.getOrderId())) {
                        // A purchase without account identifiers throws here and is caught below,
                        // so it is skipped.
                        if (purchase.getAccountIdentifiers()
                                .getObfuscatedAccountId().equals(
                                        activity.vm.chargeProduct.getOrderId())) {
                            // Several purchases with the same account id would each be verified in
                            // turn.
                            activity.vm.verifyPurchase(purchase);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /* 上报支付事件用 */
        EventReporter.Holder.INSTANCE.reportPurchases(purchases);
    }
}
