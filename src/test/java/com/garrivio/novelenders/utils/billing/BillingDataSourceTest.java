package com.garrivio.novelenders.utils.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingDataSourceTest {
    @Test
    public void billingIsUnavailableSoNothingIsPaid() {
        BillingDataSource billing = BillingDataSource.getInstance(RuntimeEnvironment.getApplication(), null, null);
        billing.querySkuDetails(Collections.singletonList("novelenders_topup_retain_1"));
        billing.launchBillingFlow(Robolectric.buildActivity(Activity.class).get(), "novelenders_topup_retain_1", "order-1");
        ShadowLooper.idleMainLooper();

        assertEquals(Integer.valueOf(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), billing.skuDetailsResponseCode.getValue());
        assertNull(billing.skuDetailsLiveData.getValue());
        assertEquals(Boolean.FALSE, billing.purchaseResult.getValue());
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, billing.purchaseError.getValue().responseCode);
        assertNull(billing.purchases.getValue());
    }
}
