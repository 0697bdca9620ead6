package app.webview;

import app.notification.StringUtils;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.ui.web.WebViewActivity;

import java.util.List;

/**
 * Compares each purchase in a changed list with the view model's current orderId. A purchase whose
 * account id from getAccountIdentifiers() equals orderId goes to checkPurchase. Nothing matches
 * while orderId is empty.
 */
public class PurchaseListObserver implements Observer {
    public final WebViewActivity webViewActivity;

    public PurchaseListObserver(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onChanged(Object o) {
        List<Purchase> purchases = (List<Purchase>) o;
        for (Purchase sp : purchases) {
            // The try sits inside the loop, so a failure on one purchase, such as one with no
            // account identifiers, skips only that purchase and the rest are still checked.
            try {
                if (!StringUtils.isEmpty(webViewActivity.vm.orderId)
                        && sp.getAccountIdentifiers().getObfuscatedAccountId().equals(webViewActivity.vm.orderId)) {
                    webViewActivity.vm.checkPurchase(sp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
