/*
 * Tests the coin top-up page, the retain offer, the voucher page and two dialogs under
 * Robolectric. Billing goes through the application's shared BillingDataSource. By default the
 * test uses the client that source already has, and with it a purchase ends as USER_CANCELED.
 * paidPlay swaps in PaidPlay, which completes every purchase and tells the backend which sku/token
 * pairs it sold. Because the billing source lives as long as the application, setUp records its
 * client and resetBilling strips its observers, values and caches. tearDown destroys every screen
 * opened through start, puts the client back and resets again. The retain-offer time preference is
 * removed before and after each test, so the once-a-day rule starts fresh.
 */
package com.garrivio.novelenders.ui.topup;

import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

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
import com.garrivio.novelenders.pojo.RechargeHistoryBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.read.ReadActivity;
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
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import history.RechargeHistoryViewModel;
import app.checkin.CheckInTest;
import app.databinding.FeedbackContentBinding;
import app.databinding.ImageCoverBinding;
import app.databinding.MineBinding;
import app.databinding.VoucherBinding;
import app.dialog.NewUserDiscountDialog;
import app.dialog.SubscriptionSuccessDialog;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;
import com.garrivio.novelenders.ui.voucher.VoucherFragment;
import databinding.FragmentVoucherBinding;
import app.dialog.TopUpRetainDialog;
import app.mine.MineFragment;
import app.reader.page.PageLoader;
import billing.handlers.ChargeUtils;
import app.notification.AppPreferences;
import backend.StandInBackend;

/** The top-up page against the stand-in backend: unpaid with the Play Billing stand-in, paid with {@link PaidPlay}. */
@RunWith(RobolectricTestRunner.class)
public class TopupTest {
    /**
     * The backend for this test; received(name) lists the requests one endpoint got.
     */
    private StandInBackend backend;
    /**
     * The application's single billing source, shared by every test and every screen.
     */
    private final BillingDataSource billing = ((App) RuntimeEnvironment.getApplication()).billingDataSource;
    /**
     * The client the billing source had at setUp, put back in tearDown after paidPlay may have
     * replaced it.
     */
    private BillingClient standIn;
    /** The screens a test opens; they observe the app-wide billing source until they are destroyed. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Google Play as this test plays it: it prices every product, a purchase flow ends paid, an owned purchase is consumed once. */
    static final class PaidPlay extends BillingClient {
        /**
         * The billing source itself is passed as the listener, and each purchase is reported to
         * it.
         */
        final PurchasesUpdatedListener listener;
        /**
         * Purchases bought and not yet consumed; queryPurchasesAsync reports these for in-app
         * products.
         */
        final List<Purchase> owned = new ArrayList<>();
        /**
         * Entries of the form "sku/token", which the backend's verifier looks up to accept a
         * purchase.
         */
        final List<String> sold = new ArrayList<>();
        /**
         * The tokens of purchases consumed, each added once, when the purchase was still owned.
         */
        final List<String> consumed = new ArrayList<>();
        /**
         * Every answer is posted to the main looper, so callers get it after their call returns,
         * as with the real library.
         */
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
            // Always ready, so the billing source never waits on a connection before it queries or
            // buys.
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
                // Every sku gets the same price, which the paid test's page shows as "USD 4.99".
                details.add(new SkuDetails(sku, 4_990_000L, "USD"));
            }
            main.post(() -> l.onSkuDetailsResponse(answer(BillingResponseCode.OK), details));
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
            // Only in-app queries see the owned purchases. The list is copied now, so a later
            // change to owned does not alter the answer already posted.
            List<Purchase> list = new ArrayList<>(SkuType.INAPP.equals(type) ? owned : Collections.emptyList());
            main.post(() -> l.onQueryPurchasesResponse(answer(BillingResponseCode.OK), list));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, SkuDetails details, String orderId) {
            // Every id is derived from the order id; for order "17" the token is "token-17" and
            // the order id "GPA.17".
            Purchase p = new Purchase("token-" + orderId, "GPA." + orderId, Collections.singletonList(details.getSku()),
                    new AccountIdentifiers(orderId));
            owned.add(p);
            // Recorded in the same "sku/token" form that the verifier set in paidPlay checks.
            sold.add(details.getSku() + "/" + p.getPurchaseToken());
            // The report is posted, so the caller gets OK from this method before
            // onPurchasesUpdated runs.
            report(p);
            return answer(BillingResponseCode.OK);
        }

        void report(Purchase p) {
            main.post(() -> listener.onPurchasesUpdated(answer(BillingResponseCode.OK), Collections.singletonList(p)));
        }

        @Override
        public void consumeAsync(String token, ResultListener l) {
            // Only the first consume of a token finds it owned. A repeat gets ITEM_NOT_OWNED and
            // is not recorded, which keeps consumed at one entry per purchase.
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
        // The backend's user profile becomes the current user.
        User.saveDiskCache(user());
        // With null the client is only read, so this records the original without changing it.
        standIn = client(null);
        resetBilling();
        // The retain offer shows at most once a day, so the stored time of its last showing is
        // removed to let each test see it.
        AppPreferences.getInstance().prefs.edit().remove("retain_show_time").apply();
    }

    @After
    public void tearDown() throws Exception {
        // Screens are destroyed first, so they stop observing the billing source before its
        // observers are stripped.
        for (ActivityController<?> screen : opened) {
            screen.pause().destroy();
        }
        client(standIn);
        resetBilling();
        AppPreferences.getInstance().prefs.edit().remove("retain_show_time").apply();
        backend.close();
        ApiServices.clearSparseArray();
        User.userClearData();
    }

    /** The billing source outlives each test: no screen of an earlier one keeps observing it, and it holds no value. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void resetBilling() throws Exception {
        // These are LiveData's private fields. They are read by reflection because the billing
        // source's LiveData outlive each test.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        Field value = LiveData.class.getDeclaredField("mData");
        Field version = LiveData.class.getDeclaredField("mVersion");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        for (Field f : Arrays.asList(observers, value, version, notSet)) {
            f.setAccessible(true);
        }
        for (LiveData data : Arrays.asList(billing.purchases, billing.newPurchase, billing.skuDetailsLiveData,
                billing.skuDetailsResponseCode, billing.purchaseError, billing.purchaseResult)) {
            List<Observer> all = new ArrayList<>();
            // The observers are collected first and removed afterwards, so the map is not changed
            // while it is walked.
            for (Object entry : (Iterable) observers.get(data)) {
                all.add((Observer) ((Map.Entry) entry).getKey());
            }
            all.forEach(data::removeObserver);
            // With mData back at NOT_SET and the version at -1, each LiveData looks never set, and
            // a new observer gets no value from an earlier test.
            value.set(data, notSet.get(null));
            version.setInt(data, -1);
        }
        // The pending consumes and the cached product details are cleared too, so prices from one
        // client do not carry over to the next.
        billing.consumingPurchases.clear();
        Field known = BillingDataSource.class.getDeclaredField("knownSkuDetails");
        known.setAccessible(true);
        ((Map) known.get(billing)).clear();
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
        // The billing source is the listener, so PaidPlay's reports reach it.
        PaidPlay play = new PaidPlay(billing);
        client(play);
        // The backend accepts a purchase only if PaidPlay sold that exact sku and token.
        backend.setPlayVerifier((sku, token) -> play.sold.contains(sku + "/" + token));
        return play;
    }

    /** Starts a screen of the app, closed when the test ends. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // The screen is taken through setup and kept in opened, so tearDown destroys it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The reading screen on book 1's fifth chapter (locked; the new user has no coins), laid out. */
    private ReadActivity reader() throws InterruptedException {
        // Book 1, chapter 105 is locked for a user with no coins. The test waits until the chapter
        // page has finished loading.
        ReadActivity read = start(ReadActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("book_id", 1).putExtra("chapter_id", 105));
        CheckInTest.await(() -> read.vm.readState != null && read.vm.readState.pageStatus == PageLoader.STATUS_FINISH);
        return read;
    }

    private static User user() throws InterruptedException {
        return (User) call(ApiServices.getInstance().getUserInfo());
    }

    private TopupActivity open() throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), TopupActivity.class));
    }

    /** The top-up page started with the intent a screen of the app made. */
    private TopupActivity open(Intent intent) throws InterruptedException {
        TopupActivity page = start(TopupActivity.class, intent);
        // The page is ready once its adapter holds product rows and the main looper has settled.
        CheckInTest.await(() -> page.getRechargeAdapter().getData().size() > 0);
        CheckInTest.settle();
        return page;
    }

    /** The user taps the product row at this index. */
    private static void choose(TopupActivity page, int index) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = page.getBinding().recyclerView;
        // The list is laid out 20000 pixels tall so that every row gets a view holder without
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Adapter positions count the header views, so the product index is offset by them; with
        // one header, index 1 is position 2.
        list.findViewHolderForAdapterPosition(page.getRechargeAdapter().getHeaderLayoutCount() + index).itemView.performClick();
        CheckInTest.settle();
    }

    /** A finger's tap at the middle of the view, through its window: what is drawn over the view takes it. */
    private static void tap(View view) throws InterruptedException {
        CheckInTest.fingerTap(view);
        CheckInTest.settle();
    }

    /** The user taps the pay button: its order is created. */
    private void pay(TopupActivity page) throws InterruptedException {
        // The order count is taken before the tap, so the test can require exactly one new
        // google_order_create request.
        int before = backend.received("google_order_create").size();
        // balanceText is the page's pay button.
        tap(page.getBinding().balanceText);
        CheckInTest.await(() -> backend.received("google_order_create").size() > before);
        assertEquals(before + 1, backend.received("google_order_create").size());
        CheckInTest.settle();
    }

    private static boolean retainShown(TopupActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag("topupRetain") instanceof TopUpRetainDialog;
    }

    @Test
    public void theProductListIsLaidOutAsTheServerSendsIt() throws Exception {
        List<ChargeProductBean> sent = new ArrayList<>();
        // The product list is fetched straight from the API and compared row for row with the
        // page.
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
            // priced by Google Play (the stand-in's price list, the same prices as the server's)
            assertEquals("USD " + sent.get(i).getGoodPrice(), row.getPriceStr());
        }
    }

    @Test
    public void aTopUpFromTheMeTabIsOrderedThenCancelledAtPlayGrantsNothingAndOffersToStay() throws Exception {
        User before = user();
        // The main screen's Me tab is tagged "f2". Its labels show the balance as "N coins" and
        // the vouchers as "N vouchers".
        MainActivity main = start(MainActivity.class, null);
        MineBinding me = (MineBinding) ((MineFragment) CheckInTest.page(main, "f2")).mBinding;
        assertEquals(before.getBalance() + " coins", me.labelOne.getText().toString());
        assertEquals(before.getVoucher() + " vouchers", me.labelSix.getText().toString());
        // panelTwo starts the top-up page for a result. The test opens the page from that same
        // intent.
        me.panelTwo.performClick();
        TopupActivity page = open(shadowOf(main).getNextStartedActivityForResult().intent);
        // Without PaidPlay the first product is priced by the client already installed, as "USD
        // 9.99".
        assertEquals("USD 9.99", ((ChargeProductBean) page.getRechargeAdapter().getData().get(0)).getPriceStr());

        // Choosing row 1 selects it and clears the selection of row 0, and enables the pay button.
        choose(page, 1);
        ChargeProductBean product = (ChargeProductBean) page.getRechargeAdapter().getData().get(1);
        assertTrue(product.isSelected().get());
        assertFalse(((ChargeProductBean) page.getRechargeAdapter().getData().get(0)).isSelected().get());
        assertTrue(page.getBinding().balanceText.isEnabled());
        pay(page);
        assertEquals(product.getGoodId(), backend.received("google_order_create").get(0).params.get("good_id"));
        // Play's sheet was cancelled: nothing is checked or granted, and the server keeps the order unpaid
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, billing.purchaseError.getValue().getResponseCode());
        assertTrue(backend.received("google_pay_check_order").isEmpty());
        // The newest entry of the top-up history is this order: its id equals the product's order
        // id and its status is 0, unpaid.
        RechargeHistoryBean order = ((List<RechargeHistoryBean>) call(ApiServices.getInstance().getTopupHistory(1))).get(0);
        assertEquals(product.getOrderId(), String.valueOf(order.getId()));
        assertEquals(0, order.getStatus());
        User after = user();
        assertEquals(before.getBalance(), after.getBalance());
        assertEquals(before.getVoucher(), after.getVoucher());

        // leaving the page with the unpaid order, the server offers to stay
        page.onBackPressed();
        CheckInTest.settle();
        assertTrue(retainShown(page));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTopUpFromTheReaderIsOrderedForItsChapterThenCancelledAtPlay() throws Exception {
        ReadActivity read = reader();
        // "Top up to unlock" on the locked chapter, as the reader's purchase view commands it
        read.vm.balanceCommand.execute(true);
        CheckInTest.settle();
        TopupActivity page = open(shadowOf(read).getNextStartedActivityForResult().intent);
        pay(page);
        // An order started from the reader carries the reader's book and chapter ids, 1 and 105.
        Map<String, String> order = backend.received("google_order_create").get(0).params;
        assertEquals("1", order.get("book_id"));
        assertEquals("105", order.get("chapter_id"));
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, billing.purchaseError.getValue().getResponseCode());
        // no top-up: the page stays for another try and the reader gets no result
        assertFalse(page.isFinishing());
        assertEquals(0, user().getBalance());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadersSubscriptionIsOrderedAndItsPayScreenEndsByItselfUnpaid() throws Exception {
        // the main screen asks Play about the subscription; the reader then asks about its own products
        start(MainActivity.class, null);
        ReadActivity read = reader();
        // The reader has asked for its recommended products before the subscribe header is used.
        CheckInTest.await(() -> !backend.received("get_recommend_recharge").isEmpty());
        CheckInTest.settle();
        // the purchase view's subscribe header
        read.vm.buyEvent.setValue(1);
        CheckInTest.await(() -> backend.received("google_order_create").size() == 1);
        assertEquals(ChargeUtils.getProductId(), backend.received("google_order_create").get(0).params.get("good_id"));
        Intent pay = CheckInTest.awaitValue(() -> shadowOf(read).getNextStartedActivityForResult()).intent;
        assertEquals(MidPayActivity.class.getName(), pay.getComponent().getClassName());

        // The pay screen ends by itself. The subscription is never checked on the server and no
        // coins are added.
        MidPayActivity mid = start(MidPayActivity.class, pay);
        CheckInTest.await(mid::isFinishing);
        assertTrue(mid.isFinishing());
        assertTrue(backend.received("google_subscribe_check_order").isEmpty());
        assertEquals(0, user().getBalance());
    }

    @Test
    public void aPaidPurchaseIsCheckedOnTheServerAndAddsTheCoinsOnceHoweverOftenItIsReported() throws Exception {
        PaidPlay play = paidPlay();
        // The main screen is built and then paused, so it checks owned purchases only when the
        // test resumes it below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CheckInTest.settle();
        main.pause();
        User before = user();

        TopupActivity page = open();
        // The page starts with a selected product, priced by PaidPlay as "USD 4.99".
        assertEquals("USD 4.99", page.vm.getSelectedProduct().getValue().getPriceStr());
        choose(page, 1);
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
        // The resumed main screen checks the owned purchase with the server and then consumes it.
        // The test waits for the consume, the last step.
        CheckInTest.await(() -> !play.consumed.isEmpty());
        CheckInTest.settle();
        // The number of checks so far is kept, so that the repeated report below can be shown to
        // add exactly one check.
        int checks = backend.received("google_pay_check_order").size();
        assertTrue(checks > 0);
        assertEquals(product.getOrderId(), backend.received("google_pay_check_order").get(0).params.get("order_id"));
        User paid = user();
        // The server adds the product's coins to the balance and its free amount to the vouchers.
        assertEquals(before.getBalance() + product.getGoodCoin(), paid.getBalance());
        assertEquals(before.getVoucher() + product.getGoodGiving(), paid.getVoucher());

        // Google Play reports the same purchase again
        Purchase again = new Purchase("token-" + product.getOrderId(), "GPA." + product.getOrderId(),
                Collections.singletonList(product.getGoodId()), new AccountIdentifiers(product.getOrderId()));
        play.report(again);
        // The repeat is checked once more on the server but grants nothing. PaidPlay answers its
        // consume with ITEM_NOT_OWNED, so consumed keeps the single token.
        CheckInTest.await(() -> backend.received("google_pay_check_order").size() == checks + 1);
        CheckInTest.settle();
        User still = user();
        assertEquals(paid.getBalance(), still.getBalance());
        assertEquals(paid.getVoucher(), still.getVoucher());
        assertEquals(Collections.singletonList("token-" + product.getOrderId()), play.consumed);

        // the top-up history of the purchase page lists the order, paid
        RechargeHistoryViewModel history = new RechargeHistoryViewModel();
        history.loadHistory();
        CheckInTest.await(() -> history.getPageData().getValue().data != null);
        RechargeHistoryBean row = history.getPageData().getValue().data.get(0);
        assertEquals(product.getOrderId(), String.valueOf(row.getId()));
        assertEquals(product.getGoodCoin(), row.getCoin());
        assertEquals(1, row.getStatus());
    }

    @Test
    public void theRetainDialogShowsOnlyOnThePathTheCodeGives() throws Exception {
        // no order yet: back leaves
        TopupActivity browsing = open();
        // With no order yet, back finishes the page and shows no offer.
        browsing.onBackPressed();
        assertFalse(retainShown(browsing));
        assertTrue(browsing.isFinishing());

        // an order was created for a listed coins product and the server offers retention: back shows the offer
        TopupActivity ordered = open();
        // The server sends retainShow as true, so back after an order shows the offer and keeps
        // the page open.
        assertTrue(ordered.vm.getRetainShow());
        pay(ordered);
        ordered.onBackPressed();
        CheckInTest.settle();
        assertTrue(retainShown(ordered));
        assertFalse(ordered.isFinishing());
        // the offer's price shows; taking the offer orders it; closing the offer goes back to the page
        TopUpRetainDialog offer = (TopUpRetainDialog) ordered.getSupportFragmentManager().findFragmentByTag("topupRetain");
        // The offer's price label shows the current-price text followed by "6.99 USD".
        assertEquals(ordered.getString(R.string.topup_retain_current_price) + "6.99 USD",
                offer.binding.chargeBinding.tvCoins.getText().toString());
        // Tapping tvPrice takes the offer and creates a second order for the retain product.
        tap(offer.binding.tvPrice);
        CheckInTest.await(() -> backend.received("google_order_create").size() == 2);
        assertEquals("novelenders_topup_retain_1", backend.received("google_order_create").get(1).params.get("good_id"));
        // coinIcon closes the offer and leaves the page with its pay button visible.
        tap(offer.binding.coinIcon);
        assertFalse(retainShown(ordered));
        assertEquals(View.VISIBLE, ordered.getBinding().balanceText.getVisibility());
        assertFalse(ordered.isFinishing());

        // at most once a day
        TopupActivity again = open();
        pay(again);
        again.onBackPressed();
        CheckInTest.settle();
        assertFalse(retainShown(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theVoucherPageListsVouchersByState() throws Exception {
        ApiServices s = ApiServices.getInstance();
        // A check-in, a book added to the shelf and a claimed task give the user vouchers before
        // the gift spends some of them.
        call(s.checkin());
        call(s.addBookShelf(2));
        call(s.receiveWelfare(1, 1));
        // a gift of 10 coins uses up the 5 of the check-in and 5 of the 10 of the task
        call(s.reward(1, 1));

        MainActivity main = start(MainActivity.class, null);
        ((MineBinding) ((MineFragment) CheckInTest.page(main, "f2")).mBinding).panelOne.performClick();
        CheckInTest.settle();
        VoucherFragment page = (VoucherFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentHost)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentVoucherBinding view = (FragmentVoucherBinding) page.mBinding;
        CheckInTest.await(() -> rows(view).size() == 1);
        // The total shown is the 5 left unspent. The usable voucher shows 10 in tvExpire and 5 in
        // tvStatus.
        assertEquals("5", view.secondaryText.getText().toString());
        VoucherBinding usable = rows(view).get(0);
        assertEquals("10", usable.tvExpire.getText().toString());
        assertEquals("5", usable.tvStatus.getText().toString());
        assertTrue(usable.tvDate.getText().toString().startsWith(page.getString(R.string.voucher_expiration_at)));

        tab(view, R.string.voucher_had_use);
        // The used tab is ready once its one row shows 5 in tvExpire. That row shows 0 in tvStatus
        // and the "used" text in tvDate.
        CheckInTest.await(() -> rows(view).size() == 1 && rows(view).get(0).tvExpire.getText().toString().equals("5"));
        VoucherBinding used = rows(view).get(0);
        assertEquals("0", used.tvStatus.getText().toString());
        assertEquals(page.getString(R.string.voucher_used), used.tvDate.getText().toString());

        // no voucher has expired: the tab says there is nothing
        tab(view, R.string.voucher_had_overdue);
        String nothing = page.getString(R.string.empty_data_desc);
        CheckInTest.await(() -> rows(view).isEmpty() && shows(view, nothing));
        assertTrue(rows(view).isEmpty());
        assertTrue(shows(view, nothing));
    }

    /** Whether the voucher list, laid out, shows this text. */
    private static boolean shows(FragmentVoucherBinding view, String text) {
        // Called for its layout, so that the list's children, the empty view included, exist
        // before their text is searched.
        rows(view);
        ArrayList<View> found = new ArrayList<>();
        view.voucherList.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The user taps the voucher page's tab with this title. */
    private static void tab(FragmentVoucherBinding view, int title) {
        ArrayList<View> found = new ArrayList<>();
        // The tabs are found by their title text. get(0) throws if no tab has that title.
        view.magicIndicator.findViewsWithText(found, view.getRoot().getResources().getString(title), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The voucher rows the page lays out. */
    private static List<VoucherBinding> rows(FragmentVoucherBinding view) {
        RecyclerView list = view.voucherList;
        // Measured and laid out at a fixed size, so that the rows exist as child views without a
        // real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<VoucherBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children bound as VoucherBinding count as rows. The empty view, if any, is
            // skipped.
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof VoucherBinding) {
                rows.add((VoucherBinding) row);
            }
        }
        return rows;
    }

    @Test
    public void theNewUserOfferCountsDownOpensItsTargetAndCloses() throws Exception {
        // A one-element array, because the lambda cannot assign to a local variable.
        NewUserDiscountBean[] offer = new NewUserDiscountBean[1];
        ApiServices.getInstance().newcomerSpecials().subscribe(o -> offer[0] = o, Throwable::printStackTrace);
        CheckInTest.await(() -> offer[0] != null);
        // A plain host activity from another test holds the dialog.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(app.dialog.LoadingDialogFragmentTest.Host.class).setup().get();
        NewUserDiscountDialog dialog = new NewUserDiscountDialog();
        android.os.Bundle args = new android.os.Bundle();
        // The dialog reads its offer from the "data" argument.
        args.putParcelable("data", offer[0]);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "event1");
        CheckInTest.settle();

        FeedbackContentBinding view = (FeedbackContentBinding) dialog.binding;
        assertEquals(offer[0].getDescribe(), view.tvMyFeedback.getText().toString());
        assertEquals(View.VISIBLE, view.clContent.getVisibility());
        // the offer ends 7 days after the account was made
        long left = Long.parseLong(view.tvPhotoAction3.getText().toString()) * 3600
                + Long.parseLong(view.tvSummaryLabel.getText().toString()) * 60 + Long.parseLong(view.tvPhotoAction1.getText().toString());
        assertTrue(left > 7 * 24 * 3600 - 60 && left <= 7 * 24 * 3600);

        // tvPhotoAction2 opens the main screen with "news_dialog" as source_path.
        view.tvPhotoAction2.performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news_dialog", next.getStringExtra("source_path"));

        // ivAdd closes the dialog, so its "event1" tag no longer finds it.
        view.ivAdd.performClick();
        CheckInTest.settle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("event1"));
    }

    @Test
    public void theSubscriptionDialogClosesOnItsIcon() throws Exception {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(app.dialog.LoadingDialogFragmentTest.Host.class).setup().get();
        SubscriptionSuccessDialog dialog = new SubscriptionSuccessDialog();
        dialog.show(host.getSupportFragmentManager(), "subscriptionSuccessDialog");
        CheckInTest.settle();
        ((ImageCoverBinding) dialog.binding).ivIcon.performClick();
        CheckInTest.settle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("subscriptionSuccessDialog"));
    }
}
