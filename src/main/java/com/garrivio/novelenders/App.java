/*
 * Prepares the process before any screen opens: it picks and saves a default language, applies the
 * locale, sets up HTTP DNS and the global RxJava error handling, and runs a startup task off the
 * main thread. It then starts attribution at most once, registers lifecycle callbacks, billing, a
 * broadcast receiver, ads, crash handling and a messaging preference. Android calls
 * attachBaseContext before onCreate, so MultiDex is already installed when onCreate runs. The
 * public fields are shared state that other screens read and write through this instance.
 */
package com.garrivio.novelenders;

import app.dispatch.ActionDispatcher;
import app.notification.AppPreferences;
import app.notification.StringUtils;
import app.notification2.CommonBroadcastReceiver;
import app.threading.CrashReportCore;
import app.threading.JsonUtils;

import activity.ActiveTimeTracker;

import appcore.AdsInitListener;
import appcore.AppLifecycleCallbacks;
import appcore.AppStartupConsumer;
import app.viewmodel.AppViewModel;
import appcore.CrashHandler;
import appcore.DeeplinkHandler;

import attribution.AttributionConfig;
import attribution.AttributionFactory;
import attribution.AttributionHandler;
import attribution.AttributionInstance;
import attribution.InitTask;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.multidex.MultiDex;

import com.adjust.sdk.AttributionExecutor;
import com.adjust.sdk.ILIilLLlIi1L_2;
import com.adjust.sdk.ILllilIL_2;
import com.adjust.sdk.LogLevel;
import com.alibaba.sdk.android.httpdns.InitConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garrivio.novelenders.base.BaseApplication;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.NotificationBean;
import com.garrivio.novelenders.pojo.SplashAdBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.LocaleUtils;
import com.garrivio.novelenders.utils.billing.BillingDataSource;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import crash.CrashReporter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import startup.AppStartupSource;

import user.UserManager;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class App extends BaseApplication {
    public static final int DEFAULT_FLAG = 0;
    public NotificationBean notificationItem;
    public SplashAdBean splashAd;
    /**
     * Set by the static initializer, so it records when the class was loaded, which is slightly
     * earlier than onCreate.
     */
    public static long appStartTime = System.currentTimeMillis();
    public String cachedLanguage;
    /**
     * Assigned in onCreate from BillingDataSource.getInstance(this, null, null), so it is null
     * until then.
     */
    public BillingDataSource billingDataSource;
    public List<DiscoverBean> discoverList;
    /** The extras of the push that opened the app, as JSON (kept by the splash screen). */
    public String notificationJson;
    /** The parameters of the last push click, as JSON (kept by the main screen). */
    public String pushParams;
    /** Read by the top-up screen; nothing in the app sets it, so it stays false. */
    public static boolean isface;


    public App() {
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/garrivio/novelenders/App;->onCreate()V");
        // The SafeDK hook runs before super.onCreate, so it sees the application before the base
        // class sets anything up.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // An empty string means no language has been saved yet, which is the only case the branch
        // below handles.
        String sex = AppPreferences.getInstance().preferences.getString(Keys.SETTING_LANGUAGE, "");
        String apiToken = User.getApiToken();
        // If no language is saved and there is an API token, value 1 is saved. Without a token it
        // saves value 2 only when the device country is "IDN". For any other country sex stays
        // empty, nothing is saved, and the same check runs again on the next start.
        if (StringUtils.isEmpty(sex)) {
            if (StringUtils.isEmpty(apiToken)) {
                if ("IDN".equals(Locale.getDefault().getISO3Country())) {
                    sex = ILllilIL_2.IILlLlLL(2);
                    AppPreferences.getInstance().preferences.edit().putString(Keys.SETTING_LANGUAGE, sex).apply();
                }
            } else {
                sex = ILllilIL_2.IILlLlLL(1);
                AppPreferences.getInstance().preferences.edit().putString(Keys.SETTING_LANGUAGE, sex).apply();
            }
        }
        UserManager.init();
        // Gets the value chosen above, which may be empty.
        LocaleUtils.updateConfiguration(this, sex);
        AppContext.init(this);
        new InitConfig.Builder().setEnableHttps(true).setTimeout(10000).buildFor(Config.HTTP_DNS_ID);
        RxErrorHandler rxErrorHandler = new RxErrorHandler(this);
        RxJavaPlugins.setErrorHandler(rxErrorHandler);
        // One handler instance serves both RxJava 2 and RxJava 3, so errors from either library
        // reach the same reporter.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(rxErrorHandler::accept);
        // retry(2) allows up to three attempts at the startup source, and subscribeOn(io) keeps
        // every attempt off the main thread before AppStartupConsumer gets the result.
        Single.create(new AppStartupSource(this)).retry(2L).subscribeOn(Schedulers.io()).subscribe(new AppStartupConsumer(this));
        AttributionConfig config = new AttributionConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        // The second argument is true here because the environment is the literal "production".
        config.logger.setLogLevel(LogLevel.VERBOSE, "production".equals(config.environment));
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        // App is passed as the ViewModelStoreOwner, so the view model lives as long as the
        // process, and both listeners below share it.
        AppViewModel viewModel = new ViewModelProvider(this, factory).get(AppViewModel.class);
        config.attributionListener = new ActionDispatcher(viewModel);
        config.deeplinkListener = new DeeplinkHandler(this, viewModel);
        // Start the attribution SDK once with the config above
        AttributionInstance instance = ILIilLLlIi1L_2.ILLllIiili();
        // Throws NullPointerException if the attribution instance is missing, which stops the rest
        // of onCreate.
        Objects.requireNonNull(instance);
        if (!config.isValid()) {
            AttributionFactory.getLogger().error("AdjustConfig not initialized correctly");
        } else if (instance.handler != null) {
            AttributionFactory.getLogger().error("Adjust already initialized");
        } else {
            // Actions queued on the instance before start go into the config that the new handler
            // is built from.
            config.preLaunchActions = instance.preLaunchActions;
            AttributionHandler handler;
            if (!config.isValid()) {
                AttributionFactory.getLogger().error("AdjustConfig not initialized correctly");
                handler = null;
            } else {
                handler = new AttributionHandler(config);
            }
            instance.handler = handler;
            Context configContext = config.context;
            // Initialization runs on the attribution executor, not inline on the main thread.
            AttributionExecutor.execute(new InitTask(instance, configContext));
        }
        this.registerActivityLifecycleCallbacks(new ActiveTimeTracker());
        this.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        this.billingDataSource = BillingDataSource.getInstance(this, null, null);
        IntentFilter filter = new IntentFilter("novelenders.notify.CommonBroadcastReceiver");
        // The action string is the same as Config.COMMON_BROADCAST_NAME, and the receiver stays
        // registered for the life of the process.
        this.registerReceiver(new CommonBroadcastReceiver(), filter);
        MobileAds.initialize(this, new AdsInitListener(this));
        CrashHandler crashHandler = CrashHandler.Holder.INSTANCE;
        // The previous default handler is saved before the replacement is installed. Reading it
        // afterwards would return the crash handler itself.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        CrashReportCore crashCore = CrashReporter.getInstance().core;
        // The stored value is the string "false".
        String debugValue = Boolean.toString(false);
        JsonUtils metadata = crashCore.metadata;
        Objects.requireNonNull(metadata);

        try {
            metadata.customKeys.setKey("DEBUG", debugValue);
        } catch (IllegalArgumentException e) {
            Context metadataContext = metadata.context;
            // Only debuggable builds fail on an invalid custom key
            if (metadataContext != null && (metadataContext.getApplicationInfo().flags & 2) != 0) {
                throw e;
            }
            // In other builds the invalid key is logged and startup continues.
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
        }

        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Objects.requireNonNull(messaging);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // This call is made before applicationContext is read on the next line.
        firebaseApp.iiL1lLIil1L1();
        // Mode 0 is Context.MODE_PRIVATE. The file name is the Firebase Messaging preferences
        // file, and export_to_big_query is set to true on every start.
        SharedPreferences prefs = firebaseApp.applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
        prefs.edit().putBoolean("export_to_big_query", true).apply();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs both the androidx and the support-library MultiDex. This happens here so that
        // classes in secondary dex files can load before onCreate uses them.
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }
}
