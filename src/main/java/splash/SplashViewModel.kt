package splash

import app.notification.JsonParser

import androidx.lifecycle.MutableLiveData

import android.util.Log

import app.checkin.DismissAction
import app.dialog.SwitchConsumer

import com.google.gson.JsonObject
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.AuthCallback
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.IpCheckResult
import com.garrivio.novelenders.pojo.SplashAdBean
import com.garrivio.novelenders.pojo.User

class SplashViewModel : BaseViewModel() {
    @JvmField
    val splashShowTime = MutableLiveData<Int>()
    @JvmField
    val splashAd = MutableLiveData<SplashAdBean>()
    @JvmField
    val skipEvent = SingleLiveEvent<Void>()

    //ipcheck result
    @JvmField
    val ipCheckResult = SingleLiveEvent<IpCheckResult>()

    /**
     * Starts as false, so observers see "not loading" before any request.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>(false)

    @JvmField
    val dismissEvent = SingleLiveEvent<Void>()

    /**
     * Called when the login step (token refresh or third-party re-login) has ended, either way;
     * the splash screen then moves on.
     */
    @JvmField
    val loadedEvent = SingleLiveEvent<Void>()

    /** [loadedEvent] under the names that the guest login's finishing actions use. */
    @JvmField
    val exitEvent = loadedEvent

    @JvmField
    val closeActivityEvent = loadedEvent

    // Reads the "token" field of the response and stores it; parse errors are ignored
    fun saveTokenFromResponse(content: String) {
        try {
            val asJsonObject = JsonParser.fromJson(
                content,
                JsonObject::class.java
            )
            // A missing "token" field throws here and is swallowed, leaving the stored token
            // unchanged.
            User.saveToken(asJsonObject["token"].asString)
        } catch (ex: Exception) {

        }
    }

    fun refreshToken() {
        Log.d("loginProcess", "token refreshToken")
        // DismissAction runs when the login ends or is disposed; SwitchConsumer sees each response
        // before the AuthCallback handlers.
        ApiServices.getInstance().guestLogin()
            .doFinally(DismissAction(this))
            .toFlowable()
            .doOnNext(SwitchConsumer(this))
            .subscribe(AuthCallback.LOG_TOKEN, AuthCallback.LOG_TOKEN_ERROR)
    }

}
