/*
 * Runs the welfare center screen: it loads check-in, welfare and read-time data through
 * WelfareViewModel, builds a header view once that data is ready, and turns item and activity
 * clicks into navigation, analytics events and welfare countdowns. A countdown is a
 * WaitTimeHandler held in the static countdownHandler field. The welfareReady observer and
 * startWaitIfNeeded create it, onStop and onResume pause and resume it through pauseState, and
 * onDestroy clears it. Top-ups started from the header return through topupLauncher, which shows a
 * success dialog and marks the user as subscribed.
 */
package com.garrivio.novelenders.ui.welfare;

import com.garrivio.novelenders.BR;
import app.notification.JsonUtils;

import app.notification.StringUtils;

import app.notification.AppPrefs;

import app.notification.NotificationPermissionHelper;

import app.dialog.SubscriptionSuccessDialog;

import app.discover.ChangeObserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.SharedCallbackDispatcher;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.garrivio.novelenders.App;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseActivity;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.ItemTypeProvider;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.ui.web.WebViewActivity;
import com.garrivio.novelenders.utils.AppContext;

import app.analytics.Analytics;

import app.listeners2.ViewClickListener;

import app.viewmodel.AppViewModel;

import databinding.HeadWelfareBinding;
import app.databinding.WelfareCenterBinding;

import adapter.ActivityAdapter;
import adapters.ActivityItemClickListener;
import adapter.CheckinAdapter;
import adapter.WelfareAdapter;



import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Gets vm and getBinding() from BaseActivity, which binds activity_welfare_center to a
 * WelfareViewModel.
 */
public class WelfareCenterActivity extends BaseActivity<WelfareCenterBinding, WelfareViewModel> {
    /**
     * Stays null until the first welfareReady event builds the header, and the null check there
     * keeps a second event from inflating and adding another header.
     */
    public HeadWelfareBinding headBinding;
    public static RewardedAd rewardedAd;
    public static MaxRewardedAd maxRewardedAd;
    /**
     * Static, and cleared when the screen is destroyed. onResume and onStop change its
     * pauseState.
     */
    public static WaitTimeHandler countdownHandler;
    public class HeadBindingPlaceholder {
        // The tab clicks of activity_welfare_center reach the screen's view model through it.
        public final WelfareCenterActivity host = WelfareCenterActivity.this;
    }

    /** Carries this screen to the header's check-in click (app.listeners.ClickHandler). */
    public class RewardObserver {
        public final WelfareCenterActivity outer = WelfareCenterActivity.this;
    }

    /** Carries this screen to the header's go-read click (ViewClickListener). */
    public class TaskObserver {
        public final WelfareCenterActivity outer = WelfareCenterActivity.this;
    }

    /** Carries this screen to the header's check-in rules click (app.dispatch3.ClickHandler). */
    public class CheckinRuleObserver {
        public final WelfareCenterActivity outer = WelfareCenterActivity.this;
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> topupLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Only RESULT_OK shows the dialog and flips isSubscribed; a cancelled
                            // or failed top-up is ignored.
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                SubscriptionSuccessDialog successDialog = new SubscriptionSuccessDialog();
                                successDialog.show(getSupportFragmentManager(), "subscriptionSuccessDialog");
                                vm.isSubscribed.postValue(true);
                            }
                        }
                    });
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initListeners casts getBinding().mHeaderItem to WelfareAdapter and mFooterItem to
        // ActivityAdapter, so those binding fields must hold the adapters of these types.
        return new DataBindingConfig(R.layout.activity_welfare_center, BR.vm)
                .addBindingParam(BR.proxy, new HeadBindingPlaceholder())
                .addBindingParam(BR.adapter, new WelfareAdapter())
                .addBindingParam(BR.adapter2, new ActivityAdapter());
    }
    @Override
    public void initViews() {
        // receiveEvent is posted after a welfare is received successfully, so the notification
        // dialog follows each successful claim.
        vm.receiveEvent.observe(this, event -> NotificationPermissionHelper.INSTANCE.showNotifyDialog(this, 4, getPageTracker(), null));
        vm.welfareReady.observe(this, ready -> {

            // The header is attached only when the list adapter already exists.
            if (getBinding().mHeaderItem != null) {
                if (headBinding == null) {
                    headBinding = HeadWelfareBinding.inflate(LayoutInflater.from(WelfareCenterActivity.this));
                    headBinding.setLifecycleOwner(this);
                    CheckinAdapter adapter = new CheckinAdapter();
                    headBinding.setHeader(adapter);
                    headBinding.setWelfare(vm);
                    // Joins the minute count and the suffix string, so a waitMinutes of 5 gives
                    // "5" followed by the welfare_tv_minutes_sub text.
                    headBinding.subtitleText.setText(vm.waitMinutes + getString(R.string.welfare_tv_minutes_sub));
                    headBinding.signButton.setOnClickListener(new app.listeners.ClickHandler(new RewardObserver()));
                    headBinding.detailButton.setOnClickListener(new ViewClickListener(new TaskObserver()));
                    headBinding.notesButton.setOnClickListener(new app.dispatch3.ClickHandler(new CheckinRuleObserver()));
                    // The Java lambda returns kotlin.Unit to fit the Kotlin function type of
                    // clickListener; the chosen item goes to selectedItem, which initListeners
                    // observes.
                    headBinding.checkinView.clickListener = item -> { vm.selectedItem.setValue(item); return kotlin.Unit.INSTANCE; };
                    headBinding.subscribeButton.setOnClickListener(new TopupClickListener(this));
                    getBinding().mHeaderItem.addHeaderView(headBinding.getRoot());
                    // Each "$" in the bundle text is replaced by an icon: coin first, voucher last
                    String bundle = String.format(getString(R.string.str_bundle1),
                            getString(R.string.subscribe_vip1_coin),
                            getString(R.string.subscribe_vip1_vouchers));
                    SpannableString bundleText = new SpannableString(bundle);
                    // The first "$" gets the coin icon and the last gets the voucher icon; each
                    // span covers only that one character.
                    int coinIndex = bundle.indexOf("$");
                    int voucherIndex = bundle.lastIndexOf("$");
                    bundleText.setSpan(new ImageSpan(this, R.drawable.vc_topfan_coin), coinIndex, coinIndex + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    bundleText.setSpan(new ImageSpan(this, R.drawable.vc_topup_sub_voucher), voucherIndex,
                            voucherIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    headBinding.timeText.setText(bundleText);
                    headBinding.dateText.setText(String.format(getString(R.string.subs_welfare_text),getString(R.string.subscribe_vip1_extra_vouchers)));
                    // Applies the header's binding expressions now instead of on the next frame,
                    // so the header is filled in when it first appears.
                    headBinding.executePendingBindings();
                }
            }

            // Countdowns are started only while loading is true, which processLogic posts before
            // requesting the data.
            if (vm.loading.getValue()) {
                final List<? extends ItemTypeProvider> data = vm.listData.getValue().data;
                for (Object temp2 : data) {
                    if (temp2 instanceof WelfareItem) {
                        WelfareItem item = (WelfareItem) temp2;
                        // Items with action 7 and status -1 get a countdown. If several match,
                        // each gets its own handler, and the static field ends up holding the last
                        // one created.
                        if (item.getAction() == 7
                                && item.status.get() == -1) {
                            WaitTimeHandler bb = new WaitTimeHandler(item);
                            WelfareCenterActivity.countdownHandler = bb;
                            bb.serverTimeBase = vm.serverTimeBase;
                            // The first tick runs one second later and recomputes the remaining
                            // wait from the saved time base.
                            bb.sendEmptyMessageDelayed(1, 1000);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void initListeners() {
        ((WelfareAdapter) getBinding().mHeaderItem).setOnItemChildClickListener(new SharedCallbackDispatcher(this));
        ((ActivityAdapter) getBinding().mFooterItem).setOnItemChildClickListener(new ActivityItemClickListener(this));

        // Reacts to the item chosen in the check-in view; ChangeObserver receives this activity.
        vm.selectedItem.observe(this, new ChangeObserver(this));
        vm.activityClick.observe(this, activity -> {
            if (activity.isImageClick) {
                // Image taps and button taps are logged under different action names; both carry
                // the clicked ActivityBean as JSON.
                Analytics.Holder.INSTANCE.logAction("welfareActivityImg", JsonUtils.toJson(activity), "action_data", getPageTracker());
            } else {
                Analytics.Holder.INSTANCE.logAction("welfareActivityAction", JsonUtils.toJson(activity), "action_data", getPageTracker());
            }
            // Action 1 opens the main screen, action 2 opens top-up, and action 5 opens a web
            // page. Any other action is only logged.
            switch (activity.getAction()) {
                case 1: {
                    Intent intent = new Intent(WelfareCenterActivity.this, MainActivity.class);
                    Map<String, String> paramsData = activity.getParamsData();
                    if (paramsData != null) {
                        for (Map.Entry<String, String> entry : paramsData.entrySet()) {
                            intent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    // CLEAR_TOP brings an existing MainActivity in the task forward and finishes
                    // the activities above it, this screen included.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                }
                case 2: {
                    // Starts top-up directly rather than through topupLauncher, so no success
                    // dialog follows this path.
                    this.showActivity(TopupActivity.class);
                    break;
                }
                case 5: {
                    // With an empty URL the lambda returns before any navigation, although the
                    // analytics event was already logged.
                    if (StringUtils.isEmpty(activity.getWebUrl())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(WelfareCenterActivity.this, WebViewActivity.class);
                    intent.putExtra("url", activity.getWebUrl());
                    // The params are added after "url", so a "url" key in paramsData replaces the
                    // page address.
                    Map<String, String> paramsData = activity.getParamsData();
                    if (paramsData != null) {
                        for (Map.Entry<String, String> entry : paramsData.entrySet()) {
                            intent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    startActivity(intent);
                    break;
                }
            }
        });
        vm.successEvent.observe(this, params -> {
            // Lets whoever started this screen see RESULT_OK once any welfare has been received
            // here.
            setResult(RESULT_OK);
        });
        getBinding().toolbar.titleLabel.setText(R.string.welfare_right_notes);
        getBinding().toolbar.titleLabel.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void processLogic() {
        getPageTracker();
        // Set before loadData so the welfareReady observer sees loading true and starts
        // countdowns.
        vm.loading.postValue(true);
        vm.loadData();
        App app = (App) AppContext.getApplication();
        // Taken from the application's ViewModelStore, so this AppViewModel and its user LiveData
        // are shared with other screens.
        AppViewModel appViewModel = new ViewModelProvider(app).get(AppViewModel.class);
        appViewModel.user.observe(this, user -> {
            Log.d("userInfo", "welfare observe user change");
            // Every change to the shared user re-posts its subscription state to this screen's
            // view model.
            vm.isSubscribed.postValue(((com.garrivio.novelenders.pojo.User) user).isSubs());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This resets the state to running. A handler stopped in onStop gets a new tick posted.
        if (WelfareCenterActivity.countdownHandler != null) {
            // A state of 2 means onStop paused the countdown and a tick may have ended without
            // scheduling another. Clearing the queue first prevents two tick chains, and message 0
            // restarts it at once.
            if (WelfareCenterActivity.countdownHandler.pauseState == 2) {
                WelfareCenterActivity.countdownHandler.removeCallbacksAndMessages(null);
                // A handler made on the main thread handles this message only after onResume
                // returns, when pauseState is already 0, so that tick schedules the next one.
                WelfareCenterActivity.countdownHandler.sendEmptyMessage(0);
            }
            WelfareCenterActivity.countdownHandler.pauseState = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (WelfareCenterActivity.countdownHandler != null) {
            // The field is static and outlives the activity, so pending ticks are removed and the
            // field nulled before another instance of the screen starts.
            WelfareCenterActivity.countdownHandler.removeCallbacksAndMessages(null);
            WelfareCenterActivity.countdownHandler = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (WelfareCenterActivity.countdownHandler != null) {
            // Pausing only makes the next tick skip rescheduling; that tick still updates the
            // item, and still finishes it if the wait has reached zero.
            WelfareCenterActivity.countdownHandler.pauseState = 2;
        }
    }

    /**
     * Ticks once a second, writing the remaining cooldown seconds into the item's observable
     * status and waitTime until the cooldown ends.
     */
    public class WaitTimeHandler extends Handler {
        // 0 running, 1 finished, 2 stopped while the activity is not visible
        public int pauseState = 0;
        /**
         * Time base copied from the view model when the handler is created; handleMessage uses the
         * later of it and the saved app_get_ts_time.
         */
        public long serverTimeBase = 0;
        /**
         * Holding the item weakly lets it be collected; once it is gone a tick does nothing and
         * schedules no more ticks.
         */
        public WeakReference<WelfareItem> itemRef;

        public WaitTimeHandler(WelfareItem item) {
            itemRef = new WeakReference<>(item);
        }

        @Override
        public void handleMessage(Message msg) {
            WelfareItem item = itemRef.get();
            long spTime = AppPrefs.getInstance().prefs.getLong("app_get_ts_time", 0L);
            long base = serverTimeBase;
            // The later of the two timestamps wins: with serverTimeBase 1000 and a saved 5000,
            // elapsed time counts from 5000.
            long startTime = base > spTime ? base : spTime;
            long currentTime = System.currentTimeMillis() - startTime;
            int waitTime = 0;
            // Whole seconds since the start, truncated, so 59.9 seconds gives 59.
            int time = (int) (currentTime / 1000);
            Log.d("adTimeHandler", "0");
            if(item != null) {
                Log.d("adTimeHandler", "1 data:" + JsonUtils.toJson(item));
                // Speed 2 or 3 means a 60-second cooldown. At 45 seconds elapsed, waitTime is 15
                // and status becomes 102.
                if (item.getSpeed() >= 2 && item.getSpeed() <=3) {
                    if (time > 0 && time < 60)
                    {
                        waitTime = 60 - time;
                        Log.d("adTimeHandler", waitTime+" -1");
                        item.status.set(102);
                        item.waitTime.set(waitTime);
                    }
                }
                // Speed 4 or more means a 120-second cooldown. At 30 seconds elapsed, waitTime is
                // 90.
                if (item.getSpeed() >= 4){
                    if (time > 0 && time < 120)
                    {
                        Log.d("adTimeHandler", "0 -2");
                        waitTime = 120 - time;
                        item.status.set(102);
                        item.waitTime.set(waitTime);
                    }
                }
                // waitTime stays 0 when elapsed time is 0, past the limit, or the speed is below
                // 2. The handler then marks itself finished, resets the item to status -1, and
                // stops ticking.
                if (waitTime == 0) {
                    pauseState = 1;
                    item.status.set(-1);
                    item.waitTime.set(0);
                    return;
                };

                // Checked after the finish test, so a paused handler still finishes the item but
                // does not schedule the next tick.
                if (pauseState == 2) {
                    return;
                }

                // The delayed message is what keeps the countdown going; handleMessage does not
                // read its what value.
                Message next = Message.obtain();
                next.what = waitTime;
                sendMessageDelayed(next, 1000);
            }

        }
    }

    /**
     * Returns true when the item is still inside its cooldown and a tick is scheduled in 300 ms.
     * An existing handler for the same item is reused. Otherwise a new one is created with the view
     * model's serverTimeBase.
     */
    public boolean startWaitIfNeeded(WelfareItem selectedItem) {
        long spTime = AppPrefs.getInstance().prefs.getLong("app_get_ts_time", 0L);
        long base = vm.serverTimeBase;
        // Uses the same time base as WaitTimeHandler, so this check and the handler's ticks agree
        // on elapsed seconds.
        long startTime = base > spTime ? base : spTime;
        final long currentTime = System.currentTimeMillis() - startTime;
        final int time = (int) (currentTime / 1000);
        boolean startTimer = false;
        if (selectedItem.getSpeed() >= 2 && selectedItem.getSpeed() < 4) {
            // Speed 3 with 20 seconds elapsed schedules a tick and returns true. Elapsed 0 or 60
            // seconds and above schedules nothing.
            if (time > 0 && time < 60) {
                // Reuse is decided by object identity, so an equal but different WelfareItem
                // instance gets a new handler.
                if (WelfareCenterActivity.countdownHandler == null
                        || WelfareCenterActivity.countdownHandler.itemRef.get() != selectedItem) {
                    WelfareCenterActivity.countdownHandler = new WaitTimeHandler(selectedItem);
                    WelfareCenterActivity.countdownHandler.serverTimeBase = vm.serverTimeBase;
                }
                // The first tick comes 300 ms later and immediately sets the item's status and
                // waitTime.
                WelfareCenterActivity.countdownHandler.sendEmptyMessageDelayed(0, 300);
                startTimer = true;
            }
        }
        if (selectedItem.getSpeed() >= 4) {
            if (time > 0 && time < 120) {
                if (WelfareCenterActivity.countdownHandler == null
                        || WelfareCenterActivity.countdownHandler.itemRef.get() != selectedItem) {
                    WelfareCenterActivity.countdownHandler = new WaitTimeHandler(selectedItem);
                    WelfareCenterActivity.countdownHandler.serverTimeBase = vm.serverTimeBase;
                }
                WelfareCenterActivity.countdownHandler.sendEmptyMessageDelayed(0, 300);
                startTimer = true;
            }
        }
        return startTimer;
    }
}
