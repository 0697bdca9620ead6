/*
 * Shows a sign-in dialog with Google, Facebook and guest options and turns a third-party account
 * into an app login. Clicks launch the Google sign-in intent or the Facebook login contract, and
 * handleGoogleSignIn and a ProfileTracker each pack the account into a string map and pass it to
 * doThirdLogin with type 1 or 2. doThirdLogin sends the map to the server, caches and publishes
 * the returned User, and dismisses the dialog. The tracker and the request subscription are kept
 * in fields so onDismiss can stop both.
 */
package login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.base.BaseDialogFragment
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.Profile
import com.facebook.ProfileTracker
import app.notification.AppPrefs
import app.util.ViewEventUtil
import app.viewmodel.AppViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.garrivio.novelenders.App
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.ApiStepFunction
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import app.databinding.CheckableItemBinding2
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap

class LoginDialogFragment : BaseDialogFragment<CheckableItemBinding2>() {
    /**
     * The ProfileTracker created in initViews, stopped in onDismiss.
     */
    private var selectionListener: ProfileTracker? = null
    private lateinit var googleLauncher: ActivityResultLauncher<Intent>
    private lateinit var fbLauncher: ActivityResultLauncher<Collection<String>>
    /**
     * Subscription of the latest thirdLogin request, set from addDispose and disposed in
     * onDismiss.
     */
    private var disposable: Disposable? = null
    /**
     * getResult throws an ApiException when the task failed; null email, name, id or photo become
     * empty strings, and account_name is added only when an account is present.
     */
    fun handleGoogleSignIn(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            val map = HashMap<String, String>()
            map["email"] = if (account.email == null) "" else account.email!!
            if (account.account != null) {
                map["account_name"] = account.account!!.name
            }
            map["nick_name"] = if (account.displayName == null) "" else account.displayName!!
            map["third_id"] = if (account.id == null) "" else account.id!!
            map["photo_url"] = if (account.photoUrl != null) account.photoUrl.toString() else ""
            // Type 1 marks a Google login, and it is also what doThirdLogin stores as last_login.
            doThirdLogin(map, 1)
        } catch (e: Exception) {
            // 12500: Google sign-in failed
            if (e is ApiException && e.statusCode == 12500) {
                // Any other exception, or any other status code, is swallowed with no message.
                ToastUtils.show("Sorry, login failed.")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_bind

    override fun initViews() {
        googleLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                androidx.constraintlayout.core.state.ScreenCallbackDispatcher(this)
            )
        binding.checkBox.setOnCheckedChangeListener(BindIgnoreSwitchListener.INSTANCE)
        ViewEventUtil.bindClick(
            binding.infoLayout
        ) {
            Analytics.instance.logEventOnly("bindDialogGoogle", null)
            // A new client is built on each click, requesting the email and profile scopes.
            val googleSignInClient = GoogleSignIn.getClient(
                mActivity as Context,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build()
            )
            googleLauncher.launch(googleSignInClient.signInIntent)
        }
        ViewEventUtil.bindClick(
            binding.contentLayout
        ) {
            Analytics.instance.logEventOnly("bindDialogFb", null)
            // The Facebook login asks for the public_profile and email permissions.
            fbLauncher.launch(
                listOf("public_profile", "email")
            )
        }
        // The guest option only logs the event and closes the dialog, with no request sent.
        ViewEventUtil.bindClick(binding.labelView) {
            Analytics.instance.logEventOnly("bindDialogGuest", null)
            dismissAllowingStateLoss()
        }
        // This is assigned after the click handlers are bound, which works because the lateinit is
        // read only when a click fires.
        // The contract hands the result to the callback manager, so the launcher's own callback
        // has nothing left to do.
        fbLauncher = registerForActivityResult(
            LoginManager.getInstance().createLogInActivityResultContract(CallbackManager.Factory.create(), null)
        ) { }
        // A non-null new account logs in with type 2 using Profile.getCurrentProfile(). Any
        // exception ends in a toast, and the Facebook session is then left signed in.
        selectionListener = object : ProfileTracker() {
            override fun onCurrentProfileChanged(
                oldAccount: Profile?,
                newAccount: Profile?
            ) {
                newAccount?.run {
                    try {
                        Profile.getCurrentProfile()?.run {
                            val infos = HashMap<String, String>()
                            // Facebook supplies no email key here, and its display name is used
                            // for both account_name and nick_name.
                            infos["account_name"] = name
                            infos["nick_name"] = name
                            infos["third_id"] = id + ""
                            pictureUri?.run { infos["photo_url"] = this.toString() }
                            doThirdLogin(infos, 2)
                            // logOut runs right after doThirdLogin returns, without waiting for
                            // the request's result.
                            LoginManager.getInstance().logOut()
                        }
                    } catch (e: Exception) {
                        ToastUtils.show("Sorry, Login error")
                    }
                }
            }
        }
        Analytics.instance.logEventOnly("bindDialogShow", null)
    }

    /**
     * last_login is written before the request starts, so it is kept even when the login then
     * fails.
     */
    fun doThirdLogin(map: HashMap<String, String>, type: Int) {
        AppPrefs.getInstance().sharedPreferences.edit().putInt("last_login", type).apply()
        // The thirdLogin response is chained through ApiStepFunction.SAVE_TOKEN_USER_INFO, which
        // yields the User handed to onRequestSuccess.
        ApiServices.getInstance().thirdLogin(map, type)
            .flatMap(ApiStepFunction.SAVE_TOKEN_USER_INFO as io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<User>>)
            .subscribe(object : HttpObserver<User>() {
                // A later request overwrites this field, so only the most recent subscription is
                // disposed on dismiss.
                override fun addDispose(d: Disposable) {
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                // The user is cached to disk and the dialog closed before the user is published
                // and the success toast shown.
                override fun onRequestSuccess(data: User) {
                    val user = data
                    User.saveDiskCache(user)
                    dismissAllowingStateLoss()
                    val application = AppContext.get() as App
                    // The view model comes from the application as store owner, so every screen
                    // that uses it shares the same userLiveData.
                    ViewModelProvider(application).get<AppViewModel>(
                        AppViewModel::class.java
                    ).userLiveData.postValue(user)
                    ToastUtils.show(getString(R.string.login_success_text))
                }
            })
    }

    /**
     * Disposing here cancels a request still in flight, so its success or error callbacks no
     * longer run after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        selectionListener?.stopTracking()
        disposable?.dispose()
    }

    companion object {
        const val mode = 0
    }
}
