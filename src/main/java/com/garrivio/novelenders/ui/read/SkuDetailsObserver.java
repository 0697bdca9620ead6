/*
 * Applies Google's product details to the reader's charge products. For each SKU it finds the
 * products with the same good id and sets their price and currency code, and marks them as
 * initialised. It then flags the page loader's products as ready.
 */
package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.garrivio.novelenders.pojo.ChargeProductBean;

import java.util.List;

public class SkuDetailsObserver implements Observer<List<SkuDetails>>
{
    public final ReadActivity activity;

    public SkuDetailsObserver(ReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<SkuDetails> skuDetailsList)
    {
        /* Google 返回商品详情表后，更新商品和价格 */
        ReadChapterViewModel vm = activity.vm;
        for (SkuDetails details : skuDetailsList) {
            // When the product list is not loaded yet, every SKU is skipped, but productsReady is
            // still set below.
            if (vm.chargeProductsLive.getValue() == null) {
                continue;
            }
            for (ChargeProductBean bean : vm.chargeProductsLive.getValue()) {
                if (details.getSku().equals(bean.getGoodId())) {
                    // Micros are divided by one million, so 1,990,000 micros becomes 1.99. The
                    // later multiply and divide by 100 leave that value as it is.
                    float price = details.getPriceAmountMicros() / 1E06F * 100.0F / 100.0F;
                    bean.isGoogleInit().set(true);
                    bean.setGoodPrice(price);
                    bean.setCurrency_code(details.getPriceCurrencyCode());
                }
            }
        }
        // This runs even when no SKU matched, and it dereferences readState without a null check.
        vm.readState.productsReady.set(true);
    }
}
