/*
 * Holds the main screen's shared state as LiveData and single-delivery events, and runs the work
 * behind it: a 10-second countdown, purchase consumption, link binding and ad-group parsing. Every
 * request started here passes its Disposable to addSubscribe, and so do the observer classes that
 * take this view model. Some fields alias others (tabIndex, isLoading, dialogVisible), so posting
 * under either name reaches the same observers. startCountdown needs readingHistory to hold a
 * value first.
 */
package app.main.observers;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.App;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.api.observer.ViewEventConsumer;
import app.observers.AttributionViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.BookLanChangeBean;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;
import com.garrivio.novelenders.pojo.NotificationBean;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;
import com.garrivio.novelenders.pojo.UpdateInfoBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.billing.BillingDataSource;

import com.android.billingclient.api.AccountIdentifiers;
import search.CountdownPredicate;
import app.notification.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainViewModel extends AttributionViewModel {


    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<UpdateInfoBean> updateInfoEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<BookLanChangeBean> bookLanChangeEvent = new SingleLiveEvent<>();
    public final MutableLiveData<NewUserDiscountBean> newUserDiscount = new MutableLiveData<>();
    public boolean countdownStarted = false;
    public final MutableLiveData<NewUserDiscountBean> discountEvent = new MutableLiveData<>();
    public final MutableLiveData<ReadingHistoryBean> readingHistory = new MutableLiveData<>();

    public SingleLiveEvent<Integer> countdown = new SingleLiveEvent<>();
    /**
     * The tab to show: a push target or a tab_position extra sets it, and the main container
     * switches its pager to it (the same event as countdown, under the name MainActivity uses).
     */
    public final SingleLiveEvent<Integer> tabIndex = countdown;
    /** The container page's own copy of the tab being shown, which its pager follows. */
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
    /** Set once the main screen's first resume has posted its start-up work. */
    public boolean startupPosted = false;
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** The same flag, under the name the profile tab observes. */
    public MutableLiveData<Boolean> isLoading = loadingState;
    public final SingleLiveEvent<Bundle> bundleEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Bundle> dialogBundleEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> countdownState = new SingleLiveEvent<>();
    /** Whether the last-read popup shows: it is up while the countdown runs (the same event). */
    public final SingleLiveEvent<Boolean> dialogVisible = countdownState;
    public final SingleLiveEvent<Integer> countdownRemaining = new SingleLiveEvent<>();


    public NotificationBean notification = null;

    /**
     * Starts at most one 10-second countdown, and only once reading history is loaded.
     * countdownState and countdownRequested are the guard: they are set before subscribing, and
     * countdownState is only ever posted true or false, never null, so later calls are ignored
     * even after the countdown ends.
     */
    private boolean countdownRequested = false;

    public void startCountdown() {
        // Returns before touching the guard, so a call made before history loads doesn't use up
        // the single countdown.
        if (readingHistory.getValue() == null) {
            return;
        }
        if (countdownRequested || countdownState.getValue() != null) {
            return;
        }

        // postValue reaches countdownState later on the main thread, so getValue can still be null
        // right after this line. countdownRequested blocks a second call in that gap.
        countdownRequested = true;
        // The interval emits 0, 1, 2... one second apart from subscription and is observed on the
        // main thread. CountdownConsumer(this, 10) turns tick n into 10 - n, so countdownRemaining
        // goes 10, 9, 8 and is clamped to 0 past the end.
        countdownState.postValue(true);

        //10 seconds countDown
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .doOnSubscribe(new ViewEventConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(new CountdownPredicate(10, 2))
                .subscribe(new CountdownConsumer(this, 10));
    }

    /**
     * Pulls ad-group parts out of the first brace-delimited span of ga. For "x{12a/b}y" it returns
     * ["12a/b", "12", "b"]: the whole inner text first, then for each "/" segment its first run of
     * digits, or the segment itself when it has no digits. It returns an empty list when no
     * "{...}" occurs on one line.
     */
    public List<String> parseAdGroup(String ga) {
        Log.d("test", "parseAdgroupStr:" + ga);
        // The match is greedy, so "{a}{b}" matches as "{a}{b}". The substring below cuts at the
        // first "}", which gives "a".
        Pattern pattern = Pattern.compile("\\{.*\\}");
        Matcher matcher = pattern.matcher(ga);
        String adgroupStr;
        if (matcher.find()) {
            adgroupStr = matcher.group();
            if (!StringUtils.isEmpty(adgroupStr)) {
                adgroupStr = adgroupStr.substring(1, adgroupStr.indexOf("}"));
                String[] adgroups = adgroupStr.split("/");
                ArrayList<String> adgroupList = new ArrayList<>();
                // The whole inner text always comes first. For example, "{}" gives ["", ""].
                adgroupList.add(adgroupStr);
                for (int i = 0; i < adgroups.length; i++) {
                    Pattern pattern1 = Pattern.compile("\\d+");
                    Matcher matcher1 = pattern1.matcher(adgroups[i]);
                    if (matcher1.find()) {
                        adgroupList.add(matcher1.group());
                    } else {
                        adgroupList.add(adgroups[i]);
                    }
                }
                return adgroupList;
            }
        }
        return new ArrayList<>();
    }


    /**
     * On first call, fetches the billing data source from the App application object and caches it
     * in billingDataSource. AppContext.getContext() must return that App, or the cast throws.
     */
    public BillingDataSource getBillingDataSource() {
        if (billingDataSource == null) {
            billingDataSource = ((App) AppContext.getContext())
                    .billingDataSource;
        }
        return billingDataSource;
    }


    public BillingDataSource billingDataSource = null;


    public void consumePurchase(Purchase purchase) {
        // Falls back to "" when the purchase has no account identifiers, and that value is what
        // consumeCallback receives.
        String obfuscatedAccountId = "";
        AccountIdentifiers accountIds = purchase.iiL1lLIil1L1();
        if (accountIds != null) {
            obfuscatedAccountId = accountIds.accountId;
        }
        // Whether the first entry of IILlLlLL() contains "sub_" decides subscription versus
        // product, the same test PurchaseObserver uses. An empty list throws here.
        if (((String) purchase.IILlLlLL().get(0)).contains("sub_")) {
            // Local handling runs only if billingDataSource was set beforehand, for example by
            // getBillingDataSource(). The server callback below runs either way.
            if (billingDataSource != null) {
                billingDataSource.handleSubscriptionPurchase(purchase);
            }
        } else {
            if (billingDataSource != null) {
                billingDataSource.handleProductPurchase(purchase);
            }
        }
        String finalObfuscatedAccountId = obfuscatedAccountId;
        // The response is ignored; only its Disposable is kept, through addSubscribe.
        ApiServices.getInstance()
                .consumeCallback(finalObfuscatedAccountId)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void addDispose(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onRequestSuccess(String data) {
                    }
                });

    }


    public final static int DEFAULT_CODE = 0;


    /** The flags a main-screen request starts with: none. */
    public static final int DEFAULT_FLAG = 0;

    // Reference point for the elapsed time sent with bindLinkId
    public static long appStartTime = System.currentTimeMillis();

    /**
     * Sends the link to the server along with the milliseconds since appStartTime, for example
     * 4500 when the class loaded 4.5 s earlier. Nothing is sent without an API token or with an
     * empty adjustId.
     */
    public void bindLink(String adjustId, String url, String uid) {
        if (User.getApiToken() == null) return;

        if (StringUtils.isEmpty(adjustId)) return;

        long durationTime = System.currentTimeMillis() - appStartTime;
        ApiServices.getInstance().bindLinkId(adjustId, durationTime, url, uid)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void addDispose(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onRequestSuccess(String s) {
                    }

                    // This empty override replaces HttpObserver's own error handling, so failures
                    // are dropped and nothing is retried.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
