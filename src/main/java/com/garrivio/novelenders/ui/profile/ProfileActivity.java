/*
 * Sign-in screen offering Google and Facebook login, with links to the user agreement and privacy
 * policy. Google login starts in ClickProxy.onThirdPartyLoginCLick, which checks the IP and posts
 * an IpCheckResult to ipCheckEvent. That event's observer then either calls startGoogleSignIn or
 * reports the failure. The Google result comes back through signInLauncher to handleSignInResult,
 * which passes the account fields to vm.thirdLogin2, while Facebook results reach callbackManager
 * and its LoginCallback. When loginSuccessEvent posts true, the screen returns RESULT_OK or opens
 * MainActivity, depending on vm.loggedIn, and then finishes.
 */
package com.garrivio.novelenders.ui.profile;

import com.garrivio.novelenders.BR;
import app.notification.AppPrefs;
import helpers.SpannableBuilder;
import app.notification.StringUtils;

import androidx.appcompat.app.AlertDialog;
import app.analytics.Analytics;
import com.facebook.CallbackManager;
import com.facebook.ProfileTracker;
import app.databinding.ProfileActivityBinding;
import com.facebook.login.LoginManager;
import fblogin.LoginCallback;
import login.ProfileLoginObserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.base.BaseActivity;
import com.garrivio.novelenders.base.BaseClickProxy;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.IpCheckResult;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.web.WebViewActivity;
import com.garrivio.novelenders.utils.ToastUtils;

import java.util.HashMap;

public class ProfileActivity extends BaseActivity<ProfileActivityBinding, ThirdLoginViewModel> {
    public static final int REQUEST_CODE = 0;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_profile, BR.vm)
                .addBindingParam(BR.proxy, new ClickProxy(this));
    }

    /**
     * Click handlers bound to the layout as the proxy; mContent is the owning activity and is
     * copied to a final local so the anonymous observers can use it.
     */
    public class ClickProxy extends BaseClickProxy<ProfileActivity> {

        public ClickProxy(ProfileActivity activity) {
            super(activity);
        }

        /**
         * Google sign-in: the user's IP is checked first; its result goes to ipCheckEvent, whose
         * observer starts the sign-in when the check passes.
         */
        public void onThirdPartyLoginCLick() {
            final ProfileActivity activity = mContent;
            com.garrivio.novelenders.api.ApiServices.getInstance().checkUserIp()
                    .subscribe(new com.garrivio.novelenders.api.observer.HttpObserver<String>() {
                        @Override
                        public void addDispose(io.reactivex.rxjava3.disposables.Disposable d) {
                            // Hands the request's Disposable to the view model together with its
                            // other subscriptions.
                            activity.vm.addSubscribe(d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Only an ApiException as the cause gives a code and message.
                            if (e.getCause() instanceof com.garrivio.novelenders.api.ApiException) {
                                com.garrivio.novelenders.api.ApiException cause = (com.garrivio.novelenders.api.ApiException) e.getCause();
                                activity.vm.ipCheckEvent.postValue(new IpCheckResult(false, cause.getCode(), cause.getMessage(), null));
                            } else {
                                // Any other error is passed whole, with no code or message, and
                                // the ipCheckEvent observer shows it as a toast.
                                activity.vm.ipCheckEvent.postValue(new IpCheckResult(false, null, null, e));
                            }
                        }

                        @Override
                        public void onRequestSuccess(String s) {
                            // A success carries no code, message or error; the observer checks
                            // only the flag.
                            activity.vm.ipCheckEvent.postValue(new IpCheckResult(true, null, null, null));
                        }
                    });
        }

        /**
         * Facebook sign-in through the login manager's result contract; its result reaches the
         * screen's callbackManager and so the registered LoginCallback.
         */
        public void startFacebookLoginActivity() {
            final ProfileActivity activity = mContent;
            // A one-element array lets the result lambda reach the launcher, which is assigned
            // only after register returns.
            final ActivityResultLauncher<java.util.Collection<String>>[] launcher = new ActivityResultLauncher[1];
            // Registers under a fixed key on each click and unregisters once the result arrives,
            // so the key is free again for the next click.
            launcher[0] = activity.getActivityResultRegistry().register("facebook_login",
                    LoginManager.getInstance().createLogInActivityResultContract(activity.callbackManager, null),
                    result -> launcher[0].unregister());
            // Asks for the public_profile and email permissions.
            launcher[0].launch(java.util.Arrays.asList("public_profile", "email"));
        }
    }

    public GoogleSignInClient googleSignInClient;

    public void startGoogleSignIn() {
        // The client is built on the first sign-in and reused for later ones.
        if (googleSignInClient == null) {

            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);
        }

        Intent signInIntent = googleSignInClient.getSignInIntent();
        signInLauncher.launch(signInIntent);
        // Logged as soon as the sign-in intent is launched, before any result is known.
        Analytics.Holder.INSTANCE.logEventOnly("loginGoogle", getPageTracker());
    }

    @Override
    public void initListeners() {

        TextView tvName = getBinding().tvName;
        // Builds tvName's text from an intro, a clickable agreement link, joining text, a
        // clickable policy link and closing text; each link opens WebViewActivity on that page of
        // the current API host.
        SpannableBuilder builder = new SpannableBuilder(tvName);
        builder.append(getString(R.string.click_to_info)).append(getString(R.string.user_agreement)).setUnderline(true).setLinkColor(0xff333333).setClickable(true).setClickableSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(ProfileActivity.this, WebViewActivity.class);
                intent.putExtra("url", ApiHosts.getHost() + "/user_agreement");
                startActivity(intent);
            }
        });
        builder.append(getString(R.string.user_agreement_and)).append(getString(R.string.private_policy)).setUnderline(true).setLinkColor(0xff333333).setClickable(true).setClickableSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(ProfileActivity.this, WebViewActivity.class);
                intent.putExtra("url", ApiHosts.getHost() + "/privacy_policy");
                startActivity(intent);
            }
        });
        builder.append(getString(R.string.right_info_end)).build();

        vm.loginSuccessEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Only a true value acts; false is ignored and the screen stays open.
                if ((Boolean) o) {
                    // loggedIn is set from the check_login extra in processLogic; when it is set,
                    // the caller gets RESULT_OK instead of a new MainActivity.
                    if (vm.loggedIn) {
                        setResult(Activity.RESULT_OK);
                    } else {
                        // Reuses the incoming intent with its extras and retargets it at
                        // MainActivity; a new intent is made only when none is present.
                        Intent intent = getIntent();
                        if (intent == null) {
                            intent = new Intent();
                        }
                        intent.setClass(ProfileActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });

        vm.ipCheckEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                IpCheckResult ipCheckResult = (IpCheckResult) o;
                if (ipCheckResult.getSuccess()) {
                    startGoogleSignIn();
                } else {

                    // An error object is present only for failures whose cause was not an
                    // ApiException; those show a toast, while failures with a code or message show
                    // a dialog.
                    if (ipCheckResult.getError() != null) {
                        ToastUtils.show(String.format("%s", ipCheckResult.getError().toString()));
                    } else {

                        // The dialog shows the server message, or "code" followed by the code when
                        // the message is empty, so code 7 would appear as "code7".
                        new AlertDialog.Builder(ProfileActivity.this, R.style.AlertDialogThemeTitle)
                                .setTitle("Waring")
                                .setMessage(StringUtils.isEmpty(ipCheckResult.getMessage()) ? "code" + ipCheckResult.getCode() : ipCheckResult.getMessage())
                                .setPositiveButton("GOT IT", new FinishOnClickListener(ProfileActivity.this))
                                .show();
                    }

                }
            }
        });

    }

    //fb登录用的
    public CallbackManager callbackManager;
    /**
     * Launcher for the Google sign-in intent, assigned in onCreate before super.onCreate runs.
     */
    public ActivityResultLauncher signInLauncher;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result to the Facebook callbackManager
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Registered before super.onCreate, which satisfies the Activity Result API rule that
        // launchers are registered before the activity is started.
        signInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(Object o) {
                        ActivityResult result = (ActivityResult) o;
                        try {
                            // A null result skips parsing, and exceptions are only printed; in
                            // every case the finally block dismisses the loading dialog.
                            if (result != null) {
                                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                                handleSignInResult(ProfileActivity.this, task);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dismissLoadingDialog();
                        }
                    }
                });

        super.onCreate(savedInstanceState);
        LoginButton loginButton = getBinding().loginButton;
        CallbackManager callbackRegistry = CallbackManager.Factory.create();
        LoginCallback loginCallback = new LoginCallback();
        // Register the login callback with the button's login manager and callback manager
        LoginManager.getInstance().registerCallback(callbackRegistry, loginCallback);
        this.callbackManager = callbackRegistry;

        // Kept so that onDestroy can stop the tracker.
        pendingTask = new ProfileLoginObserver(this);
    }

    //google登录
    public static void handleSignInResult(ProfileActivity activity, Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, and that exception is handled by
            // the catch below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            //调用接口
            HashMap<String, String> value = new HashMap<>();

            // Missing fields become empty strings, except account_name, which is left out entirely
            // when there is no Account.
            value.put("email", account.getEmail() == null ? "" : account.getEmail());

            if (account.getAccount() != null) {
                value.put("account_name", account.getAccount().name);
            }

            value.put("nick_name", account.getDisplayName() == null ? "" : account.getDisplayName());
            value.put("third_id", account.getId() == null ? "" : account.getId());
            value.put("photo_url", account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());

            activity.vm.thirdLogin2(value, 1);

            // Signs the Google client out after the data is handed over, so no Google session is
            // kept in the client for the next attempt.
            activity.googleSignInClient.signOut();

        } catch (Exception e) {

            if (e instanceof ApiException) {

                int statusCode = ((ApiException) e).getStatusCode();

                // Only status 12500 produces a toast; other status codes and other exception types
                // leave no message.
                if (statusCode == 12500) {

                    ToastUtils.show("Sorry, login failed.");
                }
            }
        }
    }

    public ProfileTracker pendingTask;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pendingTask is set at the end of onCreate, so it is null only if onCreate did not reach
        // that step.
        if (pendingTask != null) {
            pendingTask.stopTracking();
        }
        // Every destroy also logs out of the Facebook LoginManager.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void processLogic() {

        // loginSuccessEvent's observer reads this flag to choose between returning RESULT_OK and
        // opening MainActivity.
        vm.loggedIn = getIntent().getBooleanExtra("check_login", false);
        getIntent().getBooleanExtra("ip_check_login", false);

        // -1 when the key is absent. 1 shows tvBio, 2 shows tvExtra, and any other value keeps
        // the layout's default visibility.
        int last_login = AppPrefs.getInstance().sharedPreferences.getInt("last_login", -1);
        if (last_login==1) {
            getBinding().tvBio.setVisibility(View.VISIBLE);
            getBinding().tvExtra.setVisibility(View.GONE);

        } else if (last_login == 2) {
            getBinding().tvBio.setVisibility(View.GONE);
            getBinding().tvExtra.setVisibility(View.VISIBLE);

        }
    }
}
