package app.webview;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.garrivio.novelenders.ui.web.WebViewActivity;

import java.util.List;

/**
 * Picks the SKU details matching vm.goodId into vm.skuDetails and then calls createOrder4, but
 * only while the web view activity is at least RESUMED.
 */
public class SkuDetailsObserver implements Observer {
    public final WebViewActivity webViewActivity;

    public SkuDetailsObserver(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onChanged(Object o) {
        List<SkuDetails> skuList = (List<SkuDetails>) o;
        // In any state below RESUMED the list is dropped and no order is created.
        if (webViewActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            for (SkuDetails details : skuList) {
                if (details.getSku().equals(webViewActivity.vm.goodId)) {
                    // There is no break, so when SKUs repeat the last match wins. If none match,
                    // skuDetails keeps its previous value.
                    webViewActivity.vm.skuDetails = details;
                }
            }
            // Runs once per delivered list, even when no SKU matched.
            webViewActivity.vm.createOrder4(webViewActivity, webViewActivity.intentExtras);
        }
    }
}
