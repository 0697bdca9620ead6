/*
 * Reacts to a purchase that is ready to be consumed in the reader. The purchase must carry account
 * identifiers whose account id equals the order id of the view model's current charge product, and
 * that order id must not be empty. When it does, the server consume callback is called with that
 * id. The dialog is dismissed through SwitchAction after the call ends, and
 * ConsumeCallbackObserver handles the reply. Any exception, such as a missing charge product, is
 * printed and the purchase is skipped.
 */
package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.api.ApiServices;

import app.notification.StringUtils;

/**
 * 消耗商品
 */
public class ConsumePurchaseObserver implements Observer<Purchase>
{
    public final ReadActivity activity;

    public ConsumePurchaseObserver(ReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(Purchase purchase)
    {
        try {
            String orderId = activity.vm.chargeProduct.getOrderId();
            // The account id on the purchase is compared with the pending order id so that only
            // the purchase for the current order is consumed.
            if (!StringUtils.isEmpty(orderId)
                    && purchase.getAccountIdentifiers() != null
                    && purchase.getAccountIdentifiers().getObfuscatedAccountId().equals(orderId)) {
                ReadChapterViewModel vm = activity.vm;
                AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
                String accountId;
                if (identifiers != null) {
                    accountId = identifiers.getObfuscatedAccountId();
                } else {
                    accountId = "";
                }
                // doAfterTerminate runs on success or error, so the loading dialog is dismissed
                // either way.
                ApiServices.getInstance().consumeCallback(accountId)
                        .doAfterTerminate(new SwitchAction(vm))
                        .subscribe(new ConsumeCallbackObserver(vm, accountId, purchase));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
