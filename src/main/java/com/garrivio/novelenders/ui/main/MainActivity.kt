/*
 * Hosts the app's main screen and routes every way the app can be entered: local and remote
 * notification taps, splash ads, deep links and deferred attribution links. Each entry ends in
 * opening the reader, a web page, top-up or welfare screen, or in posting a tab index or bundle to
 * vm for the hosted fragments. A lifecycle observer starts the per-resume status requests, and on
 * stop hands a notification item to MyService. On a later notification tap, handleIntent stops
 * MyService and reads back the same "notification_item" extra. Billing, in-app update and
 * popup-queue listeners are attached on setup and released on destroy, and back presses use a
 * two-press exit rule.
 */
package com.garrivio.novelenders.ui.main

import app.analytics.Analytics
import app.viewmodel.AppViewModel
import reporting.EventReporter
import appcore.StartupTasks
import activity.ActivityUtils
import appupdate.AppUpdateManager
import appupdate.AppUpdateManagerFactory
import booklanguage.BookLanChangeObserver
import billing.handlers.ChargeUtils
import app.databinding.NewsDialogBaseBinding as ActivityMainBinding
import app.checkin.CheckInDialog
import app.checkin.RecommendDialog
import listeners.DeferredLinkHandler
import app.dispatch3.ClickHandler
import app.main.observers.BackStackChangeListener
import app.main.observers.NoOpStringObserverC as ClickAdObserver
import app.main.observers.NoOpStringObserverB as ClickNoticeObserver
import app.main.observers.NotificationObserver as DefaultNotificationObserver
import app.main.observers.GoogleAdsObserver
import app.main.observers.InstallStateListener
import app.main.observers.LimitFreeObserver
import app.main.observers.MainFragmentAttachListener
import app.main.observers.TaskResultListener as MainTaskListener
import app.main.observers.MainViewModel
import app.main.observers.MessageLastIdObserver
import app.main.observers.NewUserDiscountObserver
import app.main.observers.NoOpStringObserver as NotificationClickObserver
import app.main.observers.OpenAdStatusObserver
import app.main.observers.MainActivityObserver as PurchaseEventObserver
import app.main.observers.PurchaseObserver as PurchasesStateObserver
import app.main.observers.ReadingHistoryObserver
import app.main.observers.UserStatusObserver as SignTaskObserver
import app.main.observers.UpdateObserver
import app.main.observers.VersionCheckObserver
import app.popup.DialogManager
import app.popup.PopupTask
import app.notification.AppPrefs
import app.notification.JsonUtils
import app.notification.StringUtils
import com.adjust.sdk.Adjust
import com.facebook.applinks.AppLinkData
import com.garrivio.novelenders.App
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.BookLanChangeBean
import com.garrivio.novelenders.pojo.DiscoverBean
import com.garrivio.novelenders.pojo.NotificationBean
import com.garrivio.novelenders.pojo.SplashAdBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.service.MyService
import com.garrivio.novelenders.ui.librarys.LibraryFragment
import com.garrivio.novelenders.ui.mains.MainContainerFragment
import com.garrivio.novelenders.ui.read.ReadActivity
import com.garrivio.novelenders.ui.topup.TopupActivity
import com.garrivio.novelenders.ui.web.WebViewActivity
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity
import com.garrivio.novelenders.utils.ActivityStack
import com.garrivio.novelenders.utils.AppContext as AppHolder
import com.garrivio.novelenders.utils.ToastUtils
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.MyNavHostFragment
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import kotlin.system.exitProcess

/**
 *    desc   :主页面-主Activity
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * When 0, back presses follow the two-press exit rule in onBackPressedRest; any other value
     * hands the press to the default activity behaviour.
     */
    @JvmField
    var exitMode = 0
    var busy = false
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    var lastBackPressTime: Long = 0

    val purchasesObserver: Observer<List<Purchase>> = PurchasesStateObserver(this, 0)
    val purchaseObserver: Observer<Purchase> = PurchaseEventObserver(this, 0)
    /**
     * Kept in a field so the same instance registered in processLogic can be unregistered in the
     * destroy callback.
     */
    val installStateListener = InstallStateListener(this)

    /**
     * Binds the layout with vm as BR.vm and a ClickProxy as BR.proxy, so the layout's last-read
     * popup buttons call into ClickProxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_main, BR.vm)
            .addBindingParam(BR.proxy, ClickProxy())
    }

    override fun initListeners() {
        // Registers the inner observer whose annotated methods run on create, resume, pause, stop
        // and destroy of this activity.
        lifecycle.addObserver(MainActivityObserver())
        vm.finishEvent.observe(this, PurchasesStateObserver(this, 1))
        vm.newUserDiscount.observe(this, PurchaseEventObserver(this, 2))
        vm.updateInfoEvent.observe(this, UpdateObserver(this, 1))
        vm.bookLanChangeEvent.observe(this, BookLanChangeObserver(this))

        (supportFragmentManager.findFragmentById(R.id.fragmentHost) as MyNavHostFragment?)?.run {
            val childFragmentManager = childFragmentManager
            childFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this@MainActivity, childFragmentManager))
            childFragmentManager.addFragmentOnAttachListener(MainFragmentAttachListener(this@MainActivity))
        }
        // The application-scoped view model may be null; each observer is attached only when it
        // exists and its event is non-null.
        val appViewModel = getApplicationScopeViewModel(AppViewModel::class.java)
        if (appViewModel != null) {
            appViewModel.userInfoEvent?.observe(this, PurchaseEventObserver(this, 1))
        }
        if (appViewModel != null) {
            appViewModel.noticeEvent?.observe(this, UpdateObserver(this, 0))
        }
        // Queues six popups by tag, ranked by priority values 1 through 6, and sets one listener
        // for the whole queue; the destroy callback dismisses and clears these tasks.
        val popupQueue = DialogManager.DialogManagerHolder.instance
        popupQueue.add(this, PopupTask.Builder().apply { tag = "update"; priority = 1; enabled = true }.build())
        popupQueue.add(this, PopupTask.Builder().apply { tag = "attribution"; priority = 2; enabled = true }.build())
        popupQueue.add(this, PopupTask.Builder().apply { tag = "event1"; priority = 3; enabled = true }.build())
        popupQueue.add(this, PopupTask.Builder().apply { tag = "event2"; priority = 4; enabled = true }.build())
        popupQueue.add(this, PopupTask.Builder().apply { tag = "discount"; priority = 5; enabled = true }.build())
        popupQueue.add(this, PopupTask.Builder().apply { tag = "bind"; priority = 6; enabled = true }.build())
        popupQueue.listener = MainTaskListener<Any>(this, 1)
        // Runs a task once on the main thread three seconds after setup.
        Handler(Looper.getMainLooper()).postDelayed(androidx.constraintlayout.helper.widget.TaskCodeRunnable(this), 3000L)

        // The billing source follows this activity's lifecycle and its purchase lists go to the
        // field observers; the resume callback later refreshes purchases through it.
        vm.getBillingDataSource()?.also {
            lifecycle.addObserver(it)
            it.purchases.observe(this, purchasesObserver)
            it.newPurchase.observe(this, purchaseObserver)
        }

        // Asks for product details for a single product id, the one held by ChargeUtils.
        val list = ArrayList<String>()
        list.add(ChargeUtils.productId)
        vm.getBillingDataSource().querySkuDetails(list)
    }

    /**
     * Starts three independent attribution lookups: the deferred app link, the advertising-id
     * tracking flag, and the push token; none waits for another.
     */
    fun initAttribution() {
        try {
            // Any exception from the deferred-link fetch is reported as non-fatal, so the other
            // two lookups still start.
            AppLinkData.fetchDeferredAppLinkData(this, DeferredLinkHandler(this))
        } catch (e: Exception) {
            EventReporter.instance.reportException(e, false)
        }
        // The advertising id is read on a plain thread because that call blocks and must not run
        // on the main thread; the API request then goes back to the UI thread.
        Thread {
            try {
                val adsInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
                runOnUiThread {
                    // Sends 1 when the user has limited ad tracking and 0 otherwise.
                    ApiServices.getInstance().googleAdsAttr(if (adsInfo.isLimitAdTrackingEnabled) 1 else 0)
                        .subscribe(GoogleAdsObserver(this))
                }
            } catch (e: Exception) {
            }
        }.start()
        FirebaseMessaging.getInstance().token.addOnCompleteListener(MainTaskListener(this, 0))
    }

    /**
     * Lifecycle callbacks for this activity; its methods are invoked by annotation for create,
     * resume, pause, stop and destroy.
     */
    inner class MainActivityObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            FirebaseAnalytics.getInstance(this@MainActivity)
            val intent = this@MainActivity.intent
            if (intent != null) {
                val data = intent.data
                if (data != null) {
                    // A launch that carries a data URI is passed to Adjust as an opened URL so it
                    // can attribute the open.
                    Adjust.appWillOpenUrl(data, this@MainActivity.applicationContext)
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun connectListener() {
            // The three content requests run only when a user is cached on disk; their results go
            // to observers holding vm.
            if (User.getDiskCache() != null) {
                ApiServices.getInstance().getReadingHistory(1, 5).subscribe(ReadingHistoryObserver(vm))
                // Uses the cached user's sex, falling back to the stored "prefer_sex" preference,
                // which itself defaults to 1; the value is sent as a string.
                val sex = User.getDiskCache()?.sex ?: AppPrefs.getInstance().prefs.getInt("prefer_sex", 1)
                ApiServices.getInstance().getDefaultNotification("$sex").subscribe(DefaultNotificationObserver(vm))
                ApiServices.getInstance().newcomerSpecials().subscribe(NewUserDiscountObserver(vm))
            }
            vm.getBillingDataSource()?.refreshPurchases()
            handleStatusBar()

            try {
                // A recommendation list left on the App object is shown once: after the dialog is
                // shown the list is cleared, so later resumes skip it. Any exception here is
                // ignored so the rest of the resume work still runs.
                val recommendList = (AppHolder.getApplication() as App).discoverList
                if (recommendList != null) {
                    val dialog = RecommendDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("recommend_data", recommendList as ArrayList<DiscoverBean>)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "recommend")
                    (AppHolder.getApplication() as App).discoverList = null
                }
            } catch (e: Exception) {
            }

            // The four status requests need a logged-in API token; with a null or empty token none
            // is sent.
            val apiToken = User.getApiToken()
            if (!apiToken.isNullOrEmpty()) {
                ApiServices.getInstance().signTaskIsShow().subscribe(SignTaskObserver(this@MainActivity))
                ApiServices.getInstance().openAdStatus().subscribe(OpenAdStatusObserver(this@MainActivity))
                ApiServices.getInstance().messageLastId().subscribe(MessageLastIdObserver(this@MainActivity))
                ApiServices.getInstance().limitFreeStatus().subscribe(LimitFreeObserver(this@MainActivity))
            }

            // vm.startupPosted keeps this task to one post per vm instance, so repeated resumes do
            // not post it again.
            if (!vm.startupPosted) {
                vm.startupPosted = true
                try {
                    // Posting to the decor view queues the task on the UI thread rather than
                    // running it inside this resume callback.
                    this@MainActivity.window.decorView.post(androidx.core.widget.TypedTaskRunnable(this@MainActivity))
                } catch (e: Exception) {
                    EventReporter.instance.reportException(e, false)
                    e.printStackTrace()
                }
            }

            // appUpdateManager stays null until processLogic assigns it, and the update-info check
            // is skipped while it is null.
            appUpdateManager?.let {
                it.appUpdateInfo.addOnSuccessListener(MainTaskListener(this@MainActivity, 2))
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun startLocalNotificationsService() {
            // Runs only while ActivityUtils reports this activity as the top one.
            if (ActivityUtils.getTopActivity() == this@MainActivity) {
                // Prefers the last reading history, copied into a type 2 item whose chapterId is
                // the history's id; example: history for book 7, id 31 gives bookId 7, chapterId
                // 31.
                var data = vm.readingHistory.value?.run {
                    NotificationBean().also {
                        it.bookUrl = bookUrl
                        it.content = content
                        it.bookId = bookId
                        it.chapterId = id
                        it.bookName = bookname
                        it.chapterName = chaptername
                        it.type = 2
                    }
                }
                // Without reading history, falls back to vm.notification, marked type 3 on that
                // same object; if both are null no service is started.
                if (data == null) {
                    data = vm.notification?.apply {
                        type = 3
                    }
                }
                data?.also {
                    Intent(this@MainActivity, MyService::class.java).apply {
                        putExtra("notification_item", it)
                        // From Android O on, a service started while the app leaves the foreground
                        // must be started as a foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            this@MainActivity.startForegroundService(this)
                        } else {
                            this@MainActivity.startService(this)
                        }
                    }
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            DialogManager.DialogManagerHolder.instance.run {
                // Locks the queue while walking its tasks, so each still-showing dialog is
                // dismissed before the task list is cleared. Any exception in the walk is ignored.
                synchronized(this) {
                    try {
                        tasks?.also {
                            for (i in it.indices) {
                                val task = it[i]
                                if (task != null) {
                                    val dialog = task.dialog
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            }
                            it.clear()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Balances the registerListener call in processLogic.
            appUpdateManager?.unregisterListener(installStateListener)
        }
    }

    /**
     * Runs the version check, starts attribution, handles the launching intent, binds a stored
     * language-change link, starts startup tasks and creates the update manager.
     */
    override fun processLogic() {
        ApiServices.getInstance().checkUpdate().subscribe(VersionCheckObserver(vm))
        //初始化广告归因
        initAttribution()
        val fromIntent = intent
        //判断是否本地push
        handleIntent(fromIntent, false)

        //书籍语言变更linkId
        val store_lan_change_link_id = AppPrefs.getInstance().prefs.getString("store_lan_change_link_id", "")
        val store_lan_change_method = AppPrefs.getInstance().prefs.getString("store_lan_change_method", "")
        if (store_lan_change_link_id != null) {
            val attribution = Adjust.getAttribution()
            // Binds the stored link id with the current Adjust attribution field and the stored
            // method, then removes the link id key so a later launch does not bind it again.
            vm.bindLink(store_lan_change_link_id, attribution?.iILiL1iiLL, store_lan_change_method)
            AppPrefs.getInstance().prefs.edit().remove("store_lan_change_link_id").apply()
        }
        StartupTasks.instance.start(this, false)
        // Logs how many milliseconds passed since App.appStartTime.
        Log.d("time", "app to main cost:" + (System.currentTimeMillis() - App.appStartTime))
        // The listener is registered right after the manager is created, and the resume callback's
        // update check depends on this field being set.
        val manager = AppUpdateManagerFactory.create(this)
        appUpdateManager = manager
        manager?.registerListener(installStateListener)
    }


    /**
     * Shows a snackbar on the fragment host that stays until dismissed, with a restart action
     * handled by ClickHandler.
     */
    fun showUpdateDownloadedSnackbar() {
        val view = findViewById<View>(R.id.fragmentHost)!!
        val text = getString(R.string.an_update_downloaded)
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)
        val actionText = getString(R.string.update_restart)
        snackbar.setAction(actionText, ClickHandler(this))
        snackbar.show()
    }

    /**
     * Returns true only when the reader was started. It runs when the host is "novelenders_main"
     * and dest is "book_content", or when force is set, which bypasses both checks. Example: host
     * novelenders_main, dest=book_content, book_id=42, no chapter_id gives book 42, chapter 0.
     * Missing or non-numeric ids become 0.
     */
    fun openBookFromUri(uri: Uri?, force: Boolean): Boolean {
        if ("novelenders_main" == uri?.host || force) {
            val dest = uri?.getQueryParameter("dest") ?: ""
            val bid = uri?.getQueryParameter("book_id")?.toIntOrNull()
                ?: 0
            val cid = uri?.getQueryParameter("chapter_id")?.toIntOrNull()
                ?: 0
            if ("book_content" == dest || force) {
                val i = Intent(this, ReadActivity::class.java).apply {
                    putExtra("book_id", bid)
                    putExtra("chapter_id", cid)
                }
                i.putExtra("source_path", "uri_parse")
                val param: MutableMap<String, Any> = HashMap()
                param["bookId"] = bid
                i.putExtra("source_params", JsonUtils.toJson(param))

                startActivity(i)

                return true
            }

        }
        return false
    }

    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    /** The same manager for the callers that read it through a getter. */
    fun getAppUpdateManager(): AppUpdateManager? = appUpdateManager

    /** Set once the new-user discount has been handled on this screen. */
    var isFirstLaunch = false

    /**
     * Reports the link with code "103", binds its link_id (empty when absent) through vm, then
     * routes on dest, which defaults to "book_content" when missing.
     */
    fun handleDeepLink(uri: Uri, fromSCheme: String, fromMethod: String, method: String) {
        val reporter = EventReporter.instance
        val uriText = uri.toString()
        val extras = "attribution_source:" + fromMethod
        try {
            val params = HashMap<String, String>()
            params["code"] = "103"
            params["uri"] = uriText
            params["extras"] = extras
            reporter.report(params)
        } catch (e: Exception) {
        }

        val linkId = uri.getQueryParameter("link_id") ?: ""
        vm.bindLink(linkId, fromSCheme, method)
        when (uri.getQueryParameter("dest") ?: "book_content") {
            "book_content" -> {
                // A missing or non-numeric book_id becomes -1 here. openBookFromUri reads the id
                // from the URI again, where such a value becomes 0.
                val bid = uri.getQueryParameter("book_id")?.toIntOrNull() ?: -1
                // set when the server reports that the book is in another language
                var languageChanged = false
                // doFinally runs after the observer's callbacks, so languageChanged is already set
                // when code -230 arrived. In that case the language-change event is posted to
                // vm.bookLanChangeEvent instead of opening the book; every other outcome, success
                // or error, opens it with force.
                ApiServices.getInstance().checkBookLanguage(bid)
                    .doFinally { if (!languageChanged) openBookFromUri(uri, true) }
                    .subscribe(object : HttpObserver<BookLanChangeBean>() {
                        override fun onApiError(code: Int, message: String, data: Any) {
                            if (code == -230 && data is BookLanChangeBean) {
                                data.bookId = bid
                                data.linkId = linkId
                                data.method = method
                                (vm.bookLanChangeEvent as MutableLiveData<Any>).postValue(data)
                                languageChanged = true
                            }
                        }

                        override fun onRequestSuccess(result: BookLanChangeBean) {
                        }

                        override fun addDispose(d: Disposable) {
                        }
                    })
            }

            "video_content" -> {
                val bundle = Bundle()
                try {
                    // A non-numeric id throws NumberFormatException, which is caught, and nothing
                    // is posted. A video_id of 0 or below returns early. Example: video_id=12,
                    // episodes_id=0 posts a bundle with only video_id 12.
                    val vid = Integer.parseInt(uri.getQueryParameter("video_id") ?: "-1")
                    val eid = Integer.parseInt(uri.getQueryParameter("episodes_id") ?: "-1")
                    if (vid <= 0) {
                        return
                    }
                    bundle.run {
                        putInt("video_id", vid)
                        if (eid > 0) putInt("episodes_id", eid)
                    }
                    vm.dialogBundleEvent.value = bundle
                } catch (e: NumberFormatException) {
                }
            }
        }
    }


    /**
     * Routing order: a "notification" source and a "splash" source each return after their
     * handling. Otherwise a non-null target is dispatched, and only when target is null is
     * intent.data treated as a deep link.
     */
    fun handleIntent(intent: Intent, isNew: Boolean?) {
        val source = intent.getStringExtra("source")
        val target = intent.getStringExtra("target")
        val noPushRecord = intent.getBooleanExtra("no_push_record", false) // 远程push不需要记录
        if ("notification" == source) {
            // Stops the service started in the stop callback, since the user tapped its
            // notification.
            stopService(Intent(this, MyService::class.java))//跳转到main intent==设置点击事件==跳转到read===》stop service
            val notificationItem = intent.getParcelableExtra<NotificationBean>("notification_item")
            if (notificationItem != null) {
                //添加标签
                (application as App).notificationItem = notificationItem
                val bundle = Bundle().apply {
                    putInt("book_id", notificationItem.bookId)
                    putInt("chapter_id", notificationItem.chapterId)
                }

                bundle.putString("source_path", "local_notify")
                var params: MutableMap<String, Any?> = HashMap()

                params["bookId"] = notificationItem.bookId
                params["chapterId"] = notificationItem.chapterId
                bundle.putString("source_params", JsonUtils.toJson(params))
                showActivity(ReadActivity::class.java, bundle)

                val id = notificationItem.id
                val type = notificationItem.type
                val bookId = notificationItem.bookId
                // Reports the click with the item's id, type and book id.
                ApiServices.getInstance().clickNotice(id, type, bookId).subscribe(ClickNoticeObserver(vm))
            }
            return
        } else if ("splash" == source) {
            val splashAdBean = intent.getParcelableExtra<SplashAdBean>("splash_item")
            if (splashAdBean != null) {
                //添加标签
                (application as App).splashAd = splashAdBean

                when (splashAdBean.type) {
                    0 -> {
                        val supply = splashAdBean.supply
                        // Type 0 treats supply as a book id only when it is non-empty and all
                        // digits. Example: "1024" opens book 1024; "12a" opens nothing, but the ad
                        // click is still reported below.
                        var isNum = !StringUtils.isEmpty(supply) && supply.all {
                            return@all it.isDigit()
                        };
                        if (isNum) {
                            val bundle = Bundle()
                            splashAdBean.supply?.also {
                                bundle.putInt("book_id", it.toInt())
                                bundle.putString("source_path", "splash")
                                var params: MutableMap<String, Any?> = HashMap()
                                params["bookId"] = it.toInt()
                                bundle.putString("source_params", JsonUtils.toJson(params))
                                showActivity(ReadActivity::class.java, bundle)
                            }
                        }
                    }

                    else -> {
                        val bundle = Bundle().apply {
                            putString("url", splashAdBean.supply)
                        }
                        bundle.putString("source_path", "splash")
                        val params: MutableMap<String, Any> = java.util.HashMap()
                        params["url"] = splashAdBean.supply
                        bundle.putString("source_params", JsonUtils.toJson(params))
                        showActivity(WebViewActivity::class.java, bundle)
                    }
                }
                ApiServices.getInstance().clickAd(splashAdBean.id).subscribe(ClickAdObserver(vm))
            }
            return
        } else if (target != null) {
            // Push parameters are recorded only for intents arriving through onNewIntent without
            // the "no_push_record" flag.
            if (isNew == true && !noPushRecord) {
                val extras = intent.extras
                val params = HashMap<String, String>()
                if (extras != null) {
                    // Each extra is copied as its string form; the map is stored on App as JSON
                    // and also sent as the notification-click report.
                    for (key in extras.keySet()) {
                        params[key] = extras.get(key).toString()
                    }
                }
                try {
                    (AppHolder.getApplication() as App).pushParams = JsonUtils.toJson(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ApiServices.getInstance().notificationClick(params).subscribe(NotificationClickObserver(vm))
            }
            // Targets open screens directly or post to vm for the hosted fragments. "mall" selects
            // tab 1, "profile" tab 2, and "sign" and any unknown target tab 0. "sign" also shows
            // the check-in dialog and tracks its display.
            when (target) {
                "read" -> showActivity(ReadActivity::class.java, intent.extras)
                "detail" -> vm.bundleEvent.value = intent.extras
                "video" -> vm.dialogBundleEvent.value = intent.extras
                "charge" -> showActivity(TopupActivity::class.java, intent.extras)
                "mall" -> vm.tabIndex.value = 1
                "web" -> showActivity(WebViewActivity::class.java, intent.extras)
                "welfare_center" -> showActivity(WelfareCenterActivity::class.java, intent.extras)
                "history" -> vm.refreshEvent.call()
                "sign" -> {
                    vm.tabIndex.value = 0
                    try {
                        val checkInDialog = getFragment(CheckInDialog::class.java, "checkin") as CheckInDialog
                        checkInDialog.show(supportFragmentManager, "checkin")
                        Analytics.instance.trackEvent("signinDialogShow", pageTracker)
                    } catch (e: Exception) {
                        println(e)
                    }
                }

                "profile" -> vm.tabIndex.value = 2
                else -> vm.tabIndex.value = 0
            }
        }
        if (target == null) {
            intent.data?.also {
                // Links arriving this way are bound with method "ReAttribution".
                handleDeepLink(it, "DeepLink", "Deep_Link", "ReAttribution")
            }
        }
    }

    override fun detectiveLightMode(): Boolean {
        return false
    }

    /**
     * When the library fragment tagged "f0" is visible in select mode, back only leaves select
     * mode. If selectMode holds no value, the lookup throws and the press goes straight to the
     * exit rule.
     */
    override fun onBackPressed() {
        var shouldback = false
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentHost)
        if (navHostFragment != null) {
            val childFragmentManager = navHostFragment.childFragmentManager
            val primaryFragment = childFragmentManager.primaryNavigationFragment
            if (primaryFragment is MainContainerFragment) {
                val historyFragment = primaryFragment.childFragmentManager.findFragmentByTag("f0") as LibraryFragment?
                if (historyFragment != null && historyFragment.isVisible) {
                    val isEdit: Boolean
                    try {
                        isEdit = historyFragment.vm.selectMode.value!!
                    } catch (e: Exception) {
                        onBackPressedRest(shouldback)
                        return
                    }
                    if (isEdit) {
                        historyFragment.vm.selectMode.postValue(false)
                        shouldback = true
                    }
                }
            }
        }
        onBackPressedRest(shouldback)
    }

    /**
     * With exitMode 0, two presses within 2000 ms finish every stacked activity and end the
     * process. Example: press at t=10000 shows the hint; at 11500 (1500 ms later) the app exits;
     * at 12500 instead, the hint shows again.
     */
    private fun onBackPressedRest(shouldback: Boolean) {
        if (shouldback) return
        if (exitMode == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.show(getString(R.string.system_click_exit_str) + getString(R.string.app_name))
            } else {
                val activities = ActivityStack.instance.getActivities()
                for (activity in activities) {
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }
                exitProcess(0)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Prefers the new intent's "tab_position" and falls back to the original intent's. Example:
     * original 2 and new missing (-1) select tab 2; if both are negative, no tab is set.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var index = this.intent.getIntExtra("tab_position", -1)
        val newIndex = intent.getIntExtra("tab_position", -1)
        index = if (newIndex >= 0) newIndex else index
        if (index >= 0) {
            vm.tabIndex.value = index
        }
        Log.d("launch intent", "action:" + intent.action + " sategories:" + intent.categories + " scheme:" + intent.scheme)
        // isNew = true lets handleIntent record push parameters for this intent.
        handleIntent(intent, true)
    }

    /** The last-read popup of activity_main: its read and close buttons. */
    inner class ClickProxy {
        /** Opens the reader at the book (at the last-read chapter when it is that book) and hides the popup. */
        fun showChapterReader(bookId: Int) {
            val bundle = Bundle()
            bundle.putInt("book_id", bookId)
            // The reading history's id is used as the chapter id, matching the mapping in the stop
            // callback.
            vm.readingHistory.value?.takeIf { it.bookId == bookId }?.let { bundle.putInt("chapter_id", it.id) }
            showActivity(ReadActivity::class.java, bundle)
            dismissDialog()
        }

        fun dismissDialog() {
            // postValue lets the popup be hidden from any thread.
            vm.dialogVisible.postValue(false)
        }
    }

    /**
     * Builds a link in the form handleDeepLink and openBookFromUri expect, with host
     * "novelenders_main" and dest set to book_content or video_content. A first element starting
     * with "b", or an empty list, gives a book link; anything else gives a video link. Missing ids
     * become "0", and a missing link_id or promoter becomes empty. Example: ["b", "123", "L9",
     * "p"] gives book_id=123&link_id=L9&dest=book_content&promoter=p.
     */
    fun buildDeepLinkUri(data: List<String>): Uri.Builder {
        val builder = Uri.Builder()
        var type = data.getOrNull(0) ?: "b"
        return if (type.startsWith("b")) {
            builder.scheme("novelenders")
                .authority("novelenders_main")
                .appendQueryParameter("book_id", data.getOrNull(1) ?: "0")
                .appendQueryParameter("link_id", data.getOrNull(2) ?: "")
                .appendQueryParameter("dest", "book_content")
                .appendQueryParameter("promoter", data.getOrNull(3) ?: "")
        } else {
            builder.scheme("novelenders")
                .authority("novelenders_main")
                .appendQueryParameter("video_id", data.getOrNull(1) ?: "0")
                .appendQueryParameter("link_id", data.getOrNull(2) ?: "")
                .appendQueryParameter("dest", "video_content")
                .appendQueryParameter("promoter", data.getOrNull(3) ?: "")
        }
    }
}
