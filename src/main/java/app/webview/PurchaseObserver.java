package app.webview;

import app.notification.StringUtils;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.ui.web.WebViewActivity;

/**
 * Handles a single purchase. It is consumed through the view model only when orderId is set and
 * equals the purchase's account id. Any exception, e.g. a purchase with no account identifiers, is
 * printed and the purchase is left alone.
 */
public class PurchaseObserver implements Observer {

    public final WebViewActivity webViewActivity;

    public PurchaseObserver(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onChanged(Object o) {
        Purchase pur = (Purchase) o;
        try {
            if (!StringUtils.isEmpty(webViewActivity.vm.orderId)
                    && pur.getAccountIdentifiers().getObfuscatedAccountId().equals(webViewActivity.vm.orderId)) {
                webViewActivity.vm.consumePurchase(pur);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
