/*
 * Runs the book reading screen. It copies the book, chapter and source ids from the launching
 * intent into the view model and hooks view-model LiveData events to observers that open top-up,
 * welfare, gift, comment and recommendation screens, start purchases and show rewarded ads. Reader
 * settings go through the page loader in vm.readState. initViews reads the intent and registers
 * most observers, and initListeners adds the battery receiver, the lifecycle observer and the
 * other handlers. processLogic starts the chapter index load and the network requests, whose
 * observers write into the view model.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.BR;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import activity.ActivityUtils;
import adapter.BaseRecyclerAdapter;
import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import app.viewmodel.AppViewModel;
import app.databinding.ReadActivityBinding3;
import billing.handlers.ChargeUtils;
import command.BannerListener;
import command.BindingCommand;
import app.notification.AppPrefs;
import app.notification.StringUtils;
import app.notification.AppPrefs;
import app.dao.DatabaseHolder;
import app.statusbar.OrientationAttachListener;
import app.statusbar.StatusBarHelper;
import app.index.IndexAdapter;
import app.reader.page.PageLoader;
import reader.ReaderSettings;
import reader.BookMarkAdapter;
import app.reader.dialog.CommentBottomSheet;
import app.reader.dialog.GiftBottomSheet;
import app.reader.dialog.RecommendBottomSheet;
import readobserver.ChapterChangeObserver;
import ui.statusbar.StatusBarUtils;
import app.dialog.SubscriptionSuccessDialog;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.BaseActivity;
import com.garrivio.novelenders.base.BaseClickProxy;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.NotificationBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.service.MyService;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.widget.read.PageMode;
import com.garrivio.novelenders.widget.read.PageView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The view model is reached through the inherited vm field. Many handlers below use vm.readState
 * and its currentChapter without a null check, so they rely on a chapter being loaded by the time
 * their events fire.
 */
public class ReadActivity extends BaseActivity<ReadActivityBinding3, ReadChapterViewModel> {
    public int pendingPosition = 0;
    /**
     * Static, so it is shared by every ReadActivity instance rather than owned by one screen.
     */
    public static RewardedAd rewardedAd;
    public CommentBottomSheet commentDialog;
    public MaxRewardedAd maxRewardedAd;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the activity_read layout with the view model as its vm variable, and also gives
        // the layout the status bar height and the click proxy below.
        return new DataBindingConfig(R.layout.activity_read, BR.vm)
                .addBindingParam(BR.statusBarHeight, StatusBarUtils.getStatusBarHeight(this))
                .addBindingParam(BR.proxy, new ReadSettingsProxy(this));
    }

    @Override
    public void handleStatusBar() {
        StatusBarHelper statusBarHelper = StatusBarHelper.getInstance();
        // The work is handed to a listener on the decor view's attach and detach events instead of
        // being done in this call.
        getWindow().getDecorView().addOnAttachStateChangeListener(new OrientationAttachListener(statusBarHelper, this));
    }

    /**
     * Assigned in onCreate before super.onCreate, because registerForActivityResult must run
     * before the activity is started. The top-up and welfare launches in initListeners both use
     * it.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Registered during field initialization, which also happens before onCreate. Only RESULT_OK
     * shows the success dialog and refreshes the user; any other result is ignored.
     */
    public ActivityResultLauncher subscriptionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            new SubscriptionSuccessDialog().show(getSupportFragmentManager(), "subscriptionSuccessDialog");
            vm.refreshUserInfo();
        }
    });

    public IndexAdapter chapterIndexAdapter = new IndexAdapter(R.layout.item_index);
    /**
     * Registered in initListeners for both battery and time-tick broadcasts, but only
     * ACTION_BATTERY_CHANGED is acted on, so time ticks fall through and do nothing.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // The raw EXTRA_LEVEL value is stored without scaling by EXTRA_SCALE, and it falls
                // back to 0 when the extra is absent.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                PageLoader pageLoader = vm.readState;
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so one is delivered right after
                // registration. If the page loader does not exist yet, that update is dropped
                // here.
                if (pageLoader != null) {
                    pageLoader.batteryLevel = level;
                    PageView pageView = pageLoader.pageView;
                    // Redraw only when the page is not already in a loaded state
                    if (pageView.pageState == null || !pageView.pageState.isLoaded) {
                        pageView.refresh(false);
                    }
                }
            }
        }
    };
    public Lock lock = new ReentrantLock();
    public boolean handled = false;

    @Override
    public void initViews() {
        // The extras are read with get() rather than a typed getter, so a book or chapter id may
        // arrive as either a string or a number. StringUtils.toInt then converts it.
        Bundle bundle = getIntent().getExtras();
        Object bookIdObj = null;
        Object chapterIdObj = null;
        if (bundle != null) {
            bookIdObj = bundle.get("book_id");
            chapterIdObj = bundle.get("chapter_id");
        }

        // isLocked mirrors the store_is_erotica preference and defaults to false when it has never
        // been written.
        vm.isLocked.setValue(AppPrefs.getInstance().prefs.getBoolean("store_is_erotica", false));
        // A missing book_id becomes "0", which gives bookId 0 and triggers the early finish below.
        // A missing chapter_id likewise gives targetChapterId 0.
        vm.bookId = StringUtils.toInt(bookIdObj == null ? "0" : bookIdObj);
        vm.targetChapterId = StringUtils.toInt(chapterIdObj == null ? "0" : chapterIdObj);
        // chapter_position is a separate int extra and defaults to 0 when it is absent.
        vm.locateIndex = getIntent().getIntExtra("chapter_position", 0);

        vm.sourceId = getIntent().getIntExtra("source", 0);
        vm.isRecommendSource = getIntent().getBooleanExtra("is_recommend_source", false);

        chapterIndexAdapter.onItemClickListener = new ChapterDelegate(this);
        addBindingParam(BR.adapter, chapterIndexAdapter);
        // Returning here skips all observer, ad and billing setup, so nothing is left observing a
        // finished activity; the chapter index adapter above is set first, as the binding still
        // runs once and needs it.
        if (vm.bookId == 0) {
            Toast.makeText(AppContext.getContext(), "Wrong Book Id", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // adStatus comes from the application-scoped view model, so ad state changes made by other
        // screens also reach this activity while it is at least started.
        getApplicationScopeViewModel(AppViewModel.class).adStatus.observe(this, new AdStatusObserver(this));

        User diskCache = User.getDiskCache();
        if (diskCache != null) {
            diskCache.getId();
        }
        // FLAG_SECURE blocks screenshots and screen recording of the reading screen. The screen is
        // kept on only when the unlock_screen_during_reading preference is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        if (AppPrefs.getInstance().prefs.getBoolean("unlock_screen_during_reading", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // pageEvent is reset to 0 on every creation, so a new screen does not start from a page
        // event left over from an earlier value.
        vm.pageEvent.setValue(0);

        // The bookmark list gets its own adapter, bound as adapter2 next to the chapter index
        // adapter.
        BaseRecyclerAdapter bookMarkAdapter = new BookMarkAdapter(R.layout.item_book_mark);
        addBindingParam(BR.adapter2, bookMarkAdapter);
        bookMarkAdapter.onItemClickListener = new BookMarkDelegate(this);

        // The banner view is not added to any layout here. It is passed to BannerAdListener
        // together with the activity, and the load starts immediately.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerAdListener(this, adView));
        adView.loadAd(adRequest);

        // The zero arguments are passed as they stand. WatchTimesObserver receives the view model
        // and handles the response.
        ApiServices.getInstance().getWatchTimes(0, 0).subscribe(new WatchTimesObserver(vm));

        vm.adShowEvent.observe(this, new RewardedAdObserver(this));

        // billingDataSource follows the activity lifecycle and is added before its LiveData fields are
        // observed below.
        getLifecycle().addObserver(vm.billingDataSource);

        // ReadRefreshObserver, ReadEventObserver and ReadActionObserver are each registered twice
        // with a different integer, 0 here and 1 or 2 in initListeners, so one class serves
        // several events.
        vm.refreshEvent.observe(this, new ReadRefreshObserver(this, 0));
        vm.unlockEvent.observe(this, new StatusObserver(this));
        vm.commentSuccessEvent.observe(this, new DismissObserver(this));
        vm.chargeProductLive.observe(this, new ChargeObserver(this));
        vm.readEndEvent.observe(this, new ReadEndObserver(this));

        // These four billing streams are observed only after billingDataSource was added to the
        // lifecycle above.
        vm.billingDataSource.skuDetailsLiveData.observe(this, new SkuDetailsObserver(this));
        vm.billingDataSource.purchases.observe(this, new NewPurchasesObserver(this));
        vm.billingDataSource.inProgress.observe(this, new LoadingObserver(this));
        vm.billingDataSource.newPurchase.observe(this, new ConsumePurchaseObserver(this));

        vm.pageLoadEvent.observe(this, new ReadEventObserver(this, 0));
        vm.readEvent.observe(this, new ReadActionObserver(this, 0));

        vm.refreshUserInfo();
        // showGuide defaults to true, so the guide flag is raised until guide_read is stored as
        // false. postValue delivers it on a later main-thread pass.
        vm.showGuide.postValue(AppPrefs.getInstance().prefs.getBoolean("guide_read", true));
    }

    @Override
    public void initListeners() {
        // The receiver is paired with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryReceiver, filter);
        // Adding a lifecycle observer replays events up to the current state, so connectDb still
        // runs if ON_CREATE has already been dispatched.
        getLifecycle().addObserver(new ReadLifeCycleObserver());
        // The event value is the book id. The current chapter id is read from readState at launch
        // time, and the tracker title and source are attached only when non-empty. The outcome
        // comes back through resultLauncher's callback.
        vm.notEnoughEvent.observe(this, bookId -> {
            Intent intent = new Intent(this, TopupActivity.class);
            intent.putExtra("book_id", bookId);
            intent.putExtra("chapter_id", vm.readState.currentChapter.getChapteId());
            intent.putExtra("source", vm.sourceId);
            if (getPageTracker() != null) {
                if (StringUtils.isNotEmpty(getPageTracker().title)) {
                    intent.putExtra("source_path", getPageTracker().title);
                }
                if (StringUtils.isNotEmpty(getPageTracker().source)) {
                    intent.putExtra("source_params", getPageTracker().source);
                }
            }
            resultLauncher.launch(intent);
        });
        // The event value goes to MidPayIntentFunction together with the product id taken from
        // ChargeUtils. The other four callbacks cover the failure case and the showing and
        // dismissing of the loading dialog.
        vm.buyEvent.observe(this, goodId -> {
            String productId = ChargeUtils.getProductId();
            ChargeProductBean chargeProductBean = new ChargeProductBean();
            // The currency is fixed to USD here, whatever price ChargeUtils returns.
            chargeProductBean.setCurrency_code("USD");
            chargeProductBean.setGoodId(productId);
            chargeProductBean.setGoodPrice(ChargeUtils.getChargePrice());
            chargeProductBean.setGoogleInit(new ObservableBoolean(true));
            ChargeUtils.createOrder3(chargeProductBean, 0, 0, 0, getPageTracker(), new MidPayIntentFunction(this, productId, goodId),
                    new PayFailureCallback(this), new LoadingDialogTask(this), new DismissLoadingCallback(this));
        });

        // This uses the same tracker extras as the top-up launch but sends no book or chapter id.
        // Its result also returns through resultLauncher.
        vm.welfareEvent.observe(this, o -> {
            Intent intent = new Intent(this, WelfareCenterActivity.class);
            intent.putExtra("source", vm.sourceId);
            if (getPageTracker() != null) {
                if (StringUtils.isNotEmpty(getPageTracker().title)) {
                    intent.putExtra("source_path", getPageTracker().title);
                }
                if (StringUtils.isNotEmpty(getPageTracker().source)) {
                    intent.putExtra("source_params", getPageTracker().source);
                }
            }
            resultLauncher.launch(intent);
        });

        // Night mode is forced off each time the listeners are set up, whatever value the view
        // model held before.
        vm.isNightMode.setValue(false);
        // The Boolean is unboxed, so a null value would throw. false leaves the gift sheet closed.
        vm.voucherEvent.observe(this, o -> {
            if (o) {
                showGift();
            }
        });
        vm.coinEvent.observe(this, show -> {
            if (show) showComments();
        });
        // ReadEventObserver is now bound to a second and third event with selectors 1 and 2, after
        // pageLoadEvent used 0.
        vm.progressLive.observe(this, new ReadEventObserver(this, 1));
        vm.autoBuyLive.observe(this, new ReadActionObserver(this, 1));
        vm.changeEvent.observe(this, new ChapterChangeObserver(this));
        vm.chapterListEvent.observe(this, new ReadRefreshObserver(this, 1));
        vm.chapterBoughtEvent.observe(this, new ReadEventObserver(this, 2));
        vm.brightness.observe(this, new ReadEventObserver2(this, 0));
        vm.activityEvent.observe(this, new ReadEventObserver2(this, 1));

        // getCheckinShow() is unboxed with intValue(). Only a value of exactly 1 sets flagLive to
        // true; any other number sets it to false.
        getApplicationScopeViewModel(AppViewModel.class).userStatus.observe(this, data -> {
            Log.d("read", "mvm userStatus checkinShow:" + data.getCheckinShow());
            vm.flagLive.postValue(data.getCheckinShow().intValue() == 1);
        });
    }

    @Override
    public void processLogic() {
        // analyticsSource is set before the requests, so their observers can read the page
        // tracker. The five requests below run independently, with no order between their results.
        vm.analyticsSource = getPageTracker();
        vm.loadChapterIndex();
        ApiServices.getInstance().getModuleRecommend(3, vm.bookId).subscribe(new ModuleRecommendObserver(vm));
        ApiServices.getInstance().getBookInfo(vm.bookId, 0).subscribe(new BookInfoObserver(vm));
        ApiServices.getInstance().signInState().subscribe(new SignInStateObserver(vm));
        ApiServices.getInstance().addBookShelf(vm.bookId).subscribe(new AddBookShelfObserver(vm));
        ApiServices.getInstance().showActivityCenter().subscribe(new ActivityCenterObserver(vm));
    }

    /**
     * Ties database access, reading reports and the background notification service to this
     * activity's lifecycle events.
     */
    public class ReadLifeCycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void connectDb() {
            DatabaseHolder.Holder.INSTANCE.openDatabase();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void closeDb() {
            DatabaseHolder.Holder.INSTANCE.closeDatabase();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void saveRecord() {
            // ON_PAUSE fires on every way out of the foreground, before ON_STOP and ON_DESTROY, so
            // the chapter is reported on each exit path.
            vm.reportChapterRead();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void startLocalNotificationsService() {
            ReadChapterViewModel viewModel = vm;
            ReadActivity activity = ReadActivity.this;
            // The service starts only while ActivityUtils.getTopActivity() still returns this
            // activity and a chapter with content is loaded. Otherwise stopping does nothing here.
            boolean fromCurrentActivity = ActivityUtils.getTopActivity() == activity;
            if (fromCurrentActivity &&
                    viewModel.readState != null &&
                    viewModel.readState.currentChapter != null &&
                    viewModel.readState.currentChapter.getContent() != null) {
                String bookUrl = viewModel.bookInfo.getValue() != null ? viewModel.bookInfo.getValue().getBookUrl() : null;
                NotificationBean notification = new NotificationBean();
                notification.setBookUrl(bookUrl);
                // "\\n" is the two-character sequence of a backslash and n, not a newline, so only
                // literal escape text is removed from the content.
                notification.setContent(viewModel.readState.currentChapter.getContent().replace("\\n", ""));
                notification.setBookId(viewModel.readState.currentChapter.getBookId());
                notification.setChapterId(viewModel.readState.currentChapter.getChapteId());
                notification.setBookName(viewModel.readState.currentChapter.getBookname());
                notification.setChapterName(viewModel.readState.currentChapter.getChapteName());
                Intent intent = new Intent(activity, MyService.class);
                intent.putExtra("notification_item", notification);
                // From API 26 a background start needs startForegroundService, and the service
                // must then call startForeground within the system time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(intent);
                } else {
                    activity.startService(intent);
                }
            }
        }
    }

    /**
     * super.onBackPressed runs first, and the quit event is logged afterwards, reading the current
     * chapter from readState.
     */
    public final void exitRead() {
        super.onBackPressed();
        Analytics.Holder.INSTANCE.logChapterRead("readQuit",
                new TrackerReadBean(String.valueOf(vm.bookId),
                        vm.readState.currentChapter), getPageTracker());
    }

    @Override
    public void onBackPressed() {
        // handleLoadAck(true) runs on every back press, whether or not the recommendation sheet
        // ends up being shown.
        vm.handleLoadAck(true);
        BookInfoBean bookInfoBean = vm.bookInfo.getValue();
        ReadChapterViewModel viewModel = vm;
        List books = viewModel.discoverList;

        boolean showed = false;
        // The sheet is offered only when the book did not come from a recommendation, its info has
        // loaded, getIsBuy() is 0 and discoverList is non-empty. For example, with three
        // discovered books the second is preselected, and with one book the first is.
        if (!viewModel.isRecommendSource && bookInfoBean != null && (bookInfoBean.getIsBuy() == 0)) {
            if (!CollectionUtils.isEmpty(books)) {
                RecommendBottomSheet bottomSheet = new RecommendBottomSheet(this, R.style.readBottomSheetDialogStyle, vm.bookId,
                        vm.readState.currentChapter, getPageTracker());
                bottomSheet.books = books;
                if (books != null && !books.isEmpty()) {
                    if (books.size() > 1) {
                        ((MutableLiveData) bottomSheet.selectedBook).postValue(books.get(1));
                    } else {
                        ((MutableLiveData) bottomSheet.selectedBook).postValue(books.get(0));
                    }
                    // The scroll is delayed 300 ms so it runs after the posted selection. new
                    // Handler() uses the calling thread's looper, which is the main one here.
                    new Handler().postDelayed(new RecommendScrollTask(bottomSheet), 300L);
                }
                bottomSheet.setCancelable(true);
                bottomSheet.listener = new RecommendClickListener(this, bottomSheet);
                bottomSheet.show();
                showed = true;
                Analytics.Holder.INSTANCE.logChapterRead(
                        "readBottomRecommendShow", new TrackerReadBean(vm.readState.currentChapter), getPageTracker());
            }
        }
        // Once the sheet is shown, this press does not exit; leaving is then up to
        // RecommendClickListener.
        if (showed) return;

        exitRead();
    }

    /**
     * Any exception, such as a missing readState, is logged and swallowed, so neither the sheet
     * nor the analytics event happens.
     */
    private void showGift() {
        try {
            ReadChapterViewModel viewModel = vm;
            GiftBottomSheet giftBottomSheet = new GiftBottomSheet(this, R.style.readBottomSheetDialogStyle,
                    viewModel.bookId, viewModel.sourceId, viewModel.readState.currentChapter, getPageTracker());
            // The sheet is built now but shown by GiftDialogTask 300 ms later on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new GiftDialogTask(this, giftBottomSheet), 300);

            Analytics.Holder.INSTANCE.logChapterRead("readSettingGiftPopUp", new TrackerReadBean(String.valueOf(vm.bookId),
                    vm.readState.currentChapter), getPageTracker());
        } catch (Exception e) {
            Log.d("read", "showGift error", e);
        }
    }

    /**
     * Unlike the gift sheet, the comment sheet is kept in the commentDialog field, so it stays
     * reachable from the activity after it is shown. Failures are logged and swallowed.
     */
    private void showComments() {
        try {
            ReadChapterViewModel viewModel = vm;
            ChapterContenBean chapter = viewModel.readState.currentChapter;
            commentDialog = new CommentBottomSheet(this, R.style.readBottomSheetDialogStyle, chapter);
            commentDialog.listener = new CommentDialogController(this);
            commentDialog.show();
            Analytics.Holder.INSTANCE.logChapterRead("readCommentPopup", new TrackerReadBean(String.valueOf(vm.bookId),
                    vm.readState.currentChapter), getPageTracker());
        } catch (Exception e) {
            Log.d("read", "showComment error", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The keep-screen-on flag is applied here before super.onCreate, and again in initViews.
        boolean unlockScreenDuringReading = AppPrefs.getInstance().prefs.getBoolean("unlock_screen_during_reading", false);
        if (unlockScreenDuringReading) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Registration must precede super.onCreate and the started state, which is why this is not
        // done in initViews.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // On RESULT_OK, auto-buy is first switched off locally and then reported
                        // with autoBuySwitch(1), but only if it was on. The user info is refreshed
                        // for every successful result, whether or not auto-buy was on.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // getValue() is unboxed here, so autoBuyLive must hold a value
                            // before any top-up or welfare result comes back.
                            if (vm.autoBuyLive.getValue()) {
                                vm.autoBuyLive.postValue(false);
                                ApiServices.getInstance().autoBuySwitch(1).subscribe(new AutoBuyObserver(vm, true));
                            }
                            vm.refreshUserInfo();
                        }
                    }
                });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in initListeners.
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed so the system volume does not change. The direction
        // reaches the view model as volumeKeyEvent, true for down and false for up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                vm.volumeKeyEvent.setValue(true);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                vm.volumeKeyEvent.setValue(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ReadSettingsProxy extends BaseClickProxy<ReadActivity> {

        /**
         * The incoming position is 1-based, so 5 scrolls the drawer list to index 4.
         */
        public BindingCommand<Integer> scrollCommand = new BindingCommand<>(new BannerListener() {
            @Override
            public void call(Object position) {
                getBinding().drawerList.scrollToPosition(((Integer) position).intValue() - 1);
            }
        });

        public ReadSettingsProxy(ReadActivity p) {
            super(p);
        }

        /**
         * theme is used as a PageMode ordinal, so it must be within PageMode.values(); 0 selects
         * the first mode.
         */
        public void changeReadMode(int theme) {
            vm.readMode.setValue(theme);
            // The mode is saved under shared_read_mode, applied to both the loader and its view,
            // and the page is redrawn at once.
            PageMode pageMode = PageMode.values()[theme];
            PageLoader pageLoader = vm.readState;
            Objects.requireNonNull(ReaderSettings.getInstance());
            AppPrefs appPrefs = AppPrefs.getInstance();
            appPrefs.prefs.edit().putInt("shared_read_mode", pageMode.ordinal()).apply();
            pageLoader.pageMode = pageMode;
            pageLoader.pageView.setPageMode(pageMode);
            pageLoader.pageView.refresh(false);
            TrackerReadBean trackerReadBean = new TrackerReadBean(String.valueOf(vm.bookId), vm.readState.currentChapter);
            trackerReadBean.value = String.valueOf(theme);
            Analytics.Holder.INSTANCE.logChapterRead("readSettingFilpEffect", trackerReadBean,
                    getPageTracker());
        }

        /**
         * fontSize must hold a value because it is unboxed. The limits check the size before the
         * change: a decrease is refused at 24 or below and an increase at 50 or above, so with
         * delta 1 a size in that range stays between 24 and 50.
         */
        public void adjustFontSize(int delta) {
            int fontSize = vm.fontSize.getValue();
            if ((fontSize <= 24 && delta < 0) ||
                    (fontSize >= 50 && delta > 0)) return;

            // The new size is written to the view model first, and the loader then reads it back
            // from there.
            vm.fontSize.setValue(fontSize + delta);
            vm.readState.setFontSize(vm.fontSize.getValue());
            TrackerReadBean trackerReadBean = new TrackerReadBean(String.valueOf(vm.bookId), vm.readState.currentChapter);
            trackerReadBean.value = String.valueOf(vm.fontSize.getValue());
            Analytics.Holder.INSTANCE.logChapterRead("readSettingFont", trackerReadBean,
                    getPageTracker());
        }

        /**
         * theme is the 1-based background theme and must be in range.
         */
        public void changeBackground(int theme) {
            // Unlike changeReadMode, this writes nothing to preferences; the value goes only to
            // the view model and the loader.
            vm.backgroundIndex.setValue(theme);
            vm.readState.setBackgroundTheme(theme);
            TrackerReadBean trackerReadBean = new TrackerReadBean(String.valueOf(vm.bookId), vm.readState.currentChapter);
            trackerReadBean.value = String.valueOf(theme);
            Analytics.Holder.INSTANCE.logChapterRead("readSettingBackground", trackerReadBean,
                    getPageTracker());
        }
    }
}
