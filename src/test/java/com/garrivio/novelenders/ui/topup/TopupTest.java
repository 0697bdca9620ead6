package com.garrivio.novelenders.ui.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.ResultListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.garrivio.novelenders.App;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.utils.billing.BillingDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.checkin.CheckInTest;
import app.dialog.TopUpRetainDialog;
import app.notification.AppPreferences;
import backend.StandInBackend;

/** The top-up page against the stand-in backend: unpaid with the Play Billing stand-in, paid with {@link PaidPlay}. */
@RunWith(RobolectricTestRunner.class)
public class TopupTest {
    private StandInBackend backend;
    private final BillingDataSource billing = ((App) RuntimeEnvironment.getApplication()).billingDataSource;
    private BillingClient standIn;
    private final List<LifecycleOwner> opened = new ArrayList<>();

    /** Google Play as this test plays it: it prices every product, a purchase flow ends paid, an owned purchase is consumed once. */
    static final class PaidPlay extends BillingClient {
        final PurchasesUpdatedListener listener;
        final List<Purchase> owned = new ArrayList<>();
        final List<String> sold = new ArrayList<>();
        final List<String> consumed = new ArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        PaidPlay(PurchasesUpdatedListener listener) {
            super(RuntimeEnvironment.getApplication(), listener);
            this.listener = listener;
        }

        private static BillingResult answer(int code) {
            return new BillingResult(code, "");
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void startConnection(BillingClientStateListener l) {
            main.post(() -> l.onBillingSetupFinished(answer(BillingResponseCode.OK)));
        }

        @Override
        public void querySkuDetailsAsync(String type, List<String> skus, SkuDetailsResponseListener l) {
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : skus) {
                details.add(new SkuDetails(sku, 4_990_000L, "USD"));
            }
            main.post(() -> l.onSkuDetailsResponse(answer(BillingResponseCode.OK), details));
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
            List<Purchase> list = new ArrayList<>(SkuType.INAPP.equals(type) ? owned : Collections.emptyList());
            main.post(() -> l.onQueryPurchasesResponse(answer(BillingResponseCode.OK), list));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, SkuDetails details, String orderId) {
            Purchase p = new Purchase("token-" + orderId, "GPA." + orderId, Collections.singletonList(details.getSku()),
                    new AccountIdentifiers(orderId));
            owned.add(p);
            sold.add(details.getSku() + "/" + p.getPurchaseToken());
            report(p);
            return answer(BillingResponseCode.OK);
        }

        void report(Purchase p) {
            main.post(() -> listener.onPurchasesUpdated(answer(BillingResponseCode.OK), Collections.singletonList(p)));
        }

        @Override
        public void consumeAsync(String token, ResultListener l) {
            boolean had = owned.removeIf(p -> p.getPurchaseToken().equals(token));
            if (had) {
                consumed.add(token);
            }
            main.post(() -> l.onResult(answer(had ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED)));
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
        User.saveDiskCache(user());
        standIn = client(null);
        AppPreferences.getInstance().prefs.edit().remove("retain_show_time").apply();
    }

    @After
    public void tearDown() throws Exception {
        client(standIn);
        // the billing source outlives this test: its screens stop observing it and it holds no value again
        Field value = LiveData.class.getDeclaredField("mData");
        Field version = LiveData.class.getDeclaredField("mVersion");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        for (Field f : Arrays.asList(value, version, notSet)) {
            f.setAccessible(true);
        }
        for (LiveData<?> data : Arrays.asList(billing.purchases, billing.newPurchase, billing.skuDetailsLiveData,
                billing.skuDetailsResponseCode, billing.purchaseError, billing.purchaseResult)) {
            for (LifecycleOwner owner : opened) {
                data.removeObservers(owner);
            }
            value.set(data, notSet.get(null));
            version.setInt(data, -1);
        }
        AppPreferences.getInstance().prefs.edit().remove("retain_show_time").apply();
        backend.close();
        ApiServices.clearSparseArray();
        User.userClearData();
    }

    /** Swaps the billing client of the app's billing source (null: only reads it); returns the one it had. */
    private BillingClient client(BillingClient client) throws Exception {
        Field f = BillingDataSource.class.getDeclaredField("billingClient");
        f.setAccessible(true);
        BillingClient had = (BillingClient) f.get(billing);
        if (client != null) {
            f.set(billing, client);
        }
        return had;
    }

    private PaidPlay paidPlay() throws Exception {
        PaidPlay play = new PaidPlay(billing);
        client(play);
        backend.setPlayVerifier((sku, token) -> play.sold.contains(sku + "/" + token));
        return play;
    }

    private static User user() throws InterruptedException {
        User[] user = new User[1];
        ApiServices.getInstance().getUserInfo().subscribe(u -> user[0] = u, Throwable::printStackTrace);
        CheckInTest.await(() -> user[0] != null);
        return user[0];
    }

    private TopupActivity open() throws InterruptedException {
        TopupActivity page = Robolectric.buildActivity(TopupActivity.class).setup().get();
        opened.add(page);
        CheckInTest.await(() -> page.getRechargeAdapter().getData().size() > 0);
        CheckInTest.settle();
        return page;
    }

    private void pay(TopupActivity page) throws InterruptedException {
        int before = backend.received("google_order_create").size();
        page.getBinding().balanceText.performClick();
        CheckInTest.await(() -> backend.received("google_order_create").size() > before);
        CheckInTest.settle();
    }

    private static boolean retainShown(TopupActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag("topupRetain") instanceof TopUpRetainDialog;
    }

    @Test
    public void theProductListIsLaidOutAsTheServerSendsIt() throws Exception {
        List<ChargeProductBean> sent = new ArrayList<>();
        ApiServices.getInstance().getProductList().subscribe(sent::addAll, Throwable::printStackTrace);
        CheckInTest.await(() -> !sent.isEmpty());

        TopupActivity page = open();
        List<?> shown = page.getRechargeAdapter().getData();
        assertEquals(sent.size(), shown.size());
        for (int i = 0; i < sent.size(); i++) {
            ChargeProductBean row = (ChargeProductBean) shown.get(i);
            assertEquals(sent.get(i).getGoodId(), row.getGoodId());
            assertEquals(sent.get(i).getGoodCoin(), row.getGoodCoin());
            assertEquals(sent.get(i).getGoodGiving(), row.getGoodGiving());
            // Google Play priced nothing, so no price is shown
            assertEquals("~", row.getPriceStr());
        }
    }

    @Test
    public void anUnpaidBillingAnswerGrantsNothingAndLeavesTheBalance() throws Exception {
        User before = user();
        TopupActivity page = open();
        assertEquals(page.getString(R.string.topup_cant_link_to_google), ShadowToast.getTextOfLatestToast());
        assertNull(page.vm.getSelectedProduct().getValue());
        assertFalse(page.getBinding().balanceText.isEnabled());

        page.getBinding().balanceText.performClick();
        CheckInTest.settle();
        assertTrue(backend.received("google_order_create").isEmpty());
        assertNull(billing.purchases.getValue());
        User after = user();
        assertEquals(before.getBalance(), after.getBalance());
        assertEquals(before.getVoucher(), after.getVoucher());
    }

    @Test
    public void aPaidPurchaseIsCheckedOnTheServerAndAddsTheCoinsOnceHoweverOftenItIsReported() throws Exception {
        PaidPlay play = paidPlay();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main.get());
        CheckInTest.settle();
        main.pause();
        User before = user();

        TopupActivity page = open();
        assertEquals("USD 4.99", page.vm.getSelectedProduct().getValue().getPriceStr());
        // the user chooses the second product
        androidx.recyclerview.widget.RecyclerView list = page.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(page.getRechargeAdapter().getHeaderLayoutCount() + 1).itemView.performClick();
        CheckInTest.settle();
        ChargeProductBean product = page.vm.getSelectedProduct().getValue();
        assertEquals(((ChargeProductBean) page.getRechargeAdapter().getData().get(1)).getGoodId(), product.getGoodId());
        pay(page);
        assertEquals(1, backend.received("google_order_create").size());
        assertEquals(product.getGoodId(), backend.received("google_order_create").get(0).params.get("good_id"));
        assertEquals(1, play.sold.size());
        // nothing is granted before the server has checked the purchase
        assertEquals(before.getBalance(), user().getBalance());

        // back on the main screen the owned purchase is checked with the server, then consumed
        main.resume();
        CheckInTest.await(() -> !play.consumed.isEmpty());
        CheckInTest.settle();
        assertEquals(1, backend.received("google_pay_check_order").size());
        assertEquals(product.getOrderId(), backend.received("google_pay_check_order").get(0).params.get("order_id"));
        User paid = user();
        assertEquals(before.getBalance() + product.getGoodCoin(), paid.getBalance());
        assertEquals(before.getVoucher() + product.getGoodGiving(), paid.getVoucher());

        // Google Play reports the same purchase again
        Purchase again = new Purchase("token-" + product.getOrderId(), "GPA." + product.getOrderId(),
                Collections.singletonList(product.getGoodId()), new AccountIdentifiers(product.getOrderId()));
        play.report(again);
        CheckInTest.await(() -> backend.received("google_pay_check_order").size() == 2);
        CheckInTest.settle();
        User still = user();
        assertEquals(paid.getBalance(), still.getBalance());
        assertEquals(paid.getVoucher(), still.getVoucher());
        assertEquals(Collections.singletonList("token-" + product.getOrderId()), play.consumed);
    }

    @Test
    public void theRetainDialogShowsOnlyOnThePathTheCodeGives() throws Exception {
        paidPlay();
        // no order yet: back leaves
        TopupActivity browsing = open();
        browsing.onBackPressed();
        assertFalse(retainShown(browsing));
        assertTrue(browsing.isFinishing());

        // an order was created for a listed coins product and the server offers retention: back shows the offer
        TopupActivity ordered = open();
        assertTrue(ordered.vm.getRetainShow());
        pay(ordered);
        ordered.onBackPressed();
        CheckInTest.settle();
        assertTrue(retainShown(ordered));
        assertFalse(ordered.isFinishing());

        // at most once a day
        TopupActivity again = open();
        pay(again);
        again.onBackPressed();
        CheckInTest.settle();
        assertFalse(retainShown(again));
        assertTrue(again.isFinishing());
    }
}
