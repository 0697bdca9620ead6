/*
 * LiveData observer for TopupActivity whose variant picks what it does. Variant 0 receives the
 * SkuDetails list from billing. It stores the two retain-offer SKUs on the view model, or null
 * when absent, then copies price and currency from the matching SkuDetails onto each product
 * already in the page data. It then selects the first product and republishes the page data. Other
 * variants ignore the value and, 400 ms later on the main thread, run RetainPromptAction for the
 * activity. Variant 0 relies on the view model's page data having been filled with products before
 * the SKU details arrive.
 */
package topup;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.ui.topup.TopupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopupObserver implements Observer {

    public final int variant;

    public final TopupActivity activity;

    public TopupObserver(TopupActivity topupActivity, int i) {
        this.variant = i;
        this.activity = topupActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                DataBindingActivity dataBindingActivity = this.activity;
                Iterable iterable = (List) value;
                int i = TopupActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dataBindingActivity, "this$0");
                TopupViewModel viewModel = (TopupViewModel) dataBindingActivity.vm;
                // Throws if the observed SKU list is null.
                Intrinsics.checkNotNullExpressionValue(iterable, "skuDetails");
                Objects.requireNonNull(viewModel);
                AdapterDataEntity adapterDataEntity = new AdapterDataEntity();
                adapterDataEntity.pageIndex = 1;
                // Linear search for the first entry whose SKU is exactly "idn_topup_retain_1";
                // null if none matches.
                Iterator it = iterable.iterator();
                Object skuDetails;
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((SkuDetails) next).getSku(), "idn_topup_retain_1")) {
                            skuDetails = next;
                            break;
                        }
                    } else {
                        skuDetails = null;
                        break;
                    }
                }
                viewModel.setIdnSkuDetails((SkuDetails) skuDetails);
                // A second full pass over the same list, this time for
                // "novelenders_topup_retain_1".
                Iterator it2 = iterable.iterator();
                Object skuDetails3;
                while (true) {
                    if (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (Intrinsics.areEqual(((SkuDetails) next2).getSku(), "novelenders_topup_retain_1")) {
                            skuDetails3 = next2;
                            break;
                        }
                    } else {
                        skuDetails3 = null;
                        break;
                    }
                }
                viewModel.setNovelendersSkuDetails((SkuDetails) skuDetails3);
                // Reads the products already loaded into the page data; this assumes the LiveData
                // holds a value, since its data field is read directly.
                List<ChargeProductBean> list = (List) ((AdapterDataEntity) viewModel.getPageLiveData().getValue()).data;
                if (list != null) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (ChargeProductBean chargeProductBean : list) {
                        // Each product rescans the whole SKU list, matching the SKU string to the
                        // product's goodId.
                        Iterator it3 = iterable.iterator();
                        Object skuDetails2;
                        while (true) {
                            if (it3.hasNext()) {
                                Object next3 = it3.next();
                                if (Intrinsics.areEqual(((SkuDetails) next3).getSku(), chargeProductBean.getGoodId())) {
                                    skuDetails2 = next3;
                                    break;
                                }
                            } else {
                                skuDetails2 = null;
                                break;
                            }
                        }
                        SkuDetails skuDetails4 = (SkuDetails) skuDetails2;
                        // Products with no matching SKU keep their existing price and currency,
                        // and are not flagged as Google-initialized.
                        if (skuDetails4 != null) {
                            new DecimalFormat("##0.0000");
                            // Micros to currency units: 1990000 micros divided by 1000000 is 1.99,
                            // times 100 is 199, and the next line divides by 100 back to 1.99, so
                            // the net effect is just the micros division, up to float rounding.
                            float priceAmountMicros = (((float) skuDetails4.getPriceAmountMicros()) / ((float) 1000000)) * ((float) 100);
                            priceAmountMicros /= (float) 100;
                            String priceCurrencyCode = skuDetails4.getPriceCurrencyCode();
                            Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, "priceCurrencyCode");
                            chargeProductBean.setCurrency_code(priceCurrencyCode);
                            chargeProductBean.setGoodPrice(priceAmountMicros);
                            // Flags the product as priced from Google Play data, which lets
                            // observers of this field react to it.
                            chargeProductBean.isGoogleInit().set(true);
                            System.out.println((Object) ("dealWithSku sku: " + skuDetails4.getSku() + " currency_code:" + skuDetails4.getPriceCurrencyCode()));
                        }
                        arrayList.add(skuDetails4);
                    }
                    ((ChargeProductBean) list.get(0)).isSelected().set(true);
                    ((MutableLiveData) viewModel.getSelectedProduct()).setValue(list.get(0));
                    // A fresh entity with pageIndex 1 wraps the same product list, and setting it
                    // notifies the page observers of the updated prices.
                    adapterDataEntity.data = list;
                    viewModel.getPageLiveData().setValue(adapterDataEntity);
                    return;
                }
                return;
            default:
                TopupActivity topupActivity = this.activity;
                Boolean bool = (Boolean) value;
                int i2 = TopupActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(topupActivity, "this$0");
                // The Boolean value is never inspected; any emission schedules the retain prompt
                // after 400 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new com.garrivio.novelenders.ui.topup.RetainPromptAction(topupActivity)::invoke, 400);
                return;
        }
    }
}
