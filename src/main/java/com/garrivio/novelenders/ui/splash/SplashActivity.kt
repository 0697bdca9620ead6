/*
 * Acts as the launch screen: processLogic starts AppLovin with "max" mediation, records the extras
 * of a notification launch, and then picks a login path from the stored API token. With no token
 * it runs a guest login. A token that is near expiry leads to either a third-party re-login or
 * vm.refreshToken(). A token that is still valid leads only to an IP check. initListeners connects
 * view-model LiveData to observers. splashShowTime feeds gotoMainObserver, which gotoMain detaches
 * once MainActivity is started. onNewIntent repeats navigation and launch-intent handling for a
 * new intent.
 */
package com.garrivio.novelenders.ui.splash

import com.garrivio.novelenders.BR
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.bookinfo.observer.ChangeObserver as BookInfoChangeObserver
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.common.util.Base64Utils
import com.garrivio.novelenders.App
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.AuthCallback
import com.garrivio.novelenders.api.observer.RetryResponseConsumer
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.ui.main.MainActivity
import com.garrivio.novelenders.ui.profile.ProfileActivity
import app.checkin.DismissAction as FinallyAction
import com.garrivio.novelenders.utils.AppContext
import com.safedk.android.utils.Logger
import app.databinding.ActivitySplashBinding
import app.discover.LiveDataObserver as ChangeObserver
import app.discover.LiveDataObserver as SwitchAction
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import login.GuestLoginSource
import app.notification.AppPrefs
import app.notification.JsonParser
import app.notification.StringUtils
import splash.IpCheckObserver as CheckIpObserver
import splash.GuestLoginObserver
import splash.ResponseLogObserver as NotificationClickObserver
import splash.SplashObserver
import splash.SplashViewModel
import app.util.checkTokenIssuer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Any exception while navigating is logged and not rethrown, so the splash screen stays where
     * it is.
     */
    fun gotoMain(tempIntent: Intent?) {
        try {
            // The target intent comes from the argument first, then from the activity's own
            // intent, and then from an empty Intent.
            var intent = tempIntent
            if (intent == null) {
                intent = getIntent()
            }
            if (intent == null) {
                intent = Intent()
            }
            val xianxia = User.getApiToken()
            // A missing "google_adid" reads as "", which never equals the constant, so that case
            // goes to MainActivity.
            val gaid = AppPrefs.getInstance().prefs.getString("google_adid", "")
                val donghua = "00000000-0000-0000-0000-000000000000" == gaid && StringUtils.isEmpty(xianxia)
                if (donghua) {
                    // On this path gotoMainObserver stays attached, so later splashShowTime values
                    // can call gotoMain again.
                    intent.setClass(this, ProfileActivity::class.java)
                    safedkStartActivity(this, intent)
                    overridePendingTransition(R.anim.keep, R.anim.keep)
                } else {
                    intent.setClass(this, MainActivity::class.java)
                    safedkStartActivity(this, intent)
                    // Detaching stops later splashShowTime values from starting MainActivity a
                    // second time.
                    vm.splashShowTime.removeObserver(gotoMainObserver)
                }
        } catch (ex: Exception) {
            Log.e("SplashActivity","gotoMain error",ex)
        }
    }

    /**
     * This is kept in a field so gotoMain can remove the exact instance that was registered.
     * ipCheckResult uses a separate SplashObserver made with 1.
     */
    val gotoMainObserver: Observer<Int> = SplashObserver(this, 0)

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_splash, BR.vm)
                .addBindingParam(BR.proxy, SplashClickProxy())
    }

    /**
     * Extras are sent only when a "target" extra exists. Every extra is turned into a string, and
     * a null value becomes "null". If the JSON copy stored on App fails, the error is printed and
     * the click is still reported.
     */
    fun handleLaunchIntent(tempIntent: Intent?) {
        val intent = if (tempIntent == null) {
            intent
        } else {
            tempIntent
        }
        val target = intent.getStringExtra("target")
        val bundle = intent.extras
        if (target != null) {
            val map = HashMap<String, String>()
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    map[key] = bundle.get(key).toString()
                }
            }
            try {
                val json = JsonParser.toJson(map)
                (AppContext.getApp() as App).notificationJson = json
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ApiServices.getInstance().notificationClick(map).subscribe(NotificationClickObserver(vm))
        }
        Log.d("launch intent", "action:" + intent.action + " sategories:" + intent.categories + " scheme:" + intent.scheme)
    }

    fun checkIp() {
        ApiServices.getInstance().checkUserIp().subscribe(CheckIpObserver(vm))
    }

    override fun initListeners() {
        // lifecycleScope dispatches on the main thread, which LiveData.observe requires.
        lifecycleScope.launch {
            vm.skipEvent.observe(this@SplashActivity, SwitchAction(this@SplashActivity))
            vm.loadedEvent.observe(this@SplashActivity, ChangeObserver(this@SplashActivity))
            vm.splashAd.observe(this@SplashActivity, BookInfoChangeObserver(this@SplashActivity))
            vm.splashShowTime.observe(this@SplashActivity, gotoMainObserver)
            vm.ipCheckResult.observe(this@SplashActivity, SplashObserver(this@SplashActivity, 1))
        }
    }

    /** What the layout's skip and ad clicks act on: this screen. */
    inner class SplashClickProxy {
        val activity: SplashActivity
            get() = this@SplashActivity
    }

    /**
     * Navigation runs before the new extras are recorded. setIntent is not called, so getIntent()
     * still returns the original launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("SplashActivity", "onNewIntent goto main")
        gotoMain(intent)
        handleLaunchIntent(intent)
    }

    public override fun processLogic() {

        // The mediation provider is set before initializeSdk.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk()
        handleLaunchIntent(intent)
        checkTokenIssuer()
        // A null token is treated as empty and takes the guest-login path.
        val xianxia = User.getApiToken() ?: ""

        if (xianxia.isEmpty()) {
            val gaid = AppPrefs.getInstance().prefs.getString("google_adid", "")
            Log.i("loginProcess", "token empty exec guestLogin adid:" + gaid)
            // without a stored advertising id the guest login starts 2 seconds later
            val delay = if (gaid.isNullOrEmpty()) 2000L else 0L
            // GuestLoginSource is subscribed on the io scheduler after the delay, and its result
            // goes to GuestLoginObserver.
            Single.create(GuestLoginSource.INSTANCE).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .subscribe(GuestLoginObserver(vm))
        } else {
            // "exp" claim of the JWT payload, in seconds
            var exp = System.currentTimeMillis()
            // A JWT has the form header.payload.signature. Index 1 is the payload, whose base64url
            // characters '-' and '_' are changed to '+' and '/' before decoding.
            val jwts = xianxia.split(".").toTypedArray()
            if (jwts.size > 1) {
                val tokenExpStr = String(Base64Utils.decode(jwts[1].replace('-', '+').replace('_', '/')), Charsets.UTF_8)
                val tokenInfo = JsonParser.fromJson(tokenExpStr, JsonObject::class.java)
                exp = tokenInfo.get("exp").asLong
                // The date format is used only for the log line; exp is in seconds, hence the
                // factor of 1000.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                Log.d("loginProcess", String.format("token info: %s \n exp at: %d %s", tokenInfo, exp, format.format(Date(1000 * exp))))
            }
            // The check is true when the token expires within the next hour or has already
            // expired. Example: exp 30 minutes ahead gives 1,800,000 < 3,600,000, so the token is
            // refreshed. Exp two hours ahead gives 7,200,000, so only checkIp runs. A token that
            // has expired gives a negative value and is also refreshed. Without a payload part,
            // exp keeps a millisecond value, and times 1000 it lies far ahead, so the check is false.
            val tokenExpire = exp * 1000 - System.currentTimeMillis() < 3600000L

            if(tokenExpire) {
                val user = User.getDiskCache()
                // apply returns the non-null user, so the elvis branch runs only when there is no
                // cached user.
                user?.apply {
                    if (user.hasBindThirdpartAccount()) {
                        Log.d("loginProcess", "token refreshThirdToken")
                        val map = HashMap<String, String>()
                        // The cache is read again here; missing values are sent as "" and the type
                        // falls back to -1.
                        val cachedUser = User.getDiskCache()
                        map["nick_name"] = cachedUser?.nickname ?: ""
                        map["third_id"] = cachedUser?.thirdId ?: ""
                        val thirdType = cachedUser?.thirdType ?: -1
                        // FinallyAction runs when the call ends, RetryResponseConsumer sees each
                        // response, and the AuthCallback handlers take the success and the error.
                        ApiServices.getInstance().thirdLogin(map, thirdType)
                                .doFinally(FinallyAction(vm)).toFlowable()
                                .doOnNext(RetryResponseConsumer(vm))
                                .subscribe(AuthCallback.LOG_GOOGLE_TOKEN, AuthCallback.LOG_GOOGLE_ERROR)
                    } else {
                        vm.refreshToken()
                    }
                } ?: vm.refreshToken()
            } else {
                Log.d("loginProcess","token not expire")
                // A token with more than an hour left is kept, and only the IP check runs.
                checkIp()
            }
        }

        try {
            // Matching keys are collected first and removed afterwards, so the preference map is
            // not changed while it is being iterated. Every key starting with "show-k" is cleared
            // on each launch, and any failure is printed and ignored.
            val keys: MutableSet<String> = mutableSetOf()
            val entries = AppPrefs.getInstance().prefs.all.entries
            for (entry in entries) {
                if (entry.key.startsWith("show-k")) keys.add(entry.key)
            }
            keys.forEach {
                AppPrefs.getInstance().remove(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val initialValue = 0

        // logs the call for SafeDK, then starts the activity unless the intent is null
        @JvmStatic
        fun safedkStartActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
